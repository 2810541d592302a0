/*
 * Repository contract; setClient and setLocale come first because getParsedResponse reads both,
 * and BnetRequest.buildRepository calls them in that order.
 */
package io.zalrovan.battlenet.client.repository;

import io.zalrovan.battlenet.client.BnetClientConfiguration;
import io.zalrovan.battlenet.client.domain.BnetResponse;

import java.util.Locale;

public interface BnetRepository {
    void setClient(BnetClientConfiguration client);
    void setLocale(Locale locale);
    BnetResponse getParsedResponse(String requestKey, Class<? extends BnetResponse> responseType, String... pathParams);
}

package io.zalrovan.battlenet.client.repository.parser;

import io.zalrovan.battlenet.client.domain.BnetResponse;

/**
 * Parser that converts the raw String response into a usefull Bnet object
 */
public interface BnetParser {
    /**
     * Callers cast the result to responseType.
     */
    BnetResponse parse(String response, Class<? extends BnetResponse> responseType);
}

/*
 * Turns a request key and path params into a GET on the Battle.net API and a parsed response.
 * getParsedResponse calls getRawResponse, which adds the apikey and locale query parameters. It
 * then builds the URL from the configured region, this repository's API type and the key, and runs
 * the GET on the lazily built HTTP client. The body text goes to a new DefaultBnetParser.
 * setClient and setLocale must run before any request.
 */
package io.zalrovan.battlenet.client.repository.http;

import io.zalrovan.battlenet.client.BnetClientConfiguration;
import io.zalrovan.battlenet.client.domain.ApiType;
import io.zalrovan.battlenet.client.domain.BnetResponse;
import io.zalrovan.battlenet.client.repository.BnetRepository;
import io.zalrovan.battlenet.client.repository.parser.DefaultBnetParser;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.extern.slf4j.Slf4j;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;

@Slf4j
public abstract class AbstractBnetRepository extends AbstractHttpRepository implements BnetRepository {
    private BnetClientConfiguration client;
    private Locale locale;
    private final ApiType apiType;

    @Override
    public BnetResponse getParsedResponse(String requestKey, Class<? extends BnetResponse> responseType, String... pathParams){
        return new DefaultBnetParser().parse(getRawResponse(requestKey, pathParams), responseType);
    }

    private String getRawResponse(String requestKey, String... pathParams){
        // Stays null when any exception, including the one for a non-200 status, is caught and
        // logged, so getParsedResponse then passes null to the parser.
        String raw = null;

        List<NameValuePair> requestParams = new ArrayList<>();
        // client and locale are read outside the try, so a missing setClient or setLocale call
        // throws instead of being logged.
        requestParams.add(buildParam("apikey", client.getApiKey()));
        requestParams.add(buildParam("locale", locale.toString()));

        try {
            HttpResponse response = this.getClient().execute(
                    new HttpGet(getUrl(client.getRegion(), apiType, requestKey, requestParams, pathParams))
            );

            // The body is read in full first, which releases the connection, also on an error status.
            String body = getRawResponseFromStream(response.getEntity().getContent());
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new HttpResponseException(response.getStatusLine().getStatusCode(), body);
            }
            raw = body;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

        return raw;
    }

    @Override
    public void setClient(BnetClientConfiguration client){
        this.client = client;
    }
    @Override
    public void setLocale(Locale locale){
        this.locale = locale;
    }

    @ConstructorProperties("apiType")
    public AbstractBnetRepository(ApiType apiType) {
        this.apiType = apiType;
    }
}

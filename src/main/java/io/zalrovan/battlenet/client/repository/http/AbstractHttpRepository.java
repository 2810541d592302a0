package io.zalrovan.battlenet.client.repository.http;

import io.zalrovan.battlenet.client.domain.ApiType;
import io.zalrovan.battlenet.client.domain.Region;
import io.zalrovan.battlenet.client.repository.BnetRepository;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

/**
 * Common functions for the HTTP access
 */
public abstract class AbstractHttpRepository implements BnetRepository {
    private HttpClient httpClient;

    /**
     * Built on first use and reused for every later request of this repository.
     */
    protected HttpClient getClient(){
        if(httpClient == null){
            httpClient = HttpClientBuilder.create().build();
        }
        return httpClient;
    }

    protected BasicNameValuePair buildParam(String key, String value){
        return new BasicNameValuePair(key, value);
    }

    /**
     * Example: region URL R, API type key wow, request key item, path 18803 and locale en_US give
     * R/wow/item/18803?apikey=...&locale=en_US.
     */
    protected URI getUrl(Region region, ApiType apiType, String requestKey, List<NameValuePair> requestParams, String... pathParams) throws URISyntaxException {
        String url = region.getUrl() + "/";
        url += apiType.getKey() + "/";
        url += requestKey + "/";
        // An empty pathParams array leaves the trailing slash after the request key; each path
        // param is percent-encoded as one path segment.
        if (pathParams != null) {
            url += StringUtils.removeStart(URLEncodedUtils.formatSegments(pathParams), "/");
        }
        return new URIBuilder(url).addParameters(requestParams).build();
    }

    protected String getRawResponseFromStream(InputStream stream){
        // Decodes as UTF-8, the charset of JSON, and joins lines without their line breaks.
        try (Stream<String> lines = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines()) {
            StringBuilder builder = new StringBuilder();
            lines.forEach(builder::append);
            return builder.toString();
        }
    }
}

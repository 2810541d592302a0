/*
 * Holds the region and API key, both fixed at construction, that repositories read to build each
 * request URL.
 */
package io.zalrovan.battlenet.client;

import io.zalrovan.battlenet.client.domain.Region;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 *  BnetClientConfiguration to access the Battle.net API
 */
@Getter
@AllArgsConstructor
public class BnetClientConfiguration {
    private final Region region;
    private final String apiKey;
}

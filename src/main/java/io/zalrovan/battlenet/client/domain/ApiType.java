package io.zalrovan.battlenet.client.domain;

import lombok.Getter;

/**
 * Info which api request the user wants to make
 */
public enum ApiType {
    /**
     * The key becomes the URL path segment right after the region URL.
     */
    WOW_COMMUNITY("wow");

    @Getter
    private final String key;

    ApiType(String key) {
        this.key = key;
    }
}

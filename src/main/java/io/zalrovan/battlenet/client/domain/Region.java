package io.zalrovan.battlenet.client.domain;

import java.util.Locale;

/**
 * Region of the Battle.net API, with the base URL of its host
 */
public enum Region {
    US("https://us.api.battle.net"),
    EU("https://eu.api.battle.net"),
    KR("https://kr.api.battle.net"),
    TW("https://tw.api.battle.net"),
    CN("https://api.battlenet.com.cn");

    private final String url;

    Region(String url) {
        this.url = url;
    }

    /**
     * The system property bnet.url.&lt;region in lower case&gt;, where it is set, points the region at another host.
     */
    public String getUrl() {
        return System.getProperty("bnet.url." + name().toLowerCase(Locale.ROOT), url);
    }
}

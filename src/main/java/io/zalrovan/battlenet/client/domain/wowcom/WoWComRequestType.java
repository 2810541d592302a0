/*
 * Request keys of the WoW community API; each becomes the path after the API type key, such as
 * wow/auction/data.
 */
package io.zalrovan.battlenet.client.domain.wowcom;

import io.zalrovan.battlenet.client.domain.RequestType;

import lombok.Getter;

public enum  WoWComRequestType implements RequestType {
    ITEM("item"),
    AUCTION_DATA_STATUS("auction/data");

    @Getter
    private final String key;

    WoWComRequestType(String key) {
        this.key = key;
    }
}

/*
 * Typed entry points for WoW community data. Each method passes its request key, response class
 * and one path value to getParsedResponse and casts the result, which can be null when the request
 * failed.
 */
package io.zalrovan.battlenet.client.repository.http;

import io.zalrovan.battlenet.client.domain.ApiType;
import io.zalrovan.battlenet.client.domain.wowcom.WoWAuctionFilesBnetResponse;
import io.zalrovan.battlenet.client.domain.wowcom.WoWComRequestType;
import io.zalrovan.battlenet.client.domain.wowcom.WoWItemBnetResponse;

/**
 * HTTP Repository to collect WoW Community Data from the Battle.net API
 */
public class WoWComBnetRepository extends AbstractBnetRepository {

    public WoWComBnetRepository() {
        super(ApiType.WOW_COMMUNITY);
    }

    public WoWItemBnetResponse getItemById(String id) {
        // For id 18803 the URL path after the region is wow/item/18803.
        return (WoWItemBnetResponse) getParsedResponse(WoWComRequestType.ITEM.getKey(), WoWItemBnetResponse.class, id);
    }

    public WoWAuctionFilesBnetResponse getAuctionFilesByRealm(String realm){
        return (WoWAuctionFilesBnetResponse) getParsedResponse(WoWComRequestType.AUCTION_DATA_STATUS.getKey(), WoWAuctionFilesBnetResponse.class, realm);
    }
}

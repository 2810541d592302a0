/*
 * Target of the Gson parse for the auction data status request: a list of files, each with a URL
 * and a modification date.
 */
package io.zalrovan.battlenet.client.domain.wowcom;

import io.zalrovan.battlenet.client.domain.BnetResponse;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Response of the auction data status request
 */
@Getter
@Setter
@ToString
public class WoWAuctionFilesBnetResponse implements BnetResponse {
    private List<WoWAuctionFile> files;

    @Getter
    @Setter
    @ToString
    public class WoWAuctionFile {
        private String url;
        /**
         * Read through the DateDeserializer that DefaultBnetParser registers.
         */
        private Date lastModified;
    }
}

/*
 * Holds one item parsed from the item endpoint's JSON, with Lombok generating a getter, setter and
 * toString for each field.
 */
package io.zalrovan.battlenet.client.domain.wowcom;

import io.zalrovan.battlenet.client.domain.BnetResponse;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Response of the item request
 */
@Getter
@Setter
@ToString
public class WoWItemBnetResponse implements BnetResponse {
    private int id;
    private String name;
    private String description;
    private String icon;
    private int itemLevel;
    private int quality;
}

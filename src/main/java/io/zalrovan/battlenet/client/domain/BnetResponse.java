package io.zalrovan.battlenet.client.domain;

/**
 *  Marker Interface for all parsed Responses
 */
public interface BnetResponse {
}

/*
 * Supplies the path segment naming a request after the API type key.
 */
package io.zalrovan.battlenet.client.domain;

public interface RequestType {
    String getKey();
}

/*
 * Checks WoWComBnetRepository against a local JDK HttpServer. Each test serves a fixed JSON body
 * and points the EU region at that server through the bnet.url.eu property that Region.getUrl
 * reads. It then builds the repository through BnetRequest and asserts both the request path and
 * query the handler recorded and the parsed fields. After every test the server is stopped and the
 * property cleared, so no state carries into the next one.
 */
package io.zalrovan.battlenet.client.repository.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;

import io.zalrovan.battlenet.client.BnetClientConfiguration;
import io.zalrovan.battlenet.client.BnetRequest;
import io.zalrovan.battlenet.client.domain.Region;
import io.zalrovan.battlenet.client.domain.wowcom.WoWAuctionFilesBnetResponse;
import io.zalrovan.battlenet.client.domain.wowcom.WoWItemBnetResponse;
import io.zalrovan.battlenet.client.repository.BnetRepository;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WoWComBnetRepositoryTest {
    private HttpServer server;
    /**
     * URI of the most recent request the handler received, recorded before the response is written
     * so tests can assert its path and query.
     */
    private URI served;

    /**
     * Serves the body on 127.0.0.1, a free port, and points the EU region at it.
     */
    private WoWComBnetRepository serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, so repeated runs don't clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            served = exchange.getRequestURI();
            byte[] bytes = body.getBytes(UTF_8);
            // The length is the byte count of the UTF-8 encoding, which differs from the string
            // length for any non-ASCII character.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // This is set only after start, when the bound port is known; Region.getUrl reads the
        // property on every call, so the repository built next targets this server.
        System.setProperty("bnet.url.eu", "http://127.0.0.1:" + server.getAddress().getPort());
        return repository();
    }

    private WoWComBnetRepository repository() {
        // The key "key" and Locale.US appear in the request as apikey=key&locale=en_US, which
        // getsItemById asserts.
        return (WoWComBnetRepository) new BnetRequest(new BnetClientConfiguration(Region.EU, "key"),
                new WoWComBnetRepository(), Locale.US).buildRepository();
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.stop(0);
        }
        // System properties are global to the JVM, so clearing this one keeps the local URL out of
        // later tests.
        System.clearProperty("bnet.url.eu");
    }

    @Test
    void getsItemById() throws Exception {
        WoWItemBnetResponse item = serve("{\"id\":18803,\"name\":\"Finkle's Lava Dredger\",\"description\":\"\","
                + "\"icon\":\"inv_gizmo_02\",\"itemLevel\":70,\"quality\":4}").getItemById("18803");

        assertEquals("/wow/item/18803", served.getPath());
        // Locale.US is sent in its underscore form en_US, after apikey.
        assertEquals("apikey=key&locale=en_US", served.getQuery());
        assertEquals(18803, item.getId());
        assertEquals("Finkle's Lava Dredger", item.getName());
        assertEquals("inv_gizmo_02", item.getIcon());
        assertEquals(70, item.getItemLevel());
        assertEquals(4, item.getQuality());
    }

    @Test
    void getsAuctionFilesByRealm() throws Exception {
        WoWAuctionFilesBnetResponse status = serve("{\"files\":[{\"url\":\"http://host/auctions.json\","
                + "\"lastModified\":1513000000000}]}").getAuctionFilesByRealm("medivh");

        assertEquals("/wow/auction/data/medivh", served.getPath());
        assertEquals(1, status.getFiles().size());
        assertEquals("http://host/auctions.json", status.getFiles().get(0).getUrl());
        // The epoch milliseconds in the JSON become a Date, so a Date built from the same long
        // must compare equal.
        assertEquals(new Date(1513000000000L), status.getFiles().get(0).getLastModified());
    }

    @Test
    void failedRequestGivesNull() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port that almost certainly has no
        // listener, so the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("bnet.url.eu", "http://127.0.0.1:" + port);
        BnetRepository repository = repository();

        // The connection failure is expected to come back as null rather than as an exception.
        assertNull(repository.getParsedResponse("item", WoWItemBnetResponse.class, "18803"));
    }
}

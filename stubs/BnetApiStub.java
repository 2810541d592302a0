// Stand-in for the Battle.net API server, for runs on machines that can't reach the live API.
// Serves only what the library calls, from the files under stubs/data. Start it from the project root:
//   java stubs/BnetApiStub.java [port]
// and point a region at it, for example -Dbnet.url.eu=http://localhost:8080.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BnetApiStub {
    private static final Path DATA = Path.of("stubs", "data");
    private static final Pattern ITEM = Pattern.compile("/wow/item/(\\d+)");
    private static final Pattern AUCTION = Pattern.compile("/wow/auction/data/([\\w-]+)");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BnetApiStub::handle);
        server.start();
        System.out.println("Battle.net API stand-in on http://localhost:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher item = ITEM.matcher(path);
        Matcher auction = AUCTION.matcher(path);
        Path file = item.matches() ? DATA.resolve("item/" + item.group(1) + ".json")
                : auction.matches() ? DATA.resolve("auction/" + auction.group(1) + ".json") : null;
        if (!hasApiKey(exchange.getRequestURI().getRawQuery())) {
            send(exchange, 403, error("Invalid API key"));
        } else if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, error("Not found"));
        } else if (item.matches()) {
            // The locale query parameter is ignored here, so every language gets the same file,
            // while the live API localizes names by locale.
            send(exchange, 200, Files.readString(file));
        } else {
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/auction-data/" + auction.group(1) + "/auctions.json";
            long lastModified = Files.getLastModifiedTime(file).toMillis();
            send(exchange, 200, "{\"files\":[{\"url\":\"" + url + "\",\"lastModified\":" + lastModified + "}]}");
        }
    }

    private static boolean hasApiKey(String query) {
        if (query != null) {
            for (String param : query.split("&")) {
                // Any non-empty apikey value passes here, whereas the live API accepts only
                // registered keys.
                if (param.startsWith("apikey=") && param.length() > "apikey=".length()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String error(String reason) {
        return "{\"status\":\"nok\",\"reason\":\"" + reason + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}

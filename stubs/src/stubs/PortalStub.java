/*
 * STAND-IN for the portal / activation / content server that the app talks to (http://portal.example:2082 and the
 * code's other fixed hosts, which stubs/hosts points at 127.0.0.1). It is not the real server: a small HTTP server on
 * the JDK's com.sun.net.httpserver, started by the tests and by the start (LaunchApp).
 * Activation is a licence check, so this stand-in always refuses it. Content answers are computed from a catalog
 * file (JSON) that a test or the start hands in; there are no fixed replies.
 */
package stubs;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PortalStub {
    public static final int PORT = 2082;
    private static PortalStub instance;

    private final HttpServer server;
    private final Moshi moshi = new Moshi.Builder().build();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile Map<String, Object> catalog = new LinkedHashMap<>();

    private PortalStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The one server of this JVM, started on first use. */
    public static synchronized PortalStub start() throws IOException {
        if (instance == null) instance = new PortalStub();
        return instance;
    }

    /** Serves the given catalog (the format of stubs/catalog.json) from now on; null serves an empty one. */
    @SuppressWarnings("unchecked")
    public PortalStub useCatalog(File file) throws IOException {
        catalog = file == null ? new LinkedHashMap<>()
                : (Map<String, Object>) moshi.adapter(Object.class).fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        requests.clear();
        return this;
    }

    /** Path and query of every request since the last useCatalog, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(rawQuery == null ? path : path + "?" + rawQuery);
        Map<String, String> query = parseQuery(rawQuery);
        Object answer = route(path, query);
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (answer instanceof byte[]) {
            send(exchange, 200, "application/octet-stream", (byte[]) answer);
        } else {
            send(exchange, 200, "application/json", moshi.adapter(Object.class).toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to one request: a JSON value (Map/List/String/Number), raw bytes, or null for 404. */
    private Object route(String path, Map<String, String> q) {
        String action = q.get("action");
        if ("/".equals(path) && "active".equals(action)) return activate(q);
        return null;
    }

    /** Activation is a licence check: this stand-in refuses every code. */
    private Object activate(Map<String, String> q) {
        Map<String, Object> refusal = new LinkedHashMap<>();
        refusal.put("status", 0);
        refusal.put("message", "The code " + q.get("code") + " is not active");
        return refusal;
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

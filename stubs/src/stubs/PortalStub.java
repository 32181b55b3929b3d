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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalStub {
    public static final int PORT = 2082;
    private static PortalStub instance;

    private final HttpServer server;
    private final Moshi moshi = new Moshi.Builder().build();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile Map<String, Object> catalog = new LinkedHashMap<>();
    private final Set<String> recording = Collections.synchronizedSet(new HashSet<>());

    private PortalStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The one server of this JVM, started on first use. */
    public static synchronized PortalStub start() throws IOException {
        if (instance == null) {
            instance = new PortalStub();
            // resolve the code's fixed hosts (stubs/hosts) once, before a player thread can be interrupted mid-lookup
            for (String host : new String[] {"portal.example", "updates.example", "tv.example"}) InetAddress.getByName(host);
        }
        return instance;
    }

    /** Serves the given catalog (the format of stubs/catalog.json) from now on; null serves an empty one. */
    @SuppressWarnings("unchecked")
    public PortalStub useCatalog(File file) throws IOException {
        catalog = file == null ? new LinkedHashMap<>()
                : (Map<String, Object>) whole(moshi.adapter(Object.class).fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        requests.clear();
        recording.clear();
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
        String host = exchange.getRequestHeaders().getFirst("Host");
        Object answer = route(exchange.getRequestURI().getPath(), query, "http://" + (host == null ? "127.0.0.1:" + PORT : host));
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (answer instanceof byte[]) {
            send(exchange, 200, "application/octet-stream", (byte[]) answer);
        } else {
            send(exchange, 200, "application/json", moshi.adapter(Object.class).toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to one request: a JSON value (Map/List/String/Number), raw bytes, or null for 404. */
    private Object route(String path, Map<String, String> q, String origin) {
        String action = q.get("action");
        if ("/".equals(path) && "active".equals(action)) return activate(q);
        if ("/".equals(path) && action != null) return portal(action, q);
        if (path.endsWith("/player_api.php")) return playerApi(q);
        if ("/epg".equals(path)) return q.containsKey("username") && user(q.get("username"), q.get("password")) == null ? null : epg(q.get("stream_id"), q.get("limit"));
        if (path.matches("/\\d+")) return epg(path.substring(1), null);
        if ("/recordedshift.php".equals(path)) return q.containsKey("stream_id") ? guide(q.get("stream_id")) : recorded(q);
        if ("/record.php".equals(path)) return record(q.get("stream_id"), origin);
        if ("/trailer.php".equals(path)) return trailer(q.get("stream_id"));
        if ("/snap/getlastdr.php".equals(path)) return lastUpdates(q.get("type"));
        if (path.startsWith("/records/")) return find("channels", baseName(path)) == null ? null : wav();
        if ("/streaming/timeshift.php".equals(path)) return user(q.get("username"), q.get("password")) == null || find("channels", q.get("stream")) == null ? null : wav();
        Matcher stream = Pattern.compile("/(live|movie|series)/([^/]+)/([^/]+)/[^/]+").matcher(path);
        Matcher timeshift = Pattern.compile("/timeshift/([^/]+)/([^/]+)/\\d+/[^/]+/[^/]+").matcher(path);
        if (stream.matches()) return media(stream.group(2), stream.group(3), path, "live".equals(stream.group(1)) ? "channels" : null);
        if (timeshift.matches()) return media(timeshift.group(1), timeshift.group(2), path, "channels");
        return null;
    }

    /** Activation is a licence check: this stand-in refuses every code. */
    private Object activate(Map<String, String> q) {
        Map<String, Object> refusal = new LinkedHashMap<>();
        refusal.put("status", 0);
        refusal.put("message", "The code " + q.get("code") + " is not active");
        return refusal;
    }

    /** Portal requests (action, code, mac, device, and type / category_id / vod_id / series_id). */
    private Object portal(String action, Map<String, String> q) {
        switch (action) {
            case "category":
                String type = q.get("type");
                return list("live".equals(type) ? "live_categories" : "movie".equals(type) ? "movie_categories" : "series".equals(type) ? "series_categories" : "none");
            case "channel":
                return without(filter("channels", "category_id", q.get("category_id")), "listings");
            case "series":
                return without(filter("series", "category_id", q.get("category_id")), "seasons");
            case "movie":
                if (q.containsKey("vod_id")) {
                    Map<String, Object> movie = find("movies", q.get("vod_id"));
                    return movie == null ? Collections.emptyList() : Collections.singletonList(movieInfo(movie));
                }
                return filter("movies", "category_id", q.get("category_id"));
            case "episode":
                Map<String, Object> series = find("series", q.get("series_id"));
                List<Object> episodes = new ArrayList<>();
                if (series != null) {
                    for (Map.Entry<String, Object> season : seasons(series).entrySet()) {
                        for (Object e : (List<?>) season.getValue()) {
                            Map<String, Object> episode = new LinkedHashMap<>(map(e));
                            episode.put("season", season.getKey());
                            episode.put("series_id", text(series.get("id")));
                            episodes.add(episode);
                        }
                    }
                }
                return episodes;
            default:
                return null;
        }
    }

    /** player_api.php: get_vod_info (vod_id) and get_series_info (series_id), for a user of the catalog. */
    private Object playerApi(Map<String, String> q) {
        if (user(q.get("username"), q.get("password")) == null) return null;
        Map<String, Object> answer = new LinkedHashMap<>();
        if ("get_vod_info".equals(q.get("action"))) {
            Map<String, Object> movie = find("movies", q.get("vod_id"));
            if (movie == null) return null;
            answer.put("info", movieInfo(movie));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("stream_id", movie.get("id"));
            data.put("name", movie.get("name"));
            data.put("container_extension", movie.get("container"));
            answer.put("movie_data", data);
            return answer;
        }
        if ("get_series_info".equals(q.get("action"))) {
            Map<String, Object> series = find("series", q.get("series_id"));
            if (series == null) return null;
            answer.put("info", without(Collections.singletonList(series), "seasons").get(0));
            Map<String, Object> bySeason = new LinkedHashMap<>();
            for (Map.Entry<String, Object> season : seasons(series).entrySet()) {
                List<Object> episodes = new ArrayList<>();
                for (Object e : (List<?>) season.getValue()) {
                    Map<String, Object> episode = new LinkedHashMap<>();
                    episode.put("id", map(e).get("id"));
                    episode.put("title", map(e).get("name"));
                    episode.put("episode_num", map(e).get("episode_num"));
                    episode.put("season", Long.valueOf(season.getKey()));
                    episodes.add(episode);
                }
                bySeason.put(season.getKey(), episodes);
            }
            answer.put("episodes", bySeason);
            return answer;
        }
        return null;
    }

    /** A channel's programmes, with times from the catalog's minutes relative to the current hour; limit keeps the next ones. */
    private Object epg(String streamId, String limit) {
        Map<String, Object> channel = find("channels", streamId);
        if (channel == null) return null;
        long hour = System.currentTimeMillis() / 1000 / 3600 * 3600;
        long now = System.currentTimeMillis() / 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        List<Object> listings = new ArrayList<>();
        int i = 0;
        for (Object l : list(channel.get("listings"))) {
            Map<String, Object> in = map(l);
            long start = hour + ((Number) in.get("start")).longValue() * 60;
            long stop = start + ((Number) in.get("duration")).longValue() * 60;
            i++;
            if (limit != null && (stop <= now || listings.size() >= Integer.parseInt(limit))) continue;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("epg_id", streamId + "-" + i);
            out.put("title", in.get("title"));
            out.put("description", in.get("description"));
            out.put("start", format.format(new Date(start * 1000)));
            out.put("end", format.format(new Date(stop * 1000)));
            out.put("start_timestamp", String.valueOf(start));
            out.put("stop_timestamp", String.valueOf(stop));
            out.put("has_archive", in.containsKey("has_archive") ? in.get("has_archive") : 0);
            listings.add(out);
        }
        return Collections.singletonMap("epg_listings", listings);
    }

    /** The grid-guide row of one channel. */
    private Object guide(String streamId) {
        Map<String, Object> channel = find("channels", streamId);
        if (channel == null) return Collections.emptyList();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", channel.get("name"));
        row.put("img", channel.get("logo"));
        row.put("stream_id", channel.get("id"));
        row.put("epg", epg(streamId, null));
        return Collections.singletonList(row);
    }

    /** The recordings of the user. */
    private Object recorded(Map<String, String> q) {
        Map<String, Object> user = user(q.get("username"), q.get("password"));
        return user == null ? null : list(user.get("recorded"));
    }

    /** The first request for a channel starts its recording; the next one stops it and gives the file. */
    private Object record(String streamId, String origin) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (find("channels", streamId) == null) {
            answer.put("status", "error");
        } else if (recording.add(streamId)) {
            answer.put("status", "success");
        } else {
            recording.remove(streamId);
            answer.put("status", "success");
            answer.put("url", origin + "/records/" + streamId + ".ts");
            answer.put("filesize", wav().length);
        }
        return answer;
    }

    private Object trailer(String streamId) {
        Map<String, Object> movie = find("movies", streamId);
        return movie == null ? null : Collections.singletonMap("link", movie.get("trailer"));
    }

    private Object lastUpdates(String type) {
        return type == null ? list("last_updates") : filter("last_updates", "type", type);
    }

    /** A stream for a user of the catalog: an HLS playlist (.m3u8) of one ADTS segment (.aac), or else a WAV. */
    private Object media(String username, String password, String path, String kind) {
        String id = baseName(path);
        boolean known = kind != null ? find(kind, id) != null
                : find("movies", id) != null || find("series", id) != null || episode(id) != null;
        if (user(username, password) == null || !known) return null;
        if (path.endsWith(".m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.0,\n"
                    + id + ".aac\n#EXT-X-ENDLIST\n";
            return playlist.getBytes(StandardCharsets.UTF_8);
        }
        return path.endsWith(".aac") ? adts() : wav();
    }

    private Map<String, Object> movieInfo(Map<String, Object> movie) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[] {"name", "date", "genre", "description", "actors", "url"}) info.put(key, movie.get(key));
        info.put("trailer_link", movie.get("trailer"));
        return info;
    }

    // catalog access

    private Map<String, Object> user(String username, String password) {
        for (Object u : list("users")) {
            if (text(map(u).get("username")).equals(username) && text(map(u).get("password")).equals(password)) return map(u);
        }
        return null;
    }

    private Map<String, Object> find(String key, String id) {
        List<Object> found = filter(key, "id", id);
        return found.isEmpty() ? null : map(found.get(0));
    }

    private Map<String, Object> episode(String id) {
        for (Object s : list("series")) {
            for (Object season : seasons(map(s)).values()) {
                for (Object e : (List<?>) season) {
                    if (text(map(e).get("id")).equals(id)) return map(e);
                }
            }
        }
        return null;
    }

    private List<Object> filter(String key, String field, String value) {
        List<Object> out = new ArrayList<>();
        for (Object item : list(key)) {
            if (text(map(item).get(field)).equals(value)) out.add(item);
        }
        return out;
    }

    private List<Object> list(String key) {
        return list(catalog.get(key));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    private static Map<String, Object> seasons(Map<String, Object> series) {
        return map(series.get("seasons"));
    }

    private static List<Map<String, Object>> without(List<Object> items, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : items) {
            Map<String, Object> copy = new LinkedHashMap<>(map(item));
            copy.remove(key);
            out.add(copy);
        }
        return out;
    }

    /** A JSON value as text; whole numbers without ".0". */
    private static String text(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) return String.valueOf(((Number) value).longValue());
        return String.valueOf(value);
    }

    /** Whole numbers as Long, so that they are written without ".0". */
    private static Object whole(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put(String.valueOf(e.getKey()), whole(e.getValue()));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) out.add(whole(item));
            return out;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        return value;
    }

    private static String baseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    // media

    /** 1 s of a 440 Hz tone: 8 kHz, 16-bit mono PCM in a WAV file. */
    private static byte[] wav() {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** About 1 s of silent AAC-LC frames (8 kHz mono), each with an ADTS header. */
    private static byte[] adts() {
        byte[] silence = {0x01, 0x40, 0x20, 0x07};
        int length = 7 + silence.length;
        ByteBuffer b = ByteBuffer.allocate(8 * length);
        for (int i = 0; i < 8; i++) {
            b.put((byte) 0xFF).put((byte) 0xF1).put((byte) ((1 << 6) | (11 << 2))).put((byte) ((1 << 6) | (length >> 11)))
                    .put((byte) (length >> 3)).put((byte) (((length & 7) << 5) | 0x1F)).put((byte) 0xFC).put(silence);
        }
        return b.array();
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

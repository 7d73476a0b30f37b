// Stand-in for the theme API server (hosts of BaseConstants.DIRECT_URL and
// REAL_TIME_DOWNLOAD_ENDPOINT): answers /api/theme/settings, /download and /experiments/event
// from settings.json and the query, and serves the placeholder images in img/, on 127.0.0.1.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.TypeOfSettings;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ThemeApiServer {

    private static final Path DIR = Paths.get("stubs", "standin", "server");
    private static final Path IMG_DIR = DIR.resolve("img").toAbsolutePath().normalize();

    private final HttpServer server;
    private JsonObject settings;
    private final List<Map<String, String>> downloads = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();

    private ThemeApiServer(HttpServer server) {
        this.server = server;
    }

    public static ThemeApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final ThemeApiServer api = new ThemeApiServer(http);
        // The port is known only now, so image URLs in the data are filled in here.
        String text = new String(Files.readAllBytes(DIR.resolve("settings.json")), StandardCharsets.UTF_8);
        api.settings = JsonParser.parseString(text.replace("{base}", api.url())).getAsJsonObject();
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api.handle(exchange);
            }
        });
        http.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> downloads() {
        return new ArrayList<>(downloads);
    }

    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "not found");
        } else if (path.equals("/api/theme/settings")) {
            handleSettings(exchange, query);
        } else if (path.equals("/download")) {
            // Downloads and events are recorded without any checks. For a download the reply
            // carries the total number of downloads so far. For an event it carries the number of
            // recorded events with the same a and v, this one included.
            send(exchange, 200, "application/json", "{\"count\": " + recordDownload(query) + "}");
        } else if (path.equals("/experiments/event")) {
            send(exchange, 200, "application/json", "{\"count\": " + recordEvent(query) + "}");
        } else if (path.startsWith("/img/")) {
            handleImage(exchange, path.substring("/img/".length()));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private void handleSettings(HttpExchange exchange, Map<String, String> query) throws IOException {
        int type;
        try {
            // A missing or non-numeric t is taken as TypeOfSettings.none rather than refused. Once
            // the type is valid, the reply depends only on the p package key.
            type = Integer.parseInt(query.get("t"));
        } catch (NumberFormatException e) {
            type = TypeOfSettings.none.getValue();
        }
        if (!TypeOfSettings.isValidType(type)) {
            send(exchange, 400, "text/plain", "bad type");
            return;
        }
        String pkg = query.get("p");
        if (pkg == null || !settings.has(pkg)) {
            send(exchange, 404, "text/plain", "unknown package");
            return;
        }
        send(exchange, 200, "application/json", settings.get(pkg).toString());
    }

    private void handleImage(HttpExchange exchange, String name) throws IOException {
        Path file = IMG_DIR.resolve(name).normalize();
        // A name that normalizes to a path outside img/ or into a subfolder gets 404. Every file
        // that is found is sent as image/png, whatever its contents.
        if (!file.getParent().equals(IMG_DIR) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private synchronized int recordDownload(Map<String, String> query) {
        Map<String, String> download = new LinkedHashMap<>();
        for (String key : new String[]{"c", "l", "t", "bv", "ds", "aid"}) {
            download.put(key, query.get(key));
        }
        downloads.add(download);
        return downloads.size();
    }

    private synchronized int recordEvent(Map<String, String> query) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("a", query.get("a"));
        event.put("v", query.get("v"));
        events.add(event);
        int count = 0;
        for (Map<String, String> e : events) {
            if (e.equals(event)) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        send(exchange, code, contentType + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

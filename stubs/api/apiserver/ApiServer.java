/*
 * Stand-in for the app's REST API server (rest/ApiInterface), which cannot be had here: a small
 * HTTP server on 127.0.0.1 that serves every endpoint the app calls from the seed data in
 * stubs/api/seed.json, checks logins, keeps what is posted and answers with the counts it
 * received. Tests and the start command start it once per JVM and point Constants at it.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    private static final Path HOME = Paths.get("stubs", "api");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** For each endpoint that takes posts: the fields every posted row must carry, and its noun. */
    private static final Map<String, String[]> POSTS = new HashMap<>();
    private static ApiServer running;

    static {
        POSTS.put("answers", new String[]{"answers", "market_id", "question_id", "answer"});
        POSTS.put("prices", new String[]{"prices", "market_id", "product_id", "username", "lat", "lon"});
        POSTS.put("volumes", new String[]{"volumes", "market_id", "product_id", "flow", "source", "destination", "volume"});
        POSTS.put("reports", new String[]{"reports", "market", "user", "title", "description"});
        POSTS.put("supermarkets", new String[]{"supermarket prices", "town_id", "product_id", "supermarket_id", "weight_id", "price"});
        POSTS.put("millers", new String[]{"miller prices", "town_id", "product_id", "weight_id", "price"});
    }

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private final HttpServer server;

    private ApiServer() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server the first time it is asked for and returns its base URL, ending in "/". */
    public static synchronized String baseUrl() throws IOException {
        if (running == null) {
            running = new ApiServer();
        }
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    /** The rows posted to an endpoint so far, oldest first. */
    public static synchronized List<JsonObject> received(String endpoint) {
        return new ArrayList<>(running.received.getOrDefault(endpoint, Collections.emptyList()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) path.add(URLDecoder.decode(segment, "UTF-8"));
        }
        try {
            if (exchange.getRequestMethod().equals("POST")) {
                post(exchange, path.get(0));
            } else if (path.size() == 3 && path.get(0).equals("images") && path.get(1).equals("products")) {
                image(exchange, path.get(2));
            } else {
                JsonElement body = get(path);
                send(exchange, body == null ? 404 : 200, body == null ? error("not found") : body);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(e.getMessage()));
        }
    }

    private JsonElement get(List<String> path) {
        String resource = path.get(0);
        switch (resource + "/" + (path.size() - 1)) {
            case "login/4": return login(path.get(1), path.get(2));
            case "appdata/1": {
                JsonObject user = user(path.get(1));
                if (user == null) return null;
                JsonObject body = new JsonObject();
                body.add("userprofile", user.get("profile"));
                return body;
            }
            case "category/0": return seed.get("categories");
            case "country/0": return seed.get("countries");
            case "questions/0": return seed.get("questions");
            case "age/0": return seed.get("ages");
            case "product/1": return where("products", "category_id", path.get(1));
            case "question_option/1": return where("options", "question_id", path.get(1));
            case "grade/1": return where("grades", "product_id", path.get(1));
            case "classification/1": return where("classifications", "product_id", path.get(1));
            case "smarket/0": return traders("supermarkets");
            case "miller/0": return traders("millers");
            default: return null;
        }
    }

    private JsonObject login(String username, String password) {
        JsonObject user = user(username);
        JsonObject body = new JsonObject();
        if (user != null && user.get("password").getAsString().equals(password)) {
            body.addProperty("message", "OK");
        } else {
            body.addProperty("message", "FAILED");
            body.addProperty("error", "Wrong username or password");
        }
        return body;
    }

    private JsonObject user(String username) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject profile = user.getAsJsonObject().getAsJsonObject("profile");
            if (profile.get("username").getAsString().equals(username)) return user.getAsJsonObject();
        }
        return null;
    }

    private JsonArray where(String list, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : seed.getAsJsonArray(list)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    /** Towns with the traders of one kind (null where a town has none), products and weights. */
    private JsonObject traders(String kind) {
        JsonArray towns = new JsonArray();
        for (JsonElement town : seed.getAsJsonArray("towns")) {
            JsonObject source = town.getAsJsonObject();
            JsonObject copy = new JsonObject();
            copy.add("town_id", source.get("town_id"));
            copy.add("town_name", source.get("town_name"));
            copy.add(kind, source.has(kind) ? source.get(kind) : JsonNull.INSTANCE);
            towns.add(copy);
        }
        JsonObject body = new JsonObject();
        body.add("towns", towns);
        body.add("products", seed.get("products"));
        body.add("weights", seed.get("weights"));
        return body;
    }

    private void post(HttpExchange exchange, String endpoint) throws IOException {
        String[] spec = POSTS.get(endpoint);
        if (spec == null) {
            send(exchange, 404, error("not found"));
            return;
        }
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw new IllegalArgumentException("expected a non-empty list of " + spec[0]);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : body.getAsJsonArray()) {
            for (String field : Arrays.copyOfRange(spec, 1, spec.length)) {
                if (!row.isJsonObject() || !row.getAsJsonObject().has(field)) {
                    throw new IllegalArgumentException("each row needs " + field);
                }
            }
            rows.add(row.getAsJsonObject());
        }
        synchronized (ApiServer.class) {
            received.computeIfAbsent(endpoint, k -> new ArrayList<>()).addAll(rows);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", rows.size() + " " + spec[0] + " received");
        reply.add("Data", body);
        send(exchange, 200, reply);
    }

    private void image(HttpExchange exchange, String file) throws IOException {
        Path image = HOME.resolve("images").resolve(file);
        if (!file.endsWith(".png") || !Files.isRegularFile(image)) {
            send(exchange, 404, error("not found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(image);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return body;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

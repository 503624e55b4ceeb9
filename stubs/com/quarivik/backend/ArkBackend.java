/*
 * Stand-in for the app's backend (every host behind BackendConfig.BASE_URL): a small JDK HTTP
 * server on 127.0.0.1 that keeps what the app sends in memory and answers from that and seed.json.
 * One handler per path:
 *   POST /sync/{type}             a queued record (bearer token of a session) -> {"status","id"}
 *   GET  /sync                    what the token's user has sent -> {"user","records"}
 *   PUT  /uploads/{folder}/{name} a photo (bearer token) -> {"url"}
 *   GET  /uploads/{folder}/{name} the stored photo (the media host)
 *   POST /macros/s/{script}/exec  the script DashboardActivity.postJson calls, by "action":
 *        login (username, password, device) -> {"status","ROLE","NAME","REAL_NAME","REGIONAL","JWT_TOKEN"}
 *        change_password (username, old_password, new_password) -> {"status"}
 *        a wrong user or password -> {"status":"ERROR","message"}
 * Start: java -cp target/classes:<gson jar> com.quarivik.backend.ArkBackend [port] [seed file]
 */
package com.quarivik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ArkBackend {
    public static final String SEED = "stubs/com/quarivik/backend/seed.json";

    public final HttpServer server;
    /** seed.json: "users" and "outlets". */
    public final JsonObject seed;
    /** Bearer token -> user name. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Each posted record as {"type", "user", "record"}. */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();
    /** "uploads/{folder}/{name}" -> the file's bytes. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public ArkBackend(int port, String seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sync", this::sync);
        server.createContext("/uploads/", this::uploads);
        server.createContext("/macros/s/", this::script);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ArkBackend backend = new ArkBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : SEED);
        System.out.println("Backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Opens a session for the user and returns its bearer token. */
    public String signIn(String user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    public void stop() {
        server.stop(0);
    }

    /** The user whose session token the request carries, or null. */
    public String user(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth == null || !auth.startsWith("Bearer ") ? null : sessions.get(auth.substring(7));
    }

    private void sync(HttpExchange exchange) throws IOException {
        String user = user(exchange);
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("status", "UNAUTHORIZED");
            send(exchange, 401, answer);
        } else if (exchange.getRequestMethod().equals("POST")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", exchange.getRequestURI().getPath().replaceFirst("^/sync/?", ""));
            entry.addProperty("user", user);
            entry.add("record", JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            records.add(entry);
            answer.addProperty("status", "OK");
            answer.addProperty("id", records.size());
            send(exchange, 200, answer);
        } else {
            answer.addProperty("user", user);
            answer.addProperty("records", records.stream().filter(r -> r.get("user").getAsString().equals(user)).count());
            send(exchange, 200, answer);
        }
    }

    /** Login and password change against the seed's users; a changed password stays for this run. */
    private void script(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        boolean login = request.get("action").getAsString().equals("login");
        JsonObject user = null;
        for (JsonElement each : seed.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("username").getAsString().equals(request.get("username").getAsString())) {
                user = each.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        if (user == null || !user.get("password").equals(request.get(login ? "password" : "old_password"))) {
            answer.addProperty("status", "ERROR");
            answer.addProperty("message", "Username atau password salah");
        } else if (login) {
            // The device the user last signed in from is kept on the user.
            user.add("device", request.get("device"));
            answer.addProperty("status", "SUCCESS");
            answer.add("ROLE", user.get("role"));
            answer.add("NAME", user.get("name"));
            answer.add("REAL_NAME", user.get("real_name"));
            answer.add("REGIONAL", user.get("regional"));
            answer.addProperty("JWT_TOKEN", signIn(user.get("name").getAsString()));
        } else {
            user.add("password", request.get("new_password"));
            answer.addProperty("status", "SUCCESS");
        }
        send(exchange, 200, answer);
    }

    private void uploads(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (exchange.getRequestMethod().equals("PUT")) {
            JsonObject answer = new JsonObject();
            if (user(exchange) == null) {
                answer.addProperty("status", "UNAUTHORIZED");
                send(exchange, 401, answer);
                return;
            }
            files.put(path, exchange.getRequestBody().readAllBytes());
            answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path);
            send(exchange, 200, answer);
            return;
        }
        byte[] file = files.get(path);
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file != null) out.write(file);
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

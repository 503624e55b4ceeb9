/*
 * Stand-in for the app's backend (every host behind BackendConfig.BASE_URL): a small JDK HTTP
 * server on 127.0.0.1 that keeps what the app sends in memory and answers from that and seed.json.
 * One handler per path:
 *   POST /sync/{type}             a queued record (bearer token of a session) -> {"status","id"}
 *   GET  /sync                    what the token's user has sent -> {"user","records"}
 *   PUT  /uploads/{folder}/{name} a photo (bearer token) -> {"url"}
 *   GET  /uploads/{folder}/{name} the stored photo (the media host)
 *   GET  /outlets?region=&kecamatan=&kelurahan= the outlets there (all without a query) -> {"rows", "outlets"}
 *   POST /api/coverage.php        {"role","regional"} (bearer token) -> the charts' statistics
 *   GET  /areas?region=&kecamatan= the area rows one level below the given ones -> {"rows"}
 *   POST /macros/s/{script}/exec  the script DashboardActivity.postJson calls, by "action":
 *        login (username, password, device) -> {"status","ROLE","NAME","REAL_NAME","REGIONAL","JWT_TOKEN"}
 *        change_password (username, old_password, new_password) -> {"status"}
 *        a wrong user or password -> {"status":"ERROR","message"}
 * Start: java -cp target/classes:<gson jar> com.quarivik.backend.ArkBackend [port] [seed file]
 */
package com.quarivik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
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
        server.createContext("/outlets", this::outlets);
        server.createContext("/areas", this::areas);
        server.createContext("/api/coverage.php", this::coverage);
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

    // --- forms: the charts' statistics, computed from the outlet records received so far ---

    /**
     * Counts the outlet records (every type but "absen") of the asked region, or of all regions for
     * an OWNER: "md_stats" per sending user, "harian" those dated today ("tgl_maintenance" or "tgl_jam",
     * dd-MM-yyyy), "total", and
     * "online_sales" the users who sent one today.
     */
    private void coverage(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if (user(exchange) == null) {
            answer.addProperty("status", "UNAUTHORIZED");
            send(exchange, 401, answer);
            return;
        }
        JsonObject ask = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        boolean all = ask.has("role") && ask.get("role").getAsString().equalsIgnoreCase("OWNER");
        String regional = ask.has("regional") ? ask.get("regional").getAsString() : "";
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new java.util.Date());
        JsonObject mdStats = new JsonObject();
        java.util.Set<String> online = new java.util.HashSet<>();
        int harian = 0, total = 0;
        for (JsonObject r : records) {
            JsonObject record = r.getAsJsonObject("record");
            String region = record.has("region") ? record.get("region").getAsString() : "";
            if (r.get("type").getAsString().equals("absen") || !(all || region.equalsIgnoreCase(regional))) continue;
            String md = r.get("user").getAsString();
            mdStats.addProperty(md, (mdStats.has(md) ? mdStats.get(md).getAsInt() : 0) + 1);
            total++;
            String date = record.has("tgl_maintenance") ? record.get("tgl_maintenance").getAsString()
                    : record.has("tgl_jam") ? record.get("tgl_jam").getAsString() : "";
            if (date.startsWith(today)) {
                harian++;
                online.add(md);
            }
        }
        answer.add("md_stats", mdStats);
        answer.addProperty("harian", harian);
        answer.addProperty("total", total);
        answer.addProperty("online_sales", online.size());
        send(exchange, 200, answer);
    }

    // --- lists: the area and outlet rows of the maintenance and monitoring drill-downs ---

    private static final String[] LEVELS = {"REGION", "KECAMATAN", "KELURAHAN"};

    /**
     * The outlets as the lists show them: seed "outlets" and "list_outlets", each with every later
     * record about it (same kode_sfa) laid over it, keys upper-cased; a record about an unknown
     * outlet adds it. REGION defaults to the regional of the outlet's THL; a media file name
     * becomes its URL on this server.
     */
    public List<JsonObject> outletRows() {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (String key : new String[]{"outlets", "list_outlets"}) {
            for (JsonElement outlet : seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray()) {
                rows.put(outlet.getAsJsonObject().get("KODE_SFA").getAsString(), outlet.getAsJsonObject().deepCopy());
            }
        }
        for (JsonObject entry : records) {
            JsonElement record = entry.get("record");
            if (!record.isJsonObject() || !record.getAsJsonObject().has("kode_sfa")) continue;
            JsonObject row = rows.computeIfAbsent(record.getAsJsonObject().get("kode_sfa").getAsString(), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> field : record.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive() && !field.getValue().getAsString().isEmpty()) row.add(field.getKey().toUpperCase(), field.getValue());
            }
        }
        for (JsonObject row : rows.values()) {
            for (JsonElement user : seed.getAsJsonArray("users")) {
                if (!row.has("REGION") && text(user.getAsJsonObject(), "name").equalsIgnoreCase(text(row, "NAMA_THL"))) row.add("REGION", user.getAsJsonObject().get("regional"));
            }
            String[][] media = {{"URL_SEBELUM", "foto_sebelum"}, {"URL_SESUDAH", "foto_sesudah"}, {"URL_VIDEO", "video_kompensasi"}};
            for (String[] m : media) {
                String name = text(row, m[0]);
                if (!name.isEmpty() && !name.startsWith("http")) row.addProperty(m[0], url() + "uploads/" + m[1] + "/" + name);
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    /** The outlets in the region, kecamatan and kelurahan that the query names (case ignored). */
    private List<JsonObject> matching(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : outletRows()) {
            boolean in = true;
            for (String level : LEVELS) {
                String wanted = query.get(level.toLowerCase());
                in &= wanted == null || wanted.equalsIgnoreCase(text(row, level));
            }
            if (in) found.add(row);
        }
        return found;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return query;
    }

    /** One row per area a level below the query's: its outlets, those audited, and how (REMARK_AUDIT). */
    private void areas(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String level = LEVELS[query.containsKey("region") ? query.containsKey("kecamatan") ? 2 : 1 : 0];
        Map<String, int[]> counts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject row : matching(query)) {
            int[] c = counts.computeIfAbsent(text(row, level), k -> new int[4]);
            String audit = text(row, "REMARK_AUDIT").toUpperCase();
            c[0]++;
            c[1] += audit.isEmpty() ? 0 : 1;
            c[2] += audit.equals("SESUAI") ? 1 : 0;
            c[3] += audit.equals("TIDAK SESUAI") ? 1 : 0;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> area : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", area.getKey());
            row.addProperty("count", area.getValue()[0]);
            row.addProperty("termonitor", area.getValue()[1]);
            row.addProperty("sesuai", area.getValue()[2]);
            row.addProperty("tidak_sesuai", area.getValue()[3]);
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", rows);
        send(exchange, 200, answer);
    }

    /** The outlets the query names; without one, all of them (the coverage map's first download). */
    private void outlets(HttpExchange exchange) throws IOException {
        JsonArray rows = new JsonArray();
        matching(query(exchange)).forEach(rows::add);
        JsonObject answer = new JsonObject();
        answer.add("rows", rows);
        answer.add("outlets", rows);
        send(exchange, 200, answer);
    }

    // --- login: the script endpoint DashboardActivity.postJson calls ---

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
}

/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the app's calls from the data files stubs/data/*.json (each holds some tables)
 * and the request, and serves the pictures in stubs/pics/. Tests and the start run start it in
 * their own JVM on a free port and point the app at it with the system property api.base.url.
 */
package com.soltelio.shoppingguide.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.soltelio.shoppingguide.network.ApiServiceFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public class StubServer {

    static StubServer running;

    private final HttpServer server;
    final JsonObject data;
    private final File dir;
    final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
    private String baseUrl;

    /**
     * Starts the server once per JVM (data from stubs/ under the working folder, or the folder
     * of the system property stub.dir) and sets api.base.url to it; later calls return the same.
     */
    public static synchronized String start() throws IOException {
        String url = System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY);
        if (url != null && !url.isEmpty()) {
            return url;
        }
        running = new StubServer(new File(System.getProperty("stub.dir", "stubs")));
        System.setProperty(ApiServiceFactory.BASE_URL_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    StubServer(File dir) throws IOException {
        this.dir = dir;
        this.data = new JsonObject();
        File[] files = new File(dir, "data").listFiles((folder, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : part.entrySet()) {
                data.add(table.getKey(), table.getValue());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        addShareRoutes();
        DetailRoutes.register(this);
        IndexRoutes.register(this);
        BrandRoutes.register(this);
        MineRoutes.register(this);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("pic/")) {
                File file = new File(dir, "pics/" + new File(path).getName());
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".gif") ? "image/gif" : "image/png", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Function<JsonObject, JsonElement> route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no call " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            }
            JsonObject reply = new JsonObject();
            try {
                JsonElement answer = route.apply(request);
                reply.addProperty("code", 0);
                reply.addProperty("msg", "ok");
                reply.add("data", withPictureUrls(answer));
            } catch (IllegalArgumentException e) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", e.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Picture paths of the data ("pic/...") become addresses on this server. */
    private JsonElement withPictureUrls(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("pic/")) {
            return new JsonPrimitive(baseUrl + element.getAsString());
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(withPictureUrls(item));
            }
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), withPictureUrls(entry.getValue()));
            }
            return copy;
        }
        return element;
    }

    // ---- helpers for the routes ----

    static String text(JsonObject request, String name, String otherwise) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? otherwise : value.getAsString();
    }

    static int number(JsonObject request, String name, int otherwise) {
        try {
            return Integer.parseInt(text(request, name, String.valueOf(otherwise)));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad number " + name);
        }
    }

    JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user a call is for: the userId parameter; a call without a signed-in user is refused. */
    JsonObject user(JsonObject request) {
        JsonObject user = find("users", "id", text(request, "userId", ""));
        if (user == null) {
            throw new IllegalArgumentException("not signed in");
        }
        return user;
    }

    /** One page (1-based) of rows, with the total. */
    static JsonObject page(JsonArray rows, int pageNo, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("list", list);
        return page;
    }

    // ---- share calls ----

    private void addShareRoutes() {
        routes.put("share/link", request -> {
            JsonObject user = user(request);
            return new JsonPrimitive(data.getAsJsonObject("config").get("shareLinkBase").getAsString()
                    + "?code=" + user.get("inviteCode").getAsString());
        });
        routes.put("share/statistics", request -> {
            String userId = user(request).get("id").getAsString();
            String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
            int total = 0;
            int thisMonth = 0;
            int points = 0;
            for (JsonElement row : table("shareHistory")) {
                JsonObject share = row.getAsJsonObject();
                if (share.get("userId").getAsString().equals(userId)) {
                    total++;
                    if (share.get("date").getAsString().startsWith(month)) {
                        thisMonth++;
                    }
                    points += share.get("points").getAsInt();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalShareCount", total);
            answer.addProperty("monthShareCount", thisMonth);
            answer.addProperty("totalPoints", String.valueOf(points));
            return answer;
        });
        routes.put("share/history", request -> {
            String userId = user(request).get("id").getAsString();
            String status = text(request, "status", "ALL");
            String date = text(request, "date", "");
            JsonArray rows = new JsonArray();
            for (JsonElement row : table("shareHistory")) {
                JsonObject share = row.getAsJsonObject();
                if (share.get("userId").getAsString().equals(userId)
                        && ("ALL".equals(status) || share.get("status").getAsString().equals(status))
                        && share.get("date").getAsString().startsWith(date)) {
                    JsonObject goods = find("goods", "id", share.get("goodsId").getAsString());
                    JsonObject item = share.deepCopy();
                    item.add("title", goods.get("title"));
                    item.add("pic", goods.get("pic"));
                    item.add("price", goods.get("price"));
                    rows.add(item);
                }
            }
            return page(rows, number(request, "pageNo", 1), number(request, "pageSize", 10));
        });
        routes.put("share/save-image", request -> {
            String goodsId = text(request, "goodsid", "");
            if (find("goods", "id", goodsId) == null) {
                throw new IllegalArgumentException("no such goods");
            }
            if (text(request, "imgs", "").isEmpty()) {
                throw new IllegalArgumentException("no pictures chosen");
            }
            JsonArray saved = table("savedSharePics");
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(saved.size() + 1));
            record.addProperty("goodsid", goodsId);
            record.addProperty("imgs", text(request, "imgs", ""));
            record.addProperty("type", text(request, "type", ""));
            record.addProperty("has_quan", text(request, "has_quan", ""));
            saved.add(record);
            return record;
        });
    }
}

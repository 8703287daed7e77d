package tradesafe.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's PHP server (tradesafe/api/<name>.php), which can't be had here.
 * A local HTTP server on 127.0.0.1 that answers the app's calls from state it loads from a
 * JSON data file and keeps while it runs, and serves the images under trade_safe_update_img
 * from the folder of that name beside the data file.
 */
public class TradeSafeServer {
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private Path images;

    public TradeSafeServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/tradesafe/api/", this::api);
        http.createContext("/tradesafe/trade_safe_update_img/", this::image);
        http.start();
    }

    /** Replaces the state with the one in dataFile. */
    public synchronized void load(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        images = dataFile.toAbsolutePath().getParent().resolve("trade_safe_update_img");
    }

    /** The address the app's server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/tradesafe/";
    }

    public void stop() {
        http.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst(".*/api/(.*)\\.php$", "$1");
        Map<String, String> params = new HashMap<>();
        read(exchange.getRequestURI().getRawQuery(), params);
        read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject reply = answer(name, params);
        if (reply == null) {
            send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = images.resolve(exchange.getRequestURI().getPath().replaceFirst(".*/", ""));
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void read(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply to one call, or null for a call the server doesn't have. */
    private synchronized JsonObject answer(String name, Map<String, String> p) {
        JsonObject reply = new JsonObject();
        JsonArray rows = new JsonArray();
        JsonObject account = account(p.containsKey("phone") ? p.get("phone") : p.get("uid"));
        String index = name.startsWith("bank_nifty") ? "bank_nifty" : "nifty_50";
        // the wall clock, also inside Robolectric, whose System.currentTimeMillis is its own clock
        long now = Instant.now().toEpochMilli();
        switch (name) {
            case "login":
                if (account == null || !account.get("password").getAsString().equals(p.get("password"))) break;
                reply.add("id", account.get("id"));
                reply.add("name", account.get("name"));
                reply.addProperty("login_allowed", account.get("logged_in").getAsBoolean() ? 0 : 1);
                account.addProperty("logged_in", true);
                return status(reply, 1);
            case "logout":
                if (account == null || !account.get("password").getAsString().equals(p.get("password"))) break;
                account.addProperty("logged_in", false);
                return status(reply, 1);
            case "signup":
                if (account != null) {
                    reply.addProperty("cause", "This number is already registered");
                    break;
                }
                JsonArray accounts = data.getAsJsonArray("accounts");
                account = new JsonObject();
                account.addProperty("id", String.valueOf(accounts.size() + 1));
                for (String field : new String[]{"phone", "password", "name", "registered_as"}) {
                    account.addProperty(field, p.get(field));
                }
                // no paid time yet
                account.addProperty("expire", now);
                account.addProperty("logged_in", false);
                JsonObject counters = new JsonObject();
                for (String type : new String[]{"nifty_50", "bank_nifty", "share", "news_feed", "commodity", "currency"}) {
                    counters.addProperty(type, 0);
                }
                account.add("counters", counters);
                accounts.add(account);
                return status(reply, 1);
            case "reset_password":
                if (account == null) {
                    reply.addProperty("cause", "This number is not registered");
                    break;
                }
                String password = Integer.toString(100000 + random.nextInt(900000));
                account.addProperty("password", password);
                reply.addProperty("password_regenerate_code", 1);
                reply.addProperty("data", password);
                return status(reply, 1);
            case "fetch_all_login":
            case "fetch_payment":
                if (account == null) break;
                JsonObject times = new JsonObject();
                times.addProperty("current_time", now);
                times.addProperty("current_time_millis", now);
                times.add("expire", account.get("expire"));
                rows.add(times);
                break;
            case "update_app_login":
                if (account == null) break;
                account.addProperty("expire", Long.parseLong(p.get("expire")));
                return status(reply, 1);
            case "payment_insert":
                if (account == null) break;
                JsonObject payment = new JsonObject();
                for (String field : new String[]{"uid", "months", "price"}) {
                    payment.addProperty(field, p.get(field));
                }
                payment.addProperty("time", now);
                data.getAsJsonArray("payments").add(payment);
                return status(reply, 1);
            case "fetch_subscription":
                JsonObject plan = data.getAsJsonObject("plans").getAsJsonObject(p.get("plan"));
                if (plan == null) break;
                for (JsonElement feature : plan.getAsJsonArray("features")) {
                    JsonObject row = new JsonObject();
                    row.add("plan_name", plan.get("months"));
                    row.add("plan_value", plan.get("price"));
                    row.add("value_type", plan.get("value_type"));
                    row.add("features", feature);
                    rows.add(row);
                }
                break;
            case "nifty_current_status_api":
            case "bank_nifty_current_status_api":
            case "nifty_nse_live":
            case "bank_nifty_nse_live":
                rows.add(data.getAsJsonObject("market").get(index));
                break;
            case "nifty_fetch_api":
            case "bank_nifty_fetch_api":
                JsonElement newest = null;
                for (JsonElement signal : data.getAsJsonObject("signals").getAsJsonArray(index)) {
                    if (signal.getAsJsonObject().get("date").getAsString().equals(p.get("date"))) newest = signal;
                }
                if (newest != null) rows.add(newest);
                break;
            case "intraday_stock_fetch_api":
            case "delevery_stock_fetch_api":
                for (JsonElement tip : data.getAsJsonArray("stocks")) {
                    JsonObject row = tip.getAsJsonObject();
                    if (row.get("date").getAsString().equals(p.get("date"))
                            && row.get("stock_type").getAsString().equals(p.get("type"))) rows.add(row);
                }
                break;
            case "newsfeed_fetch_api":
                JsonArray news = data.getAsJsonArray("news");
                for (int i = news.size() - 1; i >= 0; i--) rows.add(news.get(i));
                break;
            case "fetch_notification_counter_api":
                if (account != null) rows.add(account.get("counters"));
                break;
            case "notification_counter_update":
                if (account == null || !account.getAsJsonObject("counters").has(p.get("type"))) break;
                account.getAsJsonObject("counters").addProperty(p.get("type"), 0);
                return status(reply, 1);
            case "send_notification":
                JsonArray notifications = data.getAsJsonArray("notifications");
                JsonObject notification = new JsonObject();
                notification.addProperty("id", notifications.size() + 1);
                for (String field : new String[]{"consumerId", "nTitle", "nBody"}) {
                    notification.addProperty(field, p.get(field));
                }
                notifications.add(notification);
                return status(reply, 1);
            case "fetch_all_noti":
                JsonArray sent = data.getAsJsonArray("notifications");
                if (sent.size() > 0) rows.add(sent.get(sent.size() - 1));
                break;
            default:
                return null;
        }
        if (rows.size() > 0) reply.add("data", rows);
        return status(reply, rows.size() > 0 ? 1 : 0);
    }

    private JsonObject account(String phone) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("phone").getAsString().equals(phone)) return account.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject status(JsonObject reply, int code) {
        reply.addProperty("statusCode", code);
        return reply;
    }
}

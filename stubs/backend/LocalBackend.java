/*
 * A plain local stand-in for the app's backend server (which can't be had; its paths and field names are hidden
 * strings, so at run time every path and field name the app sends or reads is an empty string).
 * Not the real server. It binds to the loopback address on a free port and points the app's API base URL at itself
 * through the system property that com.valdanor.api.ApiConfig reads.
 *
 * Answers: every request gets the JSON object {"": user, "model": config}, where "" is the (empty) status, model and
 * extra key the app's parsers read, user is the state the backend keeps: {"coin": n, "cash": x}, and config is the
 * app's remote configuration as the activation answer carries it (its field names are plain in the app's config bean);
 * the configuration is the operator's: here the bottom tabs, one for each page module that the app registers. Each POST that carries
 * parameters grants COINS_PER_GRANT coins; cash follows the coins at COINS_PER_CASH coins per unit.
 * failWith(httpCode) makes the following answers fail with that HTTP code (the app's error path); failWith(0) ends it.
 * enqueueAnswer(json) gives the next request that exact JSON answer instead (e.g. a risk flag a test needs), in order;
 * clearAnswers() drops those that no request took.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Executors;

public class LocalBackend {

    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";
    public static final int COINS_PER_GRANT = 10;
    public static final int COINS_PER_CASH = 10000;

    /** One request as the backend received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static LocalBackend running;

    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private int coin;
    private volatile int failCode;
    private final Deque<String> scripted = new ArrayDeque<>();

    private LocalBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts the backend (once per JVM) and points the app's API base URL at it. */
    public static synchronized LocalBackend start() throws IOException {
        if (running != null) {
            return running;
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        LocalBackend backend = new LocalBackend(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(BASE_URL_PROPERTY, backend.getBaseUrl());
        running = backend;
        return backend;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            System.clearProperty(BASE_URL_PROPERTY);
            running = null;
        }
    }

    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public List<Received> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public synchronized int getCoin() {
        return coin;
    }

    public void failWith(int httpCode) {
        failCode = httpCode;
    }

    public synchronized void enqueueAnswer(String json) {
        scripted.addLast(json);
    }

    /** Drops the scripted answers that no request took. */
    public synchronized void clearAnswers() {
        scripted.clear();
    }

    private synchronized String nextScripted() {
        return scripted.pollFirst();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String body = readAll(exchange.getRequestBody());
        String query = exchange.getRequestURI().getRawQuery();
        received.add(new Received(method, exchange.getRequestURI().getPath(), query, body));
        int code = failCode;
        String answer = "HEAD".equals(method) ? null : nextScripted();
        if (answer != null) {
            code = 200;
        } else if (code != 0) {
            answer = "{\"\":" + code + "}";
        } else {
            code = 200;
            answer = "{\"\":" + userJson("POST".equals(method) && hasParams(body)) + ",\"model\":" + configJson() + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if ("HEAD".equals(method)) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String userJson(boolean grant) {
        if (grant) {
            coin += COINS_PER_GRANT;
        }
        return "{\"coin\":" + coin + ",\"cash\":" + ((double) coin / COINS_PER_CASH) + "}";
    }

    /** The tab titles' colours on the bar: dark grey, and dark blue for the selected tab. */
    private static final String TAB_COLORS = ",\"normalColor\":\"#555555\",\"selectedColor\":\"#0D47A1\"";

    /**
     * The app's remote configuration: this install's channel and the bottom navigation (module name, title and
     * colours; the web tab's page config, whose url is this server's, goes where the app reads both its page URL and
     * its page config: under the one empty key).
     */
    private String configJson() {
        return "{\"channel\":\"local\",\"sourceNavigationList\":{\"list\":["
                + "{\"name\":\"QFQ_WEB\",\"title\":\"首页\",\"url\":\"{\\\"url\\\":\\\"" + getBaseUrl() + "\\\"}\"" + TAB_COLORS + "},"
                + "{\"name\":\"native_health_summary\",\"title\":\"健康\"" + TAB_COLORS + "},"
                + "{\"name\":\"native_health_trend\",\"title\":\"趋势\"" + TAB_COLORS + "},"
                + "{\"name\":\"native_health_medal\",\"title\":\"勋章\"" + TAB_COLORS + "},"
                + "{\"name\":\"native_health_music\",\"title\":\"音乐\"" + TAB_COLORS + "},"
                + "{\"name\":\"native_checkered\",\"title\":\"打卡\"" + TAB_COLORS + "}]}}";
    }

    private static boolean hasParams(String body) {
        String trimmed = body.trim();
        return !trimmed.isEmpty() && !"{}".equals(trimmed) && !"null".equals(trimmed);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public static void main(String[] args) throws Exception {
        LocalBackend backend = start();
        System.out.println("local backend at " + backend.getBaseUrl());
        Thread.currentThread().join();
    }
}

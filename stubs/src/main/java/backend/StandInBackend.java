package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server (the hosts in {@code api/ApiHosts}), which cannot be had here: a small HTTP
 * server on 127.0.0.1 (JDK {@code com.sun.net.httpserver}) that speaks the protocol as {@code api/} has it and
 * answers the routes of {@code ApiInterface} that the app's jobs call from the data set in {@link Catalogue}, keeping
 * what the app sends (see {@link Routes}).
 * <p>
 * Requests: every call is a POST. A form body carries 2 to 4 fields with random names, one of which is the AES text of
 * the JSON of all parameters (token, market_name, app_type, the call's fields and "sign"); the server tries each value
 * with both passwords of {@code nativelib.NativeLib} (as the settings give them when the server starts). The multipart {@code feedback_question} carries its fields in
 * plain text parts. The "sign" (md5 of the sorted values and the sign secret) is checked.
 * <p>
 * Responses: HTTP 200 with the Base64 AES text of the envelope {@code {"code","msg","data"}}, encrypted with the
 * password the request came with (for multipart, the one the {@code app-language} header names). GET
 * {@code /cover/<book>.png} and {@code /feedback/<n>/<part>.png} serve book covers and the pictures sent with feedback.
 */
public final class StandInBackend implements AutoCloseable {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request as the app sent it: route, decrypted parameters, headers (lower-case names). */
    public static final class Received {
        public final String route;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Received(String route, Map<String, String> params, Map<String, String> headers) {
            this.route = route;
            this.params = params;
            this.headers = headers;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    /** The passwords and the token secret, read from the settings when the server starts. */
    private final String[] passwords = BackendCrypto.passwords();
    private final Routes routes = new Routes(new Catalogue(), BackendSettings.secret());
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private StandInBackend(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts on the port of {@link BackendSettings#port()}. */
    public static StandInBackend start() throws IOException {
        return start(BackendSettings.port());
    }

    /** Starts on 127.0.0.1 at this port (0: any free port). */
    public static StandInBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        StandInBackend backend = new StandInBackend(server, executor);
        server.createContext("/", backend::handle);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    /** Runs the server on its own, on the port of the setting, until the process is stopped. */
    public static void main(String[] args) throws IOException {
        StandInBackend backend = start();
        System.out.println("Stand-in backend at " + backend.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for {@code ApiHosts}: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Lets a check of a Google Play order ask {@code verifier} whether the purchase token (second argument) is a
     * paid purchase of the product (first); without one (the default) every check is refused.
     */
    public void setPlayVerifier(java.util.function.BiPredicate<String, String> verifier) {
        routes.playVerifier = verifier;
    }

    /** What the app sent to this route, oldest first. */
    public List<Received> received(String route) {
        List<Received> list = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.route.equals(route)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String route = path.startsWith("/") ? path.substring(1) : path;
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] png = picture(route);
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> headers = headers(exchange.getRequestHeaders());
            String password = "id".equals(headers.get("app-language")) ? passwords[1] : passwords[0];
            Map<String, String> params = null;
            List<byte[]> files = new ArrayList<>();
            String contentType = headers.getOrDefault("content-type", "");
            if (contentType.startsWith("multipart/form-data")) {
                params = new LinkedHashMap<>();
                Multipart.parse(body, contentType, params, files);
            } else {
                for (String value : formValues(new String(body, StandardCharsets.UTF_8))) {
                    for (String candidate : passwords) {
                        Map<String, String> decoded = jsonParams(BackendCrypto.decrypt(candidate, value));
                        if (decoded != null) {
                            params = decoded;
                            password = candidate;
                            break;
                        }
                    }
                    if (params != null) {
                        break;
                    }
                }
            }
            Routes.Reply reply;
            if (params == null) {
                // Sent with a password this server does not have: the error goes back under its own password.
                reply = Routes.fail(-1, "The parameters could not be read");
            } else if (!BackendCrypto.sign(params).equals(params.get("sign"))) {
                reply = Routes.fail(-1, "sign mismatch");
            } else {
                received.add(new Received(route, params, headers));
                String host = headers.getOrDefault("host", "127.0.0.1:" + port());
                boolean local = exchange.getRemoteAddress().getAddress().isLoopbackAddress();
                reply = routes.handle(new Routes.Call(route, params, headers, files, "http://" + host + "/", local));
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            if (reply.data != null) {
                envelope.add("data", GSON.toJsonTree(reply.data));
            }
            send(exchange, 200, "text/plain; charset=utf-8",
                    BackendCrypto.encrypt(password, GSON.toJson(envelope)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** A book cover (a solid colour per book) or a picture sent with feedback; null when there is none. */
    private byte[] picture(String route) throws IOException {
        String[] parts = route.replace(".png", "").split("/");
        try {
            if (parts.length == 2 && "cover".equals(parts[0])) {
                int id = Integer.parseInt(parts[1]);
                if (routes.catalogue.books.containsKey(id)) {
                    BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
                    Color color = Color.getHSBColor((id * 0.17f) % 1f, 0.55f, 0.75f);
                    for (int x = 0; x < 60; x++) {
                        for (int y = 0; y < 80; y++) {
                            image.setRGB(x, y, color.getRGB());
                        }
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", out);
                    return out.toByteArray();
                }
            } else if (parts.length == 3 && "feedback".equals(parts[0])) {
                return routes.feedbackPicture(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static Map<String, String> jsonParams(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonNull() ? null
                        : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            return params;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<String> formValues(String body) {
        List<String> values = new ArrayList<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static Map<String, String> headers(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (!e.getValue().isEmpty()) {
                map.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

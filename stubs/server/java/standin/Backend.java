/*
 * Stand-in for the app's backend (the HTTP API of request/ServiceApi.java and the long
 * connection of request/NettyClient.java), for runs and tests on this machine. It keeps what the
 * app sends in memory and answers from that and from the request. Area route classes register
 * their paths in start().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** What a request brought: form or query fields, uploaded parts, and the user of its token. */
    public static class Req {
        public final String path;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public Store.User user;

        Req(String path) {
            this.path = path;
        }

        public String get(String name) {
            return fields.get(name);
        }

        public String get(String name, String fallback) {
            String v = fields.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(fields.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public double getDouble(String name, double fallback) {
            try {
                return Double.parseDouble(fields.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    private static Backend running;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Store store = new Store();
    public final String host;
    public final int port;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsUser = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private LongConnection longConnection;

    private Backend(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** The running stand-in, started at the address of the app's "passenger.server" setting. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            String server = System.getProperty("passenger.server", "127.0.0.1:18080");
            String host = server.substring(0, server.lastIndexOf(':'));
            int port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
            Backend backend = new Backend(host, port);
            backend.http = HttpServer.create(new InetSocketAddress(host, port), 0);
            backend.http.createContext("/", backend::serve);
            backend.http.setExecutor(Executors.newFixedThreadPool(4));
            backend.longConnection = new LongConnection(backend, host, port + 1);
            AccountRoutes.register(backend);
            CarpoolRoutes.register(backend);
            NetCarRoutes.register(backend);
            TrainRoutes.register(backend);
            BusRoutes.register(backend);
            TransportRoutes.register(backend);
            OrderRoutes.register(backend);
            ProfileRoutes.register(backend);
            backend.http.start();
            running = backend;
        }
        return running;
    }

    /** Registers a path; with user set, a request whose token names no user is answered 3001. */
    public void route(String path, boolean user, Route route) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        routes.put(p, route);
        needsUser.put(p, user);
    }

    public LongConnection longConnection() {
        return longConnection;
    }

    /** The paths asked so far, oldest first. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 2000);
        m.put("message", "成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** A JSON object from alternating keys and values. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").trim();
        log.add(path);
        try {
            if (path.startsWith("h5/")) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("files/")) {
                byte[] file = store.files.get(path.substring("files/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "application/json", gson.toJson(fail(404, "no such path: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(exchange, path);
            req.user = store.userByToken(req.get("token"));
            Object answer = Boolean.TRUE.equals(needsUser.get(path)) && req.user == null
                    ? fail(3001, "登录已过期，请重新登录") : route.handle(req);
            byte[] body = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", body);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange exchange, String path) throws IOException {
        Req req = new Req(path);
        decodeForm(exchange.getRequestURI().getRawQuery(), req.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                req.files.put(name.group(1), bytes);
            } else {
                req.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The address the app reaches a stored upload at. */
    public String fileUrl(String id) {
        return "http://" + host + ":" + port + "/files/" + id;
    }
}

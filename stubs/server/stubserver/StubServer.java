// Stand-in for the app's backend (the real one can't be had): an HTTP server on 127.0.0.1 with an
// ephemeral port. One dispatcher answers the BaseNetWorkAllApi paths the jobs call with the
// envelope the app parses ({"code":0,"msg":...,"data":...}); state lives in memory, seeded from
// seed.json beside this file, and every answer is computed from it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** One route: computes the answer's data from the request, or throws Refusal. */
    public interface Route {
        Object handle(Req req) throws Refusal;
    }

    /** A refusal: a non-zero code with a message. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success that carries only a message (code 0, data null). */
    public static class Message {
        final String msg;

        public Message(String msg) {
            this.msg = msg;
        }
    }

    /** A request as the routes see it: its form and query fields, and the user its token names. */
    public static class Req {
        public final Map<String, String> params;
        final StubServer server;

        Req(Map<String, String> params, StubServer server) {
            this.params = params;
            this.server = server;
        }

        public String get(String key) throws Refusal {
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                throw new Refusal(1, "缺少参数 " + key);
            }
            return value;
        }

        public int getInt(String key) throws Refusal {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                throw new Refusal(1, "参数错误 " + key);
            }
        }

        /** The requested page ("pageNo", from 1) of a list. */
        public <T> List<T> page(List<T> all, int size) {
            int pageNo = Math.max(1, Integer.parseInt(opt("pageNo", "1")));
            int from = Math.min(all.size(), (pageNo - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        public String opt(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        /** The logged-in user named by the token; refused without a valid one. */
        public Data.User user() throws Refusal {
            String token = params.get("token");
            for (Data.User u : server.data.users) {
                if (token != null && token.equals(u.token) && !u.cancelled) {
                    return u;
                }
            }
            throw new Refusal(401, "请先登录");
        }
    }

    public final Data data;
    public final OssServer oss = new OssServer();
    /** Every request received, newest last: path and fields. */
    public final List<Map<String, String>> received = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UserRoutes.register(this);
        DynamicRoutes.register(this);
        MineRoutes.register(this);
        GiftRoutes.register(this);
        PublishRoutes.register(this);
        RoomRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put("/" + path, route);
    }

    /** The route served at path now. */
    public Route routeAt(String path) {
        return routes.get("/" + path);
    }

    /** Starts on 127.0.0.1 and points the app's base URL at it. */
    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::dispatch);
        http.start();
        oss.start();
        BaseNetWorkAllApi.baseUrlIP = baseUrl();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The address this server serves a file of files/ at. */
    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    public void stop() {
        http.stop(0);
        try {
            oss.stop();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Map<String, String> seen = new LinkedHashMap<>(params);
        seen.put("path", path);
        synchronized (this) {
            received.add(seen);
        }
        if (path.startsWith("/files/")) {
            serveFile(exchange, path.substring("/files/".length()));
            return;
        }
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "text/plain", "no route " + path);
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (this) {
            try {
                Object result = route.handle(new Req(params, this));
                boolean message = result instanceof Message;
                envelope.put("code", 0);
                envelope.put("msg", message ? ((Message) result).msg : "成功");
                envelope.put("data", message ? null : result);
            } catch (Refusal refusal) {
                envelope.put("code", refusal.code);
                envelope.put("msg", refusal.getMessage());
                envelope.put("data", null);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope));
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] uploaded = name.startsWith("oss/") ? oss.objects.get(name.substring("oss/".length())) : null;
        try (InputStream in = uploaded != null ? null : StubServer.class.getResourceAsStream("/files/" + name)) {
            if (uploaded == null && (in == null || name.contains(".."))) {
                send(exchange, 404, "text/plain", "no file " + name);
                return;
            }
            byte[] bytes = uploaded != null ? uploaded : readAll(in);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

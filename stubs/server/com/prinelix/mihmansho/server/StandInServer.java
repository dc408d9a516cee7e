// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: a small working replacement
// on the JDK's HttpServer that answers the app's calls from its own data, in the shapes of the app's Model classes.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves /myapi/v1/&lt;endpoint&gt; (GET and POST; query, form and multipart parameters) and /files/&lt;name&gt;.
 * Each area (AccountApi, BrowseApi, DetailApi, ...) registers its endpoints with {@link #on}.
 */
public class StandInServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    static final String API = "/myapi/v1/";

    /** One endpoint: gets the request, returns the answer's fields (a JsonObject) or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** An error answer: errorCode, errorDescription and any extra fields (e.g. PgwSite for 1005). */
    public static class Fail extends RuntimeException {
        final int code;
        final Object[] extra;

        public Fail(int code, String description, Object... extra) {
            super(description);
            this.code = code;
            this.extra = extra;
        }
    }

    /** A file, web page or redirect answer (a download, a web form) instead of JSON. */
    public static final class Raw {
        final String type, location;
        final byte[] bytes;

        public Raw(String type, byte[] bytes, String location) {
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }
    }

    private static final class Route {
        final Class<?> model;
        final Handler handler;

        Route(Class<?> model, Handler handler) {
            this.model = model;
            this.handler = handler;
        }
    }

    /** A web page of the server (the chat and contact links the app opens in its web views). */
    public interface Page {
        String html(Req q) throws Exception;
    }

    private final Map<String, Route> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Page> pages = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Set<String> warned = new HashSet<>();
    private final Data data;
    private HttpServer http;

    public StandInServer(String seedPath) throws IOException {
        data = new Data(seedPath);
        new AccountApi(this);
        new BrowseApi(this);
        new DetailApi(this);
        new BookingApi(this);
        new HostApi(this);
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static StandInServer start(int port, String seedPath) throws IOException {
        StandInServer s = new StandInServer(seedPath);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        System.out.println("[server] stand-in server on " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_SEED);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/myapi/v1/", the app's Retrofit base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** An absolute URL for a path kept in the data ("files/x.png"); absolute URLs stay as they are. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return "http://127.0.0.1:" + port() + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    public Data data() {
        return data;
    }

    /** Registers an endpoint; its answers are read back through {@code model}, the class the app parses. */
    public void on(String endpoint, Class<?> model, Handler handler) {
        routes.put(endpoint, new Route(model, handler));
    }

    /** Registers a web page served at /web/&lt;name&gt;. */
    public void page(String name, Page page) {
        pages.put(name, page);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/web/") && pages.containsKey(path.substring(5))) {
                String html;
                synchronized (data) {
                    html = pages.get(path.substring(5)).html(new Req(this, ex, body(ex)));
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route r = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
            if (r == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req(this, ex, body(ex));
            JsonObject answer;
            synchronized (data) {
                try {
                    Object out = r.handler.handle(q);
                    if (out instanceof Raw) {
                        if (((Raw) out).location != null) ex.getResponseHeaders().set("Location", ((Raw) out).location);
                        send(ex, ((Raw) out).location == null ? 200 : 302, ((Raw) out).type, ((Raw) out).bytes);
                        return;
                    }
                    answer = J.tree(out).getAsJsonObject();
                    if (!answer.has("errorCode")) answer.addProperty("errorCode", 0);
                } catch (Fail f) {
                    answer = J.o(f.extra);
                    answer.addProperty("errorCode", f.code);
                    answer.addProperty("errorDescription", f.getMessage());
                }
            }
            System.out.println("[server] " + ex.getRequestMethod() + " " + path.substring(API.length()) + " -> " + answer.get("errorCode"));
            send(ex, 200, "application/json; charset=utf-8", render(r.model, answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Reads the answer into the app's model class, gives absent value-type fields their defaults, writes it out. */
    private String render(Class<?> model, JsonObject answer) throws IllegalAccessException {
        if (model == Object.class) return J.GSON.toJson(answer);
        Object m = J.GSON.fromJson(answer, model);
        fill(m, answer, 0);
        JsonElement out = J.GSON.toJsonTree(m);
        dropped(model.getSimpleName(), answer, out);
        return J.GSON.toJson(out);
    }

    /**
     * Like the original server's value types: a field the answer leaves out is 0, false or an empty list
     * (an explicit null stays null).
     */
    private static void fill(Object m, JsonElement tree, int depth) throws IllegalAccessException {
        if (m == null || depth > 12) return;
        if (m instanceof List) {
            List<?> l = (List<?>) m;
            for (int k = 0; k < l.size(); k++)
                fill(l.get(k), tree != null && tree.isJsonArray() && k < tree.getAsJsonArray().size() ? tree.getAsJsonArray().get(k) : null, depth + 1);
            return;
        }
        if (!m.getClass().getName().startsWith("com.prinelix.")) return;
        for (Class<?> c = m.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                SerializedName n = f.getAnnotation(SerializedName.class);
                JsonElement t = tree != null && tree.isJsonObject() ? tree.getAsJsonObject().get(n == null ? f.getName() : n.value()) : null;
                Object v = f.get(m);
                Class<?> type = f.getType();
                if (v == null && t == null) {
                    if (type == List.class || type == ArrayList.class || type == Collection.class) f.set(m, new ArrayList<>());
                    else if (type == Integer.class) f.set(m, 0);
                    else if (type == Boolean.class) f.set(m, false);
                    else if (type == Long.class) f.set(m, 0L);
                    else if (type == Double.class) f.set(m, 0.0);
                    else if (type == Float.class) f.set(m, 0f);
                } else fill(v, t, depth + 1);
            }
    }

    /** Logs (once) a field the server sent that the app's model does not have, so shape drift shows. */
    private void dropped(String where, JsonElement in, JsonElement out) {
        if (in.isJsonObject() && out != null && out.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                JsonElement o = out.getAsJsonObject().get(e.getKey());
                if (o == null) {
                    if (warned.add(where + "." + e.getKey()))
                        System.err.println("[server] " + where + " has no field " + e.getKey());
                } else dropped(where + "." + e.getKey(), e.getValue(), o);
            }
        } else if (in.isJsonArray() && out != null && out.isJsonArray() && in.getAsJsonArray().size() > 0
                && out.getAsJsonArray().size() > 0) {
            dropped(where + "[]", in.getAsJsonArray().get(0), out.getAsJsonArray().get(0));
        }
    }

    /** Uploaded files from the data; other names get a generated picture (SVG for .svg, else PNG). */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b = data.files().get(name);
        if (b != null) {
            send(ex, 200, name.endsWith(".svg") ? "image/svg+xml" : "image/png", b);
            return;
        }
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        if (name.endsWith(".svg")) {
            String svg = String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\" viewBox=\"0 0 24 24\">"
                    + "<circle cx=\"12\" cy=\"12\" r=\"9\" fill=\"#%06x\"/></svg>", c.getRGB() & 0xffffff);
            send(ex, 200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (y < 32 ? c : c.darker()).getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** One call: its parameters (query, form and multipart, names matched without case), files and headers. */
    public static class Req {
        private final StandInServer server;
        private final Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final Map<String, List<byte[]>> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final HttpExchange ex;

        Req(StandInServer server, HttpExchange ex, byte[] body) {
            this.server = server;
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1));
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int e = kv.indexOf('=');
                String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
                add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void add(String k, String v) {
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private void multipart(byte[] b, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int i = find(b, sep, 0);
            while (i >= 0) {
                int start = i + sep.length + 2;
                int next = find(b, sep, start);
                int head = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) return;
                String h = new String(b, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                if (name.find()) {
                    if (file.find()) {
                        files.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(content);
                        add(name.group(1), file.group(1));
                    } else add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                i = next;
            }
        }

        private static int find(byte[] b, byte[] p, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
                for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
                return i;
            }
            return -1;
        }

        public StandInServer server() {
            return server;
        }

        public Data data() {
            return server.data;
        }

        public String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return params.containsKey(name) && !params.get(name).get(0).isEmpty();
        }

        /** Whether the call sent the parameter at all, even empty. */
        public boolean sent(String name) {
            return params.containsKey(name);
        }

        /** The parameter's (first) value, or "" when absent. */
        public String s(String name) {
            List<String> v = params.get(name);
            return v == null ? "" : v.get(0).trim();
        }

        public int i(String name, int def) {
            try {
                return has(name) ? Integer.parseInt(s(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long l(String name, long def) {
            try {
                return has(name) ? Long.parseLong(s(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String name, double def) {
            try {
                return has(name) ? Double.parseDouble(s(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean b(String name) {
            return s(name).equalsIgnoreCase("true");
        }

        /** A repeated parameter (Retrofit sends a list as Tag=1&amp;Tag=2), also accepting "1,2". */
        public List<Integer> ints(String name) {
            List<Integer> l = new ArrayList<>();
            for (String v : params.getOrDefault(name, new ArrayList<>()))
                for (String p : v.replaceAll("[\\[\\]]", "").split(","))
                    if (p.trim().matches("-?\\d+")) l.add(Integer.parseInt(p.trim()));
            return l;
        }

        /** Every value of a repeated parameter (Retrofit sends a list as Dates=a&amp;Dates=b). */
        public List<String> all(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        public byte[] file(String name) {
            return files.containsKey(name) ? files.get(name).get(0) : null;
        }

        /** Every file sent under a part name (several images go as repeated "Image" parts). */
        public List<byte[]> files(String name) {
            return files.getOrDefault(name, new ArrayList<>());
        }

        /** The user whose Token this call carries, or null. */
        public JsonObject user() {
            return server.data.userByToken(header("Token"));
        }

        /** The caller's user; a call that needs a login answers 1001 without one. */
        public JsonObject needUser() {
            JsonObject u = user();
            if (u == null) throw new Fail(1001, "لطفا دوباره وارد حساب کاربری خود شوید");
            return u;
        }

        public int userId() {
            JsonObject u = user();
            return u == null ? 0 : J.i(u, "Id");
        }
    }
}

// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: its data, in memory.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data: the seed file's collections (States, Cities, Regions, Users, Products, Menus, ...) as
 * JsonObjects, plus what calls add (Sessions, Codes, Comments, Favorites, Messages, uploads). Every change stays.
 * A "DayOffset" ("EndDayOffset", ...) in the seed becomes a "Date" ("EndDate", ...; yyyy-MM-dd) counted from the day the server starts, and so does a
 * "+N" key of a "Calendar".
 */
public class Data {
    private final JsonObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final LocalDate today = LocalDate.now();

    Data(String seedPath) throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        dates(db);
    }

    private void dates(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) dates(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet()))
            if (k.endsWith("DayOffset")) o.addProperty(k.replace("DayOffset", "Date"), today.plusDays(o.remove(k).getAsInt()).toString());
        JsonObject cal = J.obj(o, "Calendar");
        if (cal != null) {
            JsonObject byDate = new JsonObject();
            for (Map.Entry<String, JsonElement> x : cal.entrySet())
                byDate.add(x.getKey().matches("[+-]?\\d+") ? today.plusDays(Integer.parseInt(x.getKey().replace("+", ""))).toString() : x.getKey(), x.getValue());
            o.add("Calendar", byDate);
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) dates(x.getValue());
    }

    public LocalDate today() {
        return today;
    }

    /** The whole data, for reading and for areas that keep their own collections. */
    public JsonObject db() {
        return db;
    }

    public JsonObject settings() {
        return J.obj(db, "Settings");
    }

    public List<JsonObject> list(String collection) {
        return J.objs(db, collection);
    }

    public JsonObject byId(String collection, int id) {
        for (JsonObject o : list(collection)) if (J.i(o, "Id") == id) return o;
        return null;
    }

    /** Adds to a collection, giving the next Id when the object has none. */
    public JsonObject add(String collection, JsonObject o) {
        if (!J.has(o, "Id")) {
            int max = 0;
            for (JsonObject x : list(collection)) max = Math.max(max, J.i(x, "Id"));
            o.addProperty("Id", max + 1);
        }
        J.arr(db, collection).add(o);
        return o;
    }

    public boolean remove(String collection, JsonObject o) {
        return J.arr(db, collection).remove(o);
    }

    public Map<String, byte[]> files() {
        return files;
    }

    /** Keeps an upload; answers its path ("files/&lt;name&gt;"), which the server serves. */
    public String saveFile(String prefix, String ext, byte[] bytes) {
        String name = prefix + "-" + (files.size() + 1) + "." + ext;
        files.put(name, bytes);
        return "files/" + name;
    }

    public JsonObject user(int id) {
        return byId("Users", id);
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : list("Users")) if (J.s(u, "Mobile").equals(mobile)) return u;
        return null;
    }

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject s : list("Sessions")) if (J.s(s, "Token").equals(token)) return user(J.i(s, "UserId"));
        return null;
    }

    /** Opens a session for the user; answers its token. */
    public String login(JsonObject user, String ucode) {
        String token = UUID.randomUUID().toString().replace("-", "");
        add("Sessions", J.o("Token", token, "UserId", J.i(user, "Id"), "Ucode", ucode));
        return token;
    }

    public void logout(String token) {
        JsonArray a = J.arr(db, "Sessions");
        for (int k = a.size() - 1; k >= 0; k--)
            if (J.s(a.get(k).getAsJsonObject(), "Token").equals(token)) a.remove(k);
    }

    /** Sends (writes to the log) a fresh 5-digit code for a mobile under a ucode; answers the Codes entry. */
    public JsonObject sendCode(String mobile, String ucode, boolean voice) {
        JsonObject c = code(ucode);
        if (c == null) c = add("Codes", J.o("Ucode", ucode == null || ucode.isEmpty() ? UUID.randomUUID().toString() : ucode));
        c.addProperty("Mobile", mobile);
        c.addProperty("Code", String.format("%05d", random.nextInt(100000)));
        c.addProperty("Verified", false);
        System.out.println("[server] " + (voice ? "voice call" : "SMS") + " to " + mobile + ": code " + J.s(c, "Code"));
        return c;
    }

    public JsonObject code(String ucode) {
        if (ucode == null || ucode.isEmpty()) return null;
        for (JsonObject c : list("Codes")) if (J.s(c, "Ucode").equals(ucode)) return c;
        return null;
    }

    /** The last code the server "sent" to a mobile, or null. */
    public String lastCode(String mobile) {
        String last = null;
        for (JsonObject c : list("Codes")) if (J.s(c, "Mobile").equals(mobile)) last = J.s(c, "Code");
        return last;
    }

    public JsonObject product(int id) {
        return byId("Products", id);
    }

    public String name(String collection, int id) {
        JsonObject o = byId(collection, id);
        return o == null ? "" : J.s(o, "Name");
    }

    /** Negative when version a is older than b ("1.4.1" &lt; "1.10.0"). */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length && x[k].matches("\\d+") ? Integer.parseInt(x[k]) : 0;
            int q = k < y.length && y[k].matches("\\d+") ? Integer.parseInt(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}

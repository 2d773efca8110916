// Stand-in of the app's backend: the in-memory data of all stand-in hosts, loaded from the seed
// file, plus the small helpers (ids, dates, access rules) the handlers share.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    JsonObject settings = new JsonObject();
    final List<JsonObject> clients = new ArrayList<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> bikeTypes = new LinkedHashMap<>();
    final List<JsonObject> articleNumbers = new ArrayList<>();
    final Map<Integer, JsonObject> bikes = new LinkedHashMap<>();
    final List<JsonObject> unregistered = new ArrayList<>();
    final Map<Integer, JsonObject> states = new HashMap<>();
    final List<JsonObject> locations = new ArrayList<>();
    final List<JsonObject> battery = new ArrayList<>();
    final List<JsonObject> health = new ArrayList<>();
    final Map<Integer, JsonObject> geofences = new LinkedHashMap<>();
    final Map<Integer, JsonObject> rides = new LinkedHashMap<>();
    final List<JsonObject> invites = new ArrayList<>();
    final Map<Integer, JsonObject> dealers = new LinkedHashMap<>();
    final List<JsonObject> partners = new ArrayList<>();
    final Map<Integer, JsonObject> theftCases = new LinkedHashMap<>();
    final Map<String, JsonObject> contentPages = new LinkedHashMap<>();
    final List<JsonObject> activities = new ArrayList<>();
    final Map<Integer, Set<String>> dismissed = new HashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> subscriptions = new LinkedHashMap<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> recoveries = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    JsonObject status = new JsonObject();
    private final Map<String, Integer> lastIds = new HashMap<>();

    /** Base URLs of the running hosts, filled in by BackendStandIn (upload download_url etc.). */
    final Map<String, String> urls = new LinkedHashMap<>();

    static Store load(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        Store s = new Store();
        if (seed.has("settings")) s.settings = seed.getAsJsonObject("settings");
        if (seed.has("status")) s.status = seed.getAsJsonObject("status");
        for (JsonObject o : list(seed, "clients")) s.clients.add(o);
        for (JsonObject o : list(seed, "users")) s.users.put(o.get("id").getAsInt(), o);
        for (JsonObject o : list(seed, "bike_types")) s.bikeTypes.put(o.get("id").getAsInt(), o);
        s.articleNumbers.addAll(list(seed, "article_numbers"));
        for (JsonObject o : list(seed, "bikes")) s.bikes.put(o.get("id").getAsInt(), o);
        s.unregistered.addAll(list(seed, "unregistered_bikes"));
        for (JsonObject o : list(seed, "bike_states")) s.states.put(o.get("bike_id").getAsInt(), o);
        s.locations.addAll(list(seed, "locations"));
        s.battery.addAll(list(seed, "battery"));
        s.health.addAll(list(seed, "health"));
        for (JsonObject o : list(seed, "geofences")) s.geofences.put(o.get("id").getAsInt(), o);
        for (JsonObject o : list(seed, "rides")) s.rides.put(o.get("id").getAsInt(), o);
        s.invites.addAll(list(seed, "invites"));
        for (JsonObject o : list(seed, "dealers")) s.dealers.put(o.get("id").getAsInt(), o);
        s.partners.addAll(list(seed, "recovery_partners"));
        for (JsonObject o : list(seed, "theft_cases")) s.theftCases.put(o.get("id").getAsInt(), o);
        for (JsonObject o : list(seed, "content_pages")) s.contentPages.put(o.get("id").getAsString(), o);
        s.activities.addAll(list(seed, "activities"));
        for (JsonObject o : list(seed, "products")) s.products.put(o.get("id").getAsInt(), o);
        for (JsonObject o : list(seed, "subscriptions")) s.subscriptions.put(o.get("id").getAsInt(), o);
        s.addresses.addAll(list(seed, "addresses"));
        s.seedIds("user", s.users.keySet());
        s.seedIds("bike", s.bikes.keySet());
        s.seedIds("geofence", s.geofences.keySet());
        s.seedIds("ride", s.rides.keySet());
        s.seedIds("theft", s.theftCases.keySet());
        s.seedIds("subscription", s.subscriptions.keySet());
        int maxLoc = 0;
        for (JsonObject l : s.locations) if (l.has("id")) maxLoc = Math.max(maxLoc, toInt(l.get("id").getAsString()));
        s.lastIds.put("location", maxLoc);
        return s;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private void seedIds(String kind, Set<Integer> ids) {
        lastIds.put(kind, ids.stream().max(Integer::compare).orElse(0));
    }

    int nextId(String kind) {
        int id = lastIds.getOrDefault(kind, 0) + 1;
        lastIds.put(kind, id);
        return id;
    }

    String setting(String key, String dflt) {
        return settings.has(key) ? settings.get(key).getAsString() : dflt;
    }

    int setting(String key, int dflt) {
        return settings.has(key) ? settings.get(key).getAsInt() : dflt;
    }

    // ---- dates ----

    static String fmt(Instant t) {
        return DATE.format(t.atZone(ZoneOffset.UTC));
    }

    static String fmt(Instant t, ZoneId zone) {
        return DATE.format(t.atZone(zone));
    }

    static String now() {
        return fmt(Instant.now());
    }

    /** Parses the app's date form; a '+' that a query decoder turned into a space is put back. */
    static OffsetDateTime parseOffset(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.length() > 19 && t.charAt(19) == ' ') t = t.substring(0, 19) + "+" + t.substring(20);
        try {
            return OffsetDateTime.parse(t, DATE);
        } catch (DateTimeParseException e) {
            try {
                return OffsetDateTime.parse(t);
            } catch (DateTimeParseException e2) {
                try {
                    return Instant.parse(t).atOffset(ZoneOffset.UTC);
                } catch (DateTimeParseException e3) {
                    throw Http.invalid("Invalid date: " + s);
                }
            }
        }
    }

    static Instant parse(String s) {
        OffsetDateTime t = parseOffset(s);
        return t == null ? null : t.toInstant();
    }

    static Instant dateOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? parse(o.get(key).getAsString()) : null;
    }

    static boolean inRange(Instant t, Instant from, Instant till) {
        if (t == null) return false;
        return (from == null || !t.isBefore(from)) && (till == null || !t.isAfter(till));
    }

    // ---- small JSON helpers ----

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Copy without internal keys (leading '_') and secrets. */
    static JsonObject out(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : new ArrayList<>(c.keySet())) if (k.startsWith("_")) c.remove(k);
        for (String k : drop) c.remove(k);
        return c;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key, int dflt) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return dflt;
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return (int) Math.round(o.get(key).getAsDouble());
        }
    }

    static double dbl(JsonObject o, String key, double dflt) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return dflt;
        return o.get(key).getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** Copies every key of patch into target except the listed ones. */
    static void merge(JsonObject target, JsonObject patch, String... protectedKeys) {
        Set<String> skip = new HashSet<>(List.of(protectedKeys));
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            if (!skip.contains(e.getKey()) && !e.getKey().startsWith("_")) target.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static List<JsonObject> byBike(List<JsonObject> items, int bikeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (intOf(o, "bike_id", -1) == bikeId) out.add(o);
        return out;
    }

    static Comparator<JsonObject> byDate(String key) {
        return Comparator.comparing(o -> {
            Instant t = dateOf(o, key);
            return t == null ? Instant.EPOCH : t;
        });
    }

    /** The pagination envelope of the app. */
    static JsonObject envelope(List<JsonObject> all, Integer offset, Integer limit, List<String> filterFields, List<String> orderFields, JsonArray filters, JsonArray orders) {
        int from = Math.max(0, offset == null ? 0 : offset);
        int to = limit == null ? all.size() : Math.min(all.size(), from + Math.max(0, limit));
        JsonObject env = new JsonObject();
        env.add("data", array(from >= all.size() ? List.of() : all.subList(from, Math.max(from, to))));
        env.add("filers", filters == null ? new JsonArray() : filters);
        JsonObject meta = new JsonObject();
        JsonArray ff = new JsonArray();
        filterFields.forEach(ff::add);
        JsonArray of = new JsonArray();
        orderFields.forEach(of::add);
        meta.add("available_filter_fieldnames", ff);
        meta.add("available_order_fieldnames", of);
        meta.addProperty("limit", limit == null ? all.size() : limit);
        meta.addProperty("offset", from);
        meta.addProperty("total_records", all.size());
        env.add("meta", meta);
        env.add("order_clauses", orders == null ? new JsonArray() : orders);
        return env;
    }

    // ---- users and bikes ----

    JsonObject userByName(String username) {
        if (username == null) return null;
        for (JsonObject u : users.values()) {
            if (username.trim().equalsIgnoreCase(str(u, "username"))) return u;
        }
        return null;
    }

    static JsonObject userOut(JsonObject u) {
        // the server stamps the moment the privacy statement was first accepted
        if (bool(u, "privacy_statement_accepted") && !u.has("privacy_statement_accepted_on")) {
            u.addProperty("privacy_statement_accepted_on", now());
        }
        JsonObject o = out(u, "password", "facebook_token", "google_token", "demo");
        if (!o.has("display_name")) o.addProperty("display_name", str(u, "name"));
        if (!o.has("email")) o.addProperty("email", str(u, "username"));
        return o;
    }

    JsonObject basicUser(int userId) {
        JsonObject u = users.get(userId);
        JsonObject b = new JsonObject();
        b.addProperty("id", userId);
        if (u != null) {
            b.addProperty("username", str(u, "username"));
            b.addProperty("display_name", str(u, "display_name") != null ? str(u, "display_name") : str(u, "name"));
            b.addProperty("avatar_url", str(u, "avatar_url"));
        }
        return b;
    }

    JsonObject invite(int bikeId, int userId) {
        for (JsonObject i : invites) {
            if (intOf(i, "bike_id", -1) == bikeId && intOf(i, "user_id", -1) == userId) return i;
        }
        return null;
    }

    static boolean isOwner(JsonObject bike, JsonObject user) {
        return intOf(bike, "user_id", -1) == intOf(user, "id", -2);
    }

    boolean canSee(JsonObject bike, JsonObject user) {
        if (isOwner(bike, user)) return true;
        JsonObject i = invite(intOf(bike, "id", -1), intOf(user, "id", -2));
        return i != null && "accepted".equals(str(i, "invite_status"));
    }

    /** The bike if the user may see it, else 404 (the app then drops it locally). */
    JsonObject bikeFor(JsonObject user, int bikeId) {
        JsonObject b = bikes.get(bikeId);
        if (b == null || !canSee(b, user)) throw Http.notFound();
        return b;
    }

    JsonObject ownedBike(JsonObject user, int bikeId) {
        JsonObject b = bikeFor(user, bikeId);
        if (!isOwner(b, user)) throw Http.forbidden("Only the owner of the bike may do this");
        return b;
    }

    boolean isDemo(JsonObject user) {
        return bool(user, "demo");
    }

    JsonObject state(int bikeId) {
        return states.computeIfAbsent(bikeId, id -> {
            JsonObject s = new JsonObject();
            s.addProperty("bike_id", id);
            return s;
        });
    }

    String baseUrl(String host) {
        return urls.getOrDefault(host, "http://127.0.0.1/");
    }
}

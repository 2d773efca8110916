// Stand-in of the app's backend: bikes (list, register, search, patch, remove), reported state,
// battery, locations, health, bike types, geofences and invites of the api host.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import standin.backend.Http.ApiError;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

final class Bikes {
    private static final Set<String> NOTIFICATION_KEYS = Set.of("lowbattery", "highspeed", "moving", "motion");
    private static final String[] BIKE_PROTECTED = {"id", "user_id", "imei", "activation_code", "frame_number", "blepass",
            "article_number", "bike_type_id", "is_requesting_user_owner", "owning_user", "linked_users", "last_location",
            "geofences", "invite_code_uri", "invite_code", "ride_in_progress", "current_ride_user_id", "creation_date",
            "odometer", "type", "is_stolen", "active_state"};

    private final Store s;
    private final Rides rides;
    private final SecureRandom random = new SecureRandom();

    Bikes(Store store, Rides rides) {
        this.s = store;
        this.rides = rides;
        for (JsonObject g : store.geofences.values()) if (!g.has("boundaries")) fillBoundaries(g);
    }

    Reply route(Req r, JsonObject me) {
        // bike types
        if (r.is("GET", "bike-type/article-number/*")) return articleNumber(r.p[0]);
        if (r.is("GET", "bike-type/*")) {
            JsonObject t = s.bikeTypes.get(r.intP(0));
            if (t == null) throw Http.notFound();
            return Reply.json(Store.out(t));
        }
        // geofences by geofence id
        if (r.is("GET", "bike/geofence/*/stats")) return geofenceStats(r, me, r.intP(0));
        if (r.is("GET", "bike/geofence/*")) return Reply.json(Store.out(geofence(me, r.intP(0))));
        if (r.is("PATCH", "bike/geofence/*")) return patchGeofence(r, me, r.intP(0));
        // bikes
        if (r.is("GET", "bike/search")) return search(r.q("activation_code"), me);
        if (r.is("GET", "bike")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.bikes.values()) if (s.canSee(b, me)) out.add(bikeOut(b, me));
            return Reply.json(Store.array(out));
        }
        if (r.is("POST", "bike")) return register(r.json(), me);
        if (r.is("GET", "bike/*")) return Reply.json(bikeOut(s.bikeFor(me, r.intP(0)), me));
        if (r.is("PATCH", "bike/*")) return patchBike(r.json(), me, r.intP(0));
        if (r.is("GET", "bike/*/state")) {
            s.bikeFor(me, r.intP(0));
            JsonArray a = new JsonArray();
            a.add(Store.out(s.state(r.intP(0)), "bike_id", "current", "full_charge_indication", "last_battery_update"));
            return Reply.json(a);
        }
        if (r.is("POST", "bike/*/state")) return setState(r.json(), me, r.intP(0));
        if (r.is("GET", "bike/*/battery")) {
            s.bikeFor(me, r.intP(0));
            return Reply.json(inRange(Store.byBike(s.battery, r.intP(0)), "date", r));
        }
        if (r.is("GET", "bike/*/battery/current-state")) return currentBattery(me, r.intP(0));
        if (r.is("GET", "bike/*/location")) {
            s.bikeFor(me, r.intP(0));
            return Reply.json(inRange(Store.byBike(s.locations, r.intP(0)), "date", r));
        }
        if (r.is("GET", "bike/*/health")) {
            s.bikeFor(me, r.intP(0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : Store.byBike(s.health, r.intP(0))) out.add(Store.out(h, "bike_id"));
            return Reply.json(Store.array(out));
        }
        // geofences by bike
        if (r.is("GET", "bike/*/geofence")) {
            s.bikeFor(me, r.intP(0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : activeGeofences(r.intP(0))) out.add(Store.out(g));
            return Reply.json(Store.array(out));
        }
        if (r.is("POST", "bike/*/geofence")) return createGeofence(r.json(), me, r.intP(0));
        // invites
        if (r.is("GET", "bike/*/invite")) return listInvites(r, me, r.intP(0));
        if (r.is("GET", "bike/*/invite/*")) return Reply.json(inviteOut(inviteFor(me, r.intP(0), r.p[1])));
        if (r.is("PATCH", "bike/*/invite/*")) return patchInvite(r.json(), me, r.intP(0), r.p[1]);
        if (r.is("POST", "bike/*/invite-code")) {
            JsonObject b = s.ownedBike(me, r.intP(0));
            b.addProperty("invite_code", newCode());
            return Reply.json(bikeOut(b, me));
        }
        if (r.is("DELETE", "bike/*/invite-code")) {
            s.ownedBike(me, r.intP(0)).remove("invite_code");
            return Reply.empty();
        }
        return null;
    }

    // ---- bikes ----

    JsonObject bikeOut(JsonObject bike, JsonObject me) {
        int id = bike.get("id").getAsInt();
        int owner = Store.intOf(bike, "user_id", -1);
        boolean isOwner = Store.isOwner(bike, me);
        JsonObject o = Store.out(bike, "invite_code");
        o.addProperty("is_requesting_user_owner", isOwner);
        o.add("owning_user", s.basicUser(owner));
        JsonArray linked = new JsonArray();
        for (JsonObject i : s.invites) {
            if (Store.intOf(i, "bike_id", -1) == id && "accepted".equals(Store.str(i, "invite_status"))) {
                linked.add(s.basicUser(Store.intOf(i, "user_id", -1)));
            }
        }
        o.add("linked_users", linked);
        List<JsonObject> locs = Store.byBike(s.locations, id);
        locs.sort(Store.byDate("date"));
        if (!locs.isEmpty()) o.add("last_location", Store.out(locs.get(locs.size() - 1)));
        JsonObject st = s.states.get(id);
        if (st != null && st.has("odometer")) o.add("odometer", st.get("odometer"));
        JsonArray fences = new JsonArray();
        for (JsonObject g : activeGeofences(id)) fences.add(Store.out(g));
        o.add("geofences", fences);
        String code = Store.str(bike, "invite_code");
        if (isOwner && code != null) o.addProperty("invite_code_uri", s.setting("invite_code_uri_prefix", "i/") + code);
        JsonObject type = s.bikeTypes.get(Store.intOf(bike, "bike_type_id", -1));
        if (type != null) o.addProperty("type", Store.str(type, "name"));
        JsonObject open = rides.openRide(id);
        o.addProperty("ride_in_progress", open != null);
        if (open != null) o.addProperty("current_ride_user_id", Store.intOf(open, "user_id", 0));
        return o;
    }

    private JsonObject findUnregistered(String code, String frame, String imei) {
        for (JsonObject u : s.unregistered) {
            if (code != null && (code.equalsIgnoreCase(Store.str(u, "activation_code")) || code.equalsIgnoreCase(Store.str(u, "frame_number")))) return u;
            if (frame != null && frame.equalsIgnoreCase(Store.str(u, "frame_number"))) return u;
            if (code == null && frame == null && imei != null && imei.equals(Store.str(u, "imei"))) return u;
        }
        return null;
    }

    private Reply search(String code, JsonObject me) {
        JsonArray out = new JsonArray();
        if (code != null && !code.isBlank()) {
            // A frame-number-only bike that the dealer registered to the asking user is found by
            // its frame number too, so that its registration goes on with the Bluetooth pairing.
            List<JsonObject> candidates = new ArrayList<>(s.unregistered);
            for (JsonObject b : s.bikes.values()) {
                JsonObject t = s.bikeTypes.get(Store.intOf(b, "bike_type_id", -1));
                if (Store.isOwner(b, me) && t != null && "frame_number_only_flow".equals(Store.str(t, "registration_flow"))
                        && code.trim().equalsIgnoreCase(Store.str(b, "frame_number"))) candidates.add(b);
            }
            for (JsonObject u : candidates) {
                if (code.trim().equalsIgnoreCase(Store.str(u, "activation_code")) || code.trim().equalsIgnoreCase(Store.str(u, "frame_number"))) {
                    JsonObject o = new JsonObject();
                    JsonObject params = new JsonObject();
                    params.addProperty("frame_number", Store.str(u, "frame_number"));
                    params.addProperty("activation_code", code.trim().equalsIgnoreCase(Store.str(u, "activation_code")) ? Store.str(u, "activation_code") : null);
                    o.add("params", params);
                    String imei = Store.str(u, "imei");
                    if (imei != null) o.addProperty("imei_first_digits", imei.substring(0, Math.max(0, imei.length() - s.setting("imei_hidden_digits", 5))));
                    o.addProperty("bike_type_id", Store.intOf(u, "bike_type_id", -1));
                    out.add(o);
                }
            }
        }
        return Reply.json(out);
    }

    private Reply register(JsonObject body, JsonObject me) {
        String code = trimmed(Store.str(body, "activation_code"));
        String frame = trimmed(Store.str(body, "frame_number"));
        String imei = trimmed(Store.str(body, "imei"));
        if (code == null && frame == null && imei == null) {
            throw Http.invalid("Failed Validation").with("validation_messages", validation("activation_code", "isEmpty", "Value is required and can't be empty"));
        }
        JsonObject u = findUnregistered(code, frame, imei);
        if (u == null) {
            for (JsonObject b : s.bikes.values()) {
                if (code != null && (code.equalsIgnoreCase(Store.str(b, "activation_code")) || code.equalsIgnoreCase(Store.str(b, "frame_number")))) {
                    throw Http.invalid("error.api.bike.already-registered");
                }
            }
            throw Http.notFound();
        }
        JsonObject type = s.bikeTypes.get(Store.intOf(u, "bike_type_id", -1));
        String flow = Store.str(type, "registration_flow");
        if ("imei_flow".equals(flow) && (imei == null || !imei.equals(Store.str(u, "imei")))) {
            throw Http.invalid("error.api.bike.imei-mismatch");
        }
        if ("booklet_flow".equals(flow) && (code == null || !code.equalsIgnoreCase(Store.str(u, "activation_code")))) {
            throw Http.invalid("error.api.bike.activation-code-mismatch");
        }
        int id = s.nextId("bike");
        JsonObject b = Store.copy(u);
        b.remove("state");
        b.addProperty("id", id);
        b.addProperty("user_id", me.get("id").getAsInt());
        String name = trimmed(Store.str(body, "name"));
        b.addProperty("name", name != null ? name : type != null ? Store.str(type, "name") : "Bike");
        if (Store.str(body, "key_number") != null) b.addProperty("key_number", Store.str(body, "key_number"));
        b.addProperty("creation_date", Store.now());
        b.addProperty("active_state", 0);
        for (String k : NOTIFICATION_KEYS) if (!b.has(k)) b.addProperty(k, false);
        if (!b.has("is_stolen")) b.addProperty("is_stolen", false);
        if (!b.has("sos")) b.addProperty("sos", false);
        b.add("_seed", Store.copy(u));
        s.bikes.put(id, b);
        JsonObject st = u.has("state") ? Store.copy(u.getAsJsonObject("state")) : new JsonObject();
        st.addProperty("bike_id", id);
        s.states.put(id, st);
        s.unregistered.remove(u);
        return Reply.json(201, bikeOut(b, me));
    }

    private Reply patchBike(JsonObject body, JsonObject me, int id) {
        JsonObject b = s.bikeFor(me, id);
        boolean owner = Store.isOwner(b, me);
        if (body.has("active_state") && Store.intOf(body, "active_state", 0) == 2) {
            JsonObject out = bikeOut(b, me);
            out.addProperty("active_state", 2);
            if (owner) {
                s.bikes.remove(id);
                s.invites.removeIf(i -> Store.intOf(i, "bike_id", -1) == id);
                s.states.remove(id);
                if (b.has("_seed")) s.unregistered.add(b.getAsJsonObject("_seed"));
            } else {
                JsonObject inv = s.invite(id, me.get("id").getAsInt());
                inv.addProperty("invite_status", "revoked");
                inv.addProperty("status_changed_on", Store.now());
            }
            return Reply.json(out);
        }
        if (s.isDemo(me)) throw Http.invalid("error.api.patch.isdemoaccount");
        for (String k : body.keySet()) {
            if (!owner && !NOTIFICATION_KEYS.contains(k) && !k.equals("id")) throw Http.forbidden("Only the owner of the bike may change " + k);
        }
        if (body.has("dealer_id")) {
            JsonElement d = body.get("dealer_id");
            if (d.isJsonNull() || d.getAsInt() == 0) {
                body.add("dealer_id", JsonNull.INSTANCE);
            } else if (!s.dealers.containsKey(d.getAsInt())) {
                throw Http.notFound();
            }
        }
        Store.merge(b, body, BIKE_PROTECTED);
        return Reply.json(bikeOut(b, me));
    }

    private Reply setState(JsonObject body, JsonObject me, int id) {
        JsonObject b = s.bikeFor(me, id);
        JsonObject features = s.bikeTypes.containsKey(Store.intOf(b, "bike_type_id", -1))
                ? s.bikeTypes.get(Store.intOf(b, "bike_type_id", -1)).getAsJsonObject("features") : null;
        JsonObject st = s.state(id);
        JsonObject out = new JsonObject();
        for (String k : body.keySet()) {
            String feature;
            switch (k) {
                case "ecu_locked": feature = "ecu_lock"; break;
                case "erl_locked": feature = "erl_lock"; break;
                case "powered_on": feature = "power_toggle"; break;
                case "light_on": feature = "light_toggle"; break;
                default: throw Http.invalid("Failed Validation").with("validation_messages", validation(k, "unknown", "Unknown state " + k));
            }
            if (features != null && features.has(feature) && !features.get(feature).getAsBoolean()) {
                throw Http.invalid("error.api.bike.feature-not-supported");
            }
            JsonElement v = body.get(k);
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isBoolean()) {
                throw Http.invalid("Failed Validation").with("validation_messages", validation(k, "notBoolean", "A boolean is expected"));
            }
            st.add(k, v);
            out.add(k, v);
        }
        return Reply.json(out);
    }

    private Reply currentBattery(JsonObject me, int id) {
        s.bikeFor(me, id);
        JsonObject st = s.state(id);
        List<JsonObject> points = Store.byBike(s.battery, id);
        points.sort(Store.byDate("date"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"current", "battery_percentage", "last_full_charge", "charging", "range", "full_charge_indication", "last_battery_update"}) {
            if (st.has(k)) o.add(k, st.get(k));
        }
        if (!o.has("last_battery_update") && !points.isEmpty()) o.add("last_battery_update", points.get(points.size() - 1).get("date"));
        if (!o.has("battery_percentage") && !points.isEmpty()) o.add("battery_percentage", points.get(points.size() - 1).get("battery_percentage"));
        return Reply.json(o);
    }

    private Reply articleNumber(String b64) {
        String article;
        try {
            article = new String(Base64.getMimeDecoder().decode(b64.trim()), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            throw Http.notFound();
        }
        for (JsonObject a : s.articleNumbers) {
            if (article.equals(Store.str(a, "article_number"))) {
                JsonObject o = new JsonObject();
                o.addProperty("article_number", article);
                o.addProperty("article_number_url_encoded", URLEncoder.encode(b64.trim(), StandardCharsets.UTF_8));
                o.addProperty("bike_type_id", Store.intOf(a, "bike_type_id", -1));
                return Reply.json(o);
            }
        }
        throw Http.notFound();
    }

    // ---- geofences ----

    private List<JsonObject> activeGeofences(int bikeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.geofences.values()) {
            if (Store.intOf(g, "bike_id", -1) == bikeId && Store.intOf(g, "active_state", 0) != 2) out.add(g);
        }
        return out;
    }

    private JsonObject geofence(JsonObject me, int id) {
        JsonObject g = s.geofences.get(id);
        if (g == null || Store.intOf(g, "active_state", 0) == 2) throw Http.notFound();
        s.bikeFor(me, Store.intOf(g, "bike_id", -1));
        return g;
    }

    private static JsonArray circle(double lat, double lon, double radiusM, int n) {
        JsonArray a = new JsonArray();
        double dLat = radiusM / 111_320.0;
        double dLon = radiusM / (111_320.0 * Math.max(0.01, Math.cos(Math.toRadians(lat))));
        for (int i = 0; i <= n; i++) {
            double ang = 2 * Math.PI * (i % n) / n;
            JsonObject p = new JsonObject();
            p.addProperty("lat", lat + dLat * Math.sin(ang));
            p.addProperty("lon", lon + dLon * Math.cos(ang));
            a.add(p);
        }
        return a;
    }

    private static void checkGeofence(JsonObject g) {
        JsonObject c = g.has("center") && g.get("center").isJsonObject() ? g.getAsJsonObject("center") : null;
        if (c == null || !c.has("lat") || !c.has("lon")) {
            throw Http.invalid("Failed Validation").with("validation_messages", validation("center", "isEmpty", "A center is required"));
        }
        if (Store.intOf(g, "radius", 0) <= 0) {
            throw Http.invalid("Failed Validation").with("validation_messages", validation("radius", "notGreaterThan", "The radius must be greater than 0"));
        }
    }

    private static void fillBoundaries(JsonObject g) {
        JsonObject c = g.getAsJsonObject("center");
        g.add("boundaries", circle(c.get("lat").getAsDouble(), c.get("lon").getAsDouble(), Store.intOf(g, "radius", 0), 36));
    }

    private Reply createGeofence(JsonObject body, JsonObject me, int bikeId) {
        s.ownedBike(me, bikeId);
        checkGeofence(body);
        JsonObject g = Store.copy(body);
        int id = s.nextId("geofence");
        g.addProperty("id", id);
        g.addProperty("bike_id", bikeId);
        if (!g.has("active_state") || g.get("active_state").isJsonNull()) g.addProperty("active_state", 0);
        if (!g.has("boundaries") || g.get("boundaries").isJsonNull()) fillBoundaries(g);
        s.geofences.put(id, g);
        return Reply.json(201, Store.out(g));
    }

    private Reply patchGeofence(Req r, JsonObject me, int id) {
        JsonObject g = geofence(me, id);
        s.ownedBike(me, Store.intOf(g, "bike_id", -1));
        JsonObject body = r.json();
        JsonObject next = Store.copy(g);
        Store.merge(next, body, "id", "bike_id");
        if (Store.intOf(next, "active_state", 0) != 2) {
            checkGeofence(next);
            if (!body.has("boundaries") && (body.has("center") || body.has("radius"))) fillBoundaries(next);
        }
        s.geofences.put(id, next);
        return Reply.json(Store.out(next));
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        return meters(lat1, lon1, lat2, lon2);
    }

    /** Entries = moves of the bike's stored locations from outside to inside the circle. */
    private Reply geofenceStats(Req r, JsonObject me, int id) {
        JsonObject g = geofence(me, id);
        Instant from = Store.parse(r.q("from"));
        Instant till = Store.parse(r.q("till"));
        JsonObject c = g.getAsJsonObject("center");
        double radius = Store.intOf(g, "radius", 0);
        List<JsonObject> locs = Store.byBike(s.locations, Store.intOf(g, "bike_id", -1));
        locs.sort(Store.byDate("date"));
        int all = 0;
        int span = 0;
        Boolean wasInside = null;
        for (JsonObject l : locs) {
            boolean inside = meters(c.get("lat").getAsDouble(), c.get("lon").getAsDouble(), Store.dbl(l, "lat", 0), Store.dbl(l, "lon", 0)) <= radius;
            if (Boolean.FALSE.equals(wasInside) && inside) {
                all++;
                if (Store.inRange(Store.dateOf(l, "date"), from, till)) span++;
            }
            wasInside = inside;
        }
        JsonObject o = new JsonObject();
        o.addProperty("entries_all_time", all);
        o.addProperty("entries_in_timespan", span);
        return Reply.json(o);
    }

    // ---- invites ----

    private JsonObject inviteOut(JsonObject inv) {
        int userId = Store.intOf(inv, "user_id", -1);
        JsonObject u = s.users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", "u" + userId);
        o.addProperty("user_id", userId);
        o.addProperty("display_name", u == null ? null : Store.str(u, "display_name") != null ? Store.str(u, "display_name") : Store.str(u, "name"));
        o.addProperty("avatar_url", Store.str(u, "avatar_url"));
        o.add("status_changed_on", inv.get("status_changed_on"));
        o.add("invite_status", inv.get("invite_status"));
        o.addProperty("is_emergency_contact", Store.bool(inv, "is_emergency_contact"));
        return o;
    }

    /** The invite "u{userId}" of a bike: the owner sees all, an invitee only their own. */
    private JsonObject inviteFor(JsonObject me, int bikeId, String inviteId) {
        JsonObject b = s.bikeFor(me, bikeId);
        if (!inviteId.startsWith("u")) throw Http.notFound();
        int userId;
        try {
            userId = Integer.parseInt(inviteId.substring(1));
        } catch (NumberFormatException e) {
            throw Http.notFound();
        }
        boolean owner = Store.isOwner(b, me);
        if (!owner && userId != me.get("id").getAsInt()) throw Http.forbidden("Only the owner of the bike may see other invites");
        if (userId == Store.intOf(b, "user_id", -1)) {
            // the owner's own entry: always accepted; kept on the bike record
            JsonObject self = new JsonObject();
            self.addProperty("user_id", userId);
            self.addProperty("invite_status", "accepted");
            self.add("status_changed_on", b.get("creation_date"));
            self.addProperty("is_emergency_contact", Store.bool(b, "_owner_emergency_contact"));
            self.addProperty("_owner", true);
            return self;
        }
        JsonObject inv = s.invite(bikeId, userId);
        if (inv == null) throw Http.notFound();
        return inv;
    }

    private Reply listInvites(Req r, JsonObject me, int bikeId) {
        s.ownedBike(me, bikeId);
        List<JsonObject> out = new ArrayList<>();
        JsonArray filters = new JsonArray();
        List<String[]> conds = new ArrayList<>();
        for (String key : new String[]{"filter", "filter[]"}) {
            if (r.query.get(key) == null) continue;
            for (String f : r.query.get(key)) {
                String[] parts = f.split(";", 4);
                if (parts.length < 4) throw Http.invalid("Invalid filter " + f);
                conds.add(parts);
                JsonObject fo = new JsonObject();
                fo.addProperty("fieldName", parts[1]);
                fo.addProperty("operator", parts[2]);
                fo.addProperty("filter_value", parts[3]);
                fo.addProperty("type", parts[0]);
                filters.add(fo);
            }
        }
        for (JsonObject i : s.invites) {
            if (Store.intOf(i, "bike_id", -1) != bikeId) continue;
            JsonObject o = inviteOut(i);
            boolean any = conds.isEmpty();
            for (String[] c : conds) any |= o.has(c[1]) && !o.get(c[1]).isJsonNull() && o.get(c[1]).getAsString().equals(c[3]);
            if (any) out.add(o);
        }
        return Reply.json(Store.envelope(out, r.qInt("offset", null), r.qInt("limit", null),
                List.of("invite_status", "is_emergency_contact"), List.of("status_changed_on"), filters, null));
    }

    private Reply patchInvite(JsonObject body, JsonObject me, int bikeId, String inviteId) {
        JsonObject inv = inviteFor(me, bikeId, inviteId);
        boolean owner = Store.isOwner(s.bikes.get(bikeId), me);
        if (body.has("invite_status")) {
            String st = Store.str(body, "invite_status");
            if (st == null || !Set.of("open", "accepted", "denied", "revoked").contains(st)) {
                throw Http.invalid("Failed Validation").with("validation_messages", validation("invite_status", "notInArray", "Unknown invite status"));
            }
            if (inv.has("_owner")) throw Http.invalid("error.api.invite.owner");
            if (!owner && !st.equals("revoked")) throw Http.forbidden("Only the owner of the bike may do this");
            inv.addProperty("invite_status", st);
            inv.addProperty("status_changed_on", Store.now());
        }
        if (body.has("is_emergency_contact")) {
            boolean v = Store.bool(body, "is_emergency_contact");
            if (inv.has("_owner")) s.bikes.get(bikeId).addProperty("_owner_emergency_contact", v);
            else inv.addProperty("is_emergency_contact", v);
            inv.addProperty("is_emergency_contact", v);
        }
        return Reply.json(inviteOut(inv));
    }

    private String newCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
            String code = b.toString();
            boolean used = false;
            for (JsonObject bike : s.bikes.values()) used |= code.equals(Store.str(bike, "invite_code"));
            if (!used) return code;
        }
    }

    /** The account web page's action: a user asks to share the bike behind an invite code. */
    JsonObject requestInvite(String code, JsonObject user) {
        for (JsonObject b : s.bikes.values()) {
            if (code.equals(Store.str(b, "invite_code"))) {
                int bikeId = b.get("id").getAsInt();
                int userId = user.get("id").getAsInt();
                if (Store.isOwner(b, user)) throw Http.invalid("error.api.invite.own-bike");
                JsonObject inv = s.invite(bikeId, userId);
                if (inv == null) {
                    inv = new JsonObject();
                    inv.addProperty("bike_id", bikeId);
                    inv.addProperty("user_id", userId);
                    inv.addProperty("is_emergency_contact", false);
                    s.invites.add(inv);
                }
                if (!"accepted".equals(Store.str(inv, "invite_status"))) {
                    inv.addProperty("invite_status", "open");
                    inv.addProperty("status_changed_on", Store.now());
                }
                return inviteOut(inv);
            }
        }
        throw Http.notFound();
    }

    // ---- helpers ----

    private static JsonArray inRange(List<JsonObject> items, String key, Req r) {
        Instant from = Store.parse(r.q("from"));
        Instant till = Store.parse(r.q("till"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if ((from == null && till == null) || Store.inRange(Store.dateOf(o, key), from, till)) out.add(o);
        out.sort(Store.byDate(key));
        JsonArray a = new JsonArray();
        for (JsonObject o : out) a.add(Store.out(o));
        return a;
    }

    static JsonObject validation(String field, String rule, String message) {
        JsonObject m = new JsonObject();
        JsonObject f = new JsonObject();
        f.addProperty(rule, message);
        m.add(field, f);
        return m;
    }

    private static String trimmed(String v) {
        return v == null || v.isBlank() ? null : v.trim();
    }

    static ApiError validationError(String field, String rule, String message) {
        return Http.invalid("Failed Validation").with("validation_messages", validation(field, rule, message));
    }
}

// Stand-in of the app's backend: the main api host. Routes OAuth, users, devices, dealers, theft
// cases, recovery partners, uploads, postcodes and JWTs here, and bikes/rides to their classes.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.backend.Http.ApiError;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

final class ApiHost extends Http.Host {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final OAuth oauth;
    private final Bikes bikes;
    private final Rides rides;

    ApiHost(Store store, OAuth oauth, Bikes bikes, Rides rides) {
        super(store);
        this.oauth = oauth;
        this.bikes = bikes;
        this.rides = rides;
    }

    @Override
    Reply route(Req r) {
        if (r.is("POST", "oauth")) return oauth.token(r);
        if (r.is("GET", "favicon.ico")) return Reply.bytes("image/x-icon", new byte[0]);
        if (r.is("GET", "upload/*/*")) {
            byte[] data = store.uploads.get(r.p[0]);
            if (data == null) throw Http.notFound();
            return Reply.bytes(store.uploadTypes.get(r.p[0]), data);
        }
        if (r.is("POST", "user/recover")) {
            JsonObject body = r.json();
            JsonObject rec = Store.copy(body);
            rec.addProperty("_date", Store.now());
            store.recoveries.add(rec);
            return Reply.json(body);
        }
        if (r.is("POST", "user")) {
            oauth.user(r, OAuth.CLIENT, OAuth.USER);
            return createUser(r.json());
        }
        JsonObject me = oauth.user(r, OAuth.USER);
        Reply x = users(r, me);
        if (x == null) x = bikes.route(r, me);
        if (x == null) x = rides.route(r, me);
        if (x == null) x = misc(r, me);
        return x;
    }

    // ---- users and devices ----

    private Reply createUser(JsonObject body) {
        String username = Store.str(body, "username");
        String name = Store.str(body, "name");
        String password = Store.str(body, "password");
        JsonObject messages = new JsonObject();
        if (username == null || !EMAIL.matcher(username.trim()).matches()) messages.add("username", msg("emailAddressInvalid", "Not a valid e-mail address"));
        if (name == null || name.isBlank()) messages.add("name", msg("isEmpty", "Value is required and can't be empty"));
        if (password == null || password.length() < store.setting("min_password_length", 6)) messages.add("password", msg("stringLengthTooShort", "The password is too short"));
        if (messages.size() > 0) throw Http.invalid("Failed Validation").with("validation_messages", messages);
        if (store.userByName(username) != null) throw new ApiError(406, "This username is already taken");
        int id = store.nextId("user");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("username", username.trim());
        u.addProperty("email", username.trim());
        u.addProperty("name", name.trim());
        u.addProperty("display_name", name.trim());
        u.addProperty("password", password);
        u.addProperty("privacy_statement_accepted", Store.bool(body, "privacy_statement_accepted"));
        u.addProperty("creation_date", Store.now());
        store.users.put(id, u);
        return Reply.json(201, Store.userOut(u));
    }

    private static JsonObject msg(String rule, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(rule, text);
        return o;
    }

    private Reply users(Req r, JsonObject me) {
        if (r.is("GET", "user/me")) return Reply.json(Store.userOut(me));
        if (r.is("PATCH", "user/me")) {
            if (store.isDemo(me)) throw Http.invalid("error.api.patch.isdemoaccount");
            JsonObject body = r.json();
            String username = Store.str(body, "username");
            if (username != null) {
                JsonObject other = store.userByName(username);
                if (other != null && other != me) throw new ApiError(406, "This username is already taken");
                if (!EMAIL.matcher(username.trim()).matches()) throw Http.invalid("Failed Validation").with("validation_messages", Bikes.validation("username", "emailAddressInvalid", "Not a valid e-mail address"));
            }
            Store.merge(me, body, "id", "password", "demo", "facebook_token", "google_token", "creation_date");
            return Reply.json(Store.userOut(me));
        }
        if (r.is("GET", "user/*")) {
            JsonObject u = store.users.get(r.intP(0));
            if (u == null) throw Http.notFound();
            return Reply.json(u == me ? Store.userOut(u) : store.basicUser(r.intP(0)));
        }
        if (r.is("POST", "device")) {
            JsonObject body = r.json();
            String token = Store.str(body, "device_identifier");
            if (token == null || token.isBlank()) throw Bikes.validationError("device_identifier", "isEmpty", "Value is required and can't be empty");
            store.devices.removeIf(d -> token.equals(Store.str(d, "device_identifier")));
            JsonObject d = new JsonObject();
            d.addProperty("device_identifier", token);
            d.addProperty("device_type", Store.str(body, "device_type") == null ? "android" : Store.str(body, "device_type"));
            d.addProperty("_user_id", me.get("id").getAsInt());
            store.devices.add(d);
            return Reply.json(201, Store.out(d));
        }
        return null;
    }

    // ---- dealers, theft cases, partners, uploads, postcodes, JWTs ----

    private Reply misc(Req r, JsonObject me) {
        if (r.is("GET", "dealer")) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : store.dealers.values()) all.add(Store.out(d));
            return Reply.json(Store.envelope(all, r.qInt("offset", 0), r.qInt("limit", null), List.of("city"), List.of("name"), null, null));
        }
        if (r.is("GET", "dealer/*")) {
            JsonObject d = store.dealers.get(r.intP(0));
            if (d == null) throw Http.notFound();
            return Reply.json(Store.out(d));
        }
        if (r.is("POST", "theft-case")) return createTheftCase(r.json(), me);
        if (r.is("GET", "theft-case")) return theftCases(r, me);
        if (r.is("GET", "theft-case/*")) {
            JsonObject c = theftCase(me, r.intP(0));
            List<JsonObject> one = new ArrayList<>();
            one.add(Store.out(c));
            return Reply.json(Store.envelope(one, 0, null, List.of("bike_id"), List.of("report_date"), null, null));
        }
        if (r.is("PATCH", "theft-case/*")) {
            JsonObject c = theftCase(me, r.intP(0));
            Store.merge(c, r.json(), "id", "bike_id", "partner", "partner_id", "partner_case_number", "report_date", "case_status", "finalized");
            return Reply.json(Store.out(c));
        }
        if (r.is("GET", "theft-case-partner")) {
            boolean insured = "true".equalsIgnoreCase(r.q("bike_is_insured")) || "1".equals(r.q("bike_is_insured"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.partners) if (insured || !Store.bool(p, "_insured_only")) out.add(Store.out(p));
            return Reply.json(Store.array(out));
        }
        if (r.is("GET", "theft-case-partner/*")) {
            for (JsonObject p : store.partners) {
                if (Store.intOf(p, "id", -1) == r.intP(0)) {
                    JsonArray a = new JsonArray();
                    a.add(Store.out(p));
                    return Reply.json(a);
                }
            }
            throw Http.notFound();
        }
        if (r.is("POST", "upload")) return upload(r);
        if (r.is("GET", "postcode")) {
            String pc = r.q("postcode");
            String nr = r.q("house_number");
            if (pc == null || nr == null) throw Bikes.validationError(pc == null ? "postcode" : "house_number", "isEmpty", "Value is required");
            String norm = pc.replace(" ", "").toUpperCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : store.addresses) {
                boolean match = norm.equals(Store.str(a, "postcode").replace(" ", "").toUpperCase(Locale.ROOT))
                        && nr.equals(Store.str(a, "house_number"))
                        && (r.q("country_code") == null || r.q("country_code").equalsIgnoreCase(Store.str(a, "country_code")))
                        && (r.q("addition") == null || r.q("addition").equalsIgnoreCase(Store.str(a, "addition")));
                if (match) out.add(Store.out(a));
            }
            return Reply.json(Store.array(out));
        }
        if (r.is("GET", "jwt/contentapi")) return jwt(me, OAuth.CONTENT);
        if (r.is("GET", "jwt/activityCenter")) return jwt(me, OAuth.ACTIVITY);
        return null;
    }

    private Reply jwt(JsonObject me, String audience) {
        JsonObject o = new JsonObject();
        o.addProperty("token", oauth.jwt(me.get("id").getAsInt(), audience));
        return Reply.json(o);
    }

    private JsonObject theftCase(JsonObject me, int id) {
        JsonObject c = store.theftCases.get(id);
        if (c == null) throw Http.notFound();
        JsonObject bike = store.bikes.get(Store.intOf(c, "bike_id", -1));
        if (Store.intOf(c, "_user_id", -1) != me.get("id").getAsInt() && (bike == null || !store.canSee(bike, me))) throw Http.notFound();
        return c;
    }

    private Reply createTheftCase(JsonObject body, JsonObject me) {
        if (!body.has("bike_id") || body.get("bike_id").isJsonNull()) throw Bikes.validationError("bike_id", "isEmpty", "Value is required and can't be empty");
        JsonObject bike = store.ownedBike(me, body.get("bike_id").getAsInt());
        boolean insured = Store.bool(body, "bike_is_insured");
        JsonObject partner = null;
        for (JsonObject p : store.partners) if (partner == null && (insured || !Store.bool(p, "_insured_only"))) partner = p;
        int id = store.nextId("theft");
        JsonObject c = Store.copy(body);
        c.addProperty("id", id);
        if (Store.str(c, "case_number") == null) c.addProperty("case_number", String.format("TC-%06d", id));
        c.addProperty("report_date", Store.now());
        c.addProperty("case_status", "reported");
        c.addProperty("finalized", false);
        c.addProperty("_user_id", me.get("id").getAsInt());
        if (partner != null) {
            c.addProperty("partner_id", Store.intOf(partner, "id", 0));
            c.add("partner", Store.out(partner));
            c.addProperty("partner_case_number", String.format("P%d-%06d", Store.intOf(partner, "id", 0), id));
        }
        store.theftCases.put(id, c);
        bike.addProperty("is_stolen", true);
        return Reply.json(201, Store.out(c));
    }

    private Reply theftCases(Req r, JsonObject me) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : store.theftCases.values()) {
            JsonObject bike = store.bikes.get(Store.intOf(c, "bike_id", -1));
            if (Store.intOf(c, "_user_id", -1) == me.get("id").getAsInt() || (bike != null && store.canSee(bike, me))) all.add(Store.out(c));
        }
        JsonArray filters = new JsonArray();
        List<String> fs = new ArrayList<>();
        for (String k : new String[]{"filter[]", "filter"}) if (r.query.containsKey(k)) fs.addAll(r.query.get(k));
        for (String f : fs) {
            String[] p = f.split(";", 4);
            if (p.length < 4) throw Http.invalid("Invalid filter " + f);
            all.removeIf(c -> !c.has(p[1]) || c.get(p[1]).isJsonNull() || !c.get(p[1]).getAsString().equals(p[3]));
            JsonObject fo = new JsonObject();
            fo.addProperty("fieldName", p[1]);
            fo.addProperty("operator", p[2]);
            fo.addProperty("filter_value", p[3]);
            fo.addProperty("type", p[0]);
            filters.add(fo);
        }
        JsonArray orders = new JsonArray();
        List<String> os = new ArrayList<>();
        for (String k : new String[]{"order[]", "order"}) if (r.query.containsKey(k)) os.addAll(r.query.get(k));
        for (String o : os) {
            String[] p = o.split(";");
            boolean desc = p.length > 1 && p[1].equalsIgnoreCase("desc");
            all.sort(desc ? Store.byDate(p[0]).reversed() : Store.byDate(p[0]));
            JsonObject oc = new JsonObject();
            oc.addProperty("fieldname", p[0]);
            oc.addProperty("order", desc ? "desc" : "asc");
            orders.add(oc);
        }
        return Reply.json(Store.envelope(all, r.qInt("offset", 0), r.qInt("limit", null), List.of("bike_id", "case_status"), List.of("report_date"), filters, orders));
    }

    /** POST upload (multipart): keeps the bytes of the "file" part and serves them at download_url. */
    private Reply upload(Req r) {
        String ct = r.header("Content-Type");
        Matcher m = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (m == null || !m.find()) throw Bikes.validationError("file", "isEmpty", "A multipart body with a file is required");
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        String fileName = null;
        String type = "application/octet-stream";
        byte[] data = null;
        for (String part : raw.split(Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("filename=") && !headers.contains("name=\"file\"")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            fileName = fn.find() ? fn.group(1) : "file";
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (t.find()) type = t.group(1).trim();
            data = content.getBytes(StandardCharsets.ISO_8859_1);
            break;
        }
        if (data == null) throw Bikes.validationError("file", "isEmpty", "A file part is required");
        String id = UUID.randomUUID().toString();
        store.uploads.put(id, data);
        store.uploadTypes.put(id, type);
        String safeName = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safeName.isEmpty()) safeName = "file";
        JsonObject f = new JsonObject();
        f.addProperty("is_original", true);
        f.addProperty("is_default", true);
        f.addProperty("quality", 100);
        f.addProperty("download_url", store.baseUrl("api") + "upload/" + id + "/" + safeName);
        f.addProperty("creation_date", Store.now());
        JsonArray a = new JsonArray();
        a.add(f);
        return Reply.json(201, a);
    }
}

// Stand-in of the app's backend: the billing ("cb") host. Products, a bike's subscriptions and the
// product types derived from them, and the trial claim, which has nothing to give. Subscriptions start
// unpaid; only a test's own BackendStandIn.pay makes one paid.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Http.Reply;
import standin.backend.Http.Req;

final class Billing extends Http.Host {
    private final OAuth oauth;

    Billing(Store store, OAuth oauth) {
        super(store);
        this.oauth = oauth;
    }

    @Override
    Reply route(Req r) {
        JsonObject me = oauth.user(r, OAuth.USER);
        if (r.seg.size() < 2 || !r.seg.get(0).equals(store.setting("billing_provider", "axa")) || !r.seg.get(1).equals("v1")) {
            throw Http.notFound();
        }
        if (r.is("GET", "*/v1/product")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.products.values()) out.add(Store.out(p));
            return Reply.json(Store.array(out));
        }
        if (r.is("GET", "*/v1/subscription/bike/*")) {
            store.bikeFor(me, r.intP(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sub : subscriptions(r.intP(1))) {
                JsonObject o = Store.out(sub);
                JsonObject product = store.products.get(Store.intOf(sub, "product_id", -1));
                if (product != null) o.add("product", Store.out(product));
                out.add(o);
            }
            return Reply.json(Store.array(out));
        }
        if (r.is("GET", "*/v1/subscription/bike/*/product-type")) {
            store.bikeFor(me, r.intP(1));
            return Reply.json(Store.array(productTypes(r.intP(1))));
        }
        if (r.is("POST", "*/v1/claim")) return claim(r.json(), me);
        return null;
    }

    private List<JsonObject> subscriptions(int bikeId) {
        return Store.byBike(new ArrayList<>(store.subscriptions.values()), bikeId);
    }

    /** Paid (payment_status 1) and within its dates: only a test's own pay() makes one. */
    private static boolean active(JsonObject sub, Instant now) {
        Instant start = Store.dateOf(sub, "start_date");
        Instant end = Store.dateOf(sub, "end_date");
        return Store.intOf(sub, "payment_status", 0) == 1 && (start == null || !now.isBefore(start)) && (end == null || now.isBefore(end));
    }

    private String typeOf(JsonObject sub) {
        return Store.str(store.products.get(Store.intOf(sub, "product_id", -1)), "type");
    }

    /**
     * One entry per product type of the catalogue: the paid subscription of that type that ends
     * last, else an entry with active false and no dates.
     */
    private List<JsonObject> productTypes(int bikeId) {
        Instant now = Instant.now();
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject p : store.products.values()) latest.putIfAbsent(Store.str(p, "type"), null);
        for (JsonObject sub : subscriptions(bikeId)) {
            String type = typeOf(sub);
            if (type == null || Store.intOf(sub, "payment_status", 0) != 1) continue;
            JsonObject prev = latest.get(type);
            Instant end = Store.dateOf(sub, "end_date");
            Instant prevEnd = prev == null ? null : Store.dateOf(prev, "end_date");
            if (prev == null || (prevEnd != null && (end == null || end.isAfter(prevEnd)))) latest.put(type, sub);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
            JsonObject sub = e.getValue() == null ? new JsonObject() : e.getValue();
            JsonObject o = new JsonObject();
            o.add("start_date", orNull(sub.get("start_date")));
            o.add("end_date", orNull(sub.get("end_date")));
            o.addProperty("cancelled", Store.bool(sub, "cancelled"));
            o.addProperty("product_type_id", e.getKey());
            o.add("insurance", orNull(sub.get("insurance")));
            o.add("logo_url", orNull(product(e.getKey()).get("logo_url")));
            o.addProperty("active", active(sub, now));
            out.add(o);
        }
        return out;
    }

    /** The catalogue's product of a type that is sold (not a trial). */
    private JsonObject product(String type) {
        for (JsonObject p : store.products.values()) {
            if (type.equals(Store.str(p, "type")) && !Store.bool(p, "_trial")) return p;
        }
        throw new IllegalArgumentException("No product of type " + type);
    }

    /**
     * A test's payment: the bike's subscription of the type (the seed's unpaid order, which for an
     * insurance holds its policy, else a new one of the catalogue's product) becomes paid, and
     * current if it is not.
     */
    void pay(int bikeId, String type) {
        JsonObject bike = store.bikes.get(bikeId);
        if (bike == null) throw new IllegalArgumentException("No bike " + bikeId);
        JsonObject sub = null;
        for (JsonObject s : subscriptions(bikeId)) if (type.equals(typeOf(s))) sub = s;
        Instant now = Instant.now();
        if (sub == null) {
            // an insurance's policy comes from the insurer: only an order in the seed has one
            if ("2".equals(type)) throw new IllegalArgumentException("Bike " + bikeId + " has no insurance order");
            JsonObject product = product(type);
            int id = store.nextId("subscription");
            sub = new JsonObject();
            sub.addProperty("id", id);
            sub.addProperty("bike_id", bikeId);
            sub.addProperty("product_id", Store.intOf(product, "id", 0));
            sub.addProperty("user_id", Store.intOf(bike, "user_id", 0));
            sub.addProperty("payment_id", "pay-" + id);
            sub.addProperty("cancelled", false);
            store.subscriptions.put(id, sub);
        }
        sub.addProperty("payment_status", 1);
        if (!active(sub, now)) {
            sub.addProperty("start_date", Store.fmt(now));
            sub.addProperty("end_date", Store.fmt(now.atZone(java.time.ZoneOffset.UTC).plusMonths(Store.intOf(product(type), "min_duration", 12)).toInstant()));
        }
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /** Trial {product_id, hash: imei, bike_id}: owner only, no trial before, no active connectivity; then there is no trial to give. */
    private Reply claim(JsonObject body, JsonObject me) {
        if (!body.has("bike_id")) throw Bikes.validationError("bike_id", "isEmpty", "Value is required");
        int bikeId = body.get("bike_id").getAsInt();
        JsonObject bike = store.ownedBike(me, bikeId);
        String imei = Store.str(bike, "imei");
        if (imei == null || !imei.equals(Store.str(body, "hash"))) throw Http.invalid("error.api.claim.invalid-hash");
        Instant now = Instant.now();
        for (JsonObject sub : subscriptions(bikeId)) {
            JsonObject p = store.products.get(Store.intOf(sub, "product_id", -1));
            if (p != null && Store.bool(p, "_trial")) throw Http.invalid("error.api.claim.already-claimed");
            if (p != null && "1".equals(Store.str(p, "type")) && active(sub, now)) throw Http.invalid("error.api.claim.active-subscription");
        }
        throw Http.invalid("error.api.claim.no-trial");
    }
}

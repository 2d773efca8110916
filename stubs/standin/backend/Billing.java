// Stand-in of the app's backend: the billing ("cb") host. Products, a bike's subscriptions and the
// product types derived from them, and the one-time trial claim.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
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

    private static boolean active(JsonObject sub, Instant now) {
        Instant start = Store.dateOf(sub, "start_date");
        Instant end = Store.dateOf(sub, "end_date");
        return (start == null || !now.isBefore(start)) && (end == null || now.isBefore(end));
    }

    /** One entry per product type: the subscription of that type that ends last. */
    private List<JsonObject> productTypes(int bikeId) {
        Instant now = Instant.now();
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject sub : subscriptions(bikeId)) {
            JsonObject product = store.products.get(Store.intOf(sub, "product_id", -1));
            if (product == null) continue;
            String type = Store.str(product, "type");
            JsonObject prev = latest.get(type);
            Instant end = Store.dateOf(sub, "end_date");
            Instant prevEnd = prev == null ? null : Store.dateOf(prev, "end_date");
            if (prev == null || (prevEnd != null && (end == null || end.isAfter(prevEnd)))) latest.put(type, sub);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
            JsonObject sub = e.getValue();
            JsonObject product = store.products.get(Store.intOf(sub, "product_id", -1));
            JsonObject o = new JsonObject();
            o.add("start_date", orNull(sub.get("start_date")));
            o.add("end_date", orNull(sub.get("end_date")));
            o.addProperty("cancelled", Store.bool(sub, "cancelled"));
            o.addProperty("product_type_id", e.getKey());
            o.add("insurance", orNull(sub.get("insurance")));
            o.add("logo_url", orNull(product.get("logo_url")));
            o.addProperty("active", active(sub, now));
            out.add(o);
        }
        return out;
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /** Trial {product_id, hash: imei, bike_id}: once per bike, owner only, no active connectivity. */
    private Reply claim(JsonObject body, JsonObject me) {
        if (!body.has("bike_id")) throw Bikes.validationError("bike_id", "isEmpty", "Value is required");
        int bikeId = body.get("bike_id").getAsInt();
        JsonObject bike = store.ownedBike(me, bikeId);
        String imei = Store.str(bike, "imei");
        if (imei == null || !imei.equals(Store.str(body, "hash"))) throw Http.invalid("error.api.claim.invalid-hash");
        if (store.trialClaimed.contains(imei)) throw Http.invalid("error.api.claim.already-claimed");
        Instant now = Instant.now();
        for (JsonObject sub : subscriptions(bikeId)) {
            JsonObject p = store.products.get(Store.intOf(sub, "product_id", -1));
            if (p != null && Store.bool(p, "_trial")) throw Http.invalid("error.api.claim.already-claimed");
            if (p != null && "1".equals(Store.str(p, "type")) && active(sub, now)) throw Http.invalid("error.api.claim.active-subscription");
        }
        JsonObject product = null;
        int wanted = Store.intOf(body, "product_id", 0);
        for (JsonObject p : store.products.values()) {
            boolean trial = Store.bool(p, "_trial") && "1".equals(Store.str(p, "type"));
            if (trial && (product == null || Store.intOf(p, "id", -1) == wanted)) product = p;
        }
        if (product == null) throw Http.notFound();
        int id = store.nextId("subscription");
        JsonObject sub = new JsonObject();
        sub.addProperty("id", id);
        sub.addProperty("bike_id", bikeId);
        sub.addProperty("product_id", Store.intOf(product, "id", 0));
        sub.addProperty("user_id", me.get("id").getAsInt());
        sub.add("insurance", JsonNull.INSTANCE);
        sub.addProperty("payment_id", "trial-" + id);
        sub.addProperty("payment_status", 0);
        sub.addProperty("cancelled", false);
        sub.addProperty("start_date", Store.fmt(now));
        sub.addProperty("end_date", Store.fmt(now.plus(Store.intOf(product, "_trial_days", 30), ChronoUnit.DAYS)));
        store.subscriptions.put(id, sub);
        store.trialClaimed.add(imei);
        return Reply.empty();
    }
}

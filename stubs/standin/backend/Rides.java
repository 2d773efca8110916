// Stand-in of the app's backend: rides (v2), phone-tracked rides, and the statistics the api host
// derives from the stored rides (bike/{id}/stats, v2/bike/{id}/ride/stats, v2/bike/ride/stats).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.backend.Http.Reply;
import standin.backend.Http.Req;

final class Rides {
    private final Store s;

    Rides(Store store) {
        this.s = store;
    }

    Reply route(Req r, JsonObject me) {
        if (r.is("GET", "v2/bike/ride/stats")) return behaviour(r, me, null);
        if (r.is("GET", "v2/bike/*/ride/stats")) return behaviour(r, me, r.intP(0));
        if (r.is("GET", "bike/*/stats")) return statistics(r, me, r.intP(0));
        if (r.is("GET", "v2/bike/ride/*")) return Reply.json(rideOut(ride(me, r.intP(0), null)));
        if (r.is("PATCH", "v2/bike/ride/*")) return patch(r.json(), me, r.intP(0), null);
        if (r.is("PATCH", "v2/bike/*/ride/*")) return patch(r.json(), me, r.intP(1), r.intP(0));
        if (r.is("GET", "v2/bike/*/ride")) return list(r, me, r.intP(0));
        if (r.is("POST", "v2/bike/*/ride")) return create(r.json(), me, r.intP(0));
        if (r.is("POST", "v2/bike/*/ride/phone/registerloc")) return registerLocation(r.json(), me, r.intP(0));
        if (r.is("POST", "v2/bike/*/ride/phone/registermeta")) {
            s.bikeFor(me, r.intP(0));
            JsonObject open = openRide(r.intP(0));
            if (open == null) throw Http.notFound();
            applyMeta(open, r.json());
            return Reply.empty();
        }
        if (r.is("POST", "v2/bike/*/ride/phone/endride")) return endRide(r.json(), me, r.intP(0));
        return null;
    }

    JsonObject openRide(int bikeId) {
        for (JsonObject ride : s.rides.values()) {
            if (Store.intOf(ride, "bike_id", -1) == bikeId && Store.bool(ride, "_open")) return ride;
        }
        return null;
    }

    private JsonObject rideOut(JsonObject ride) {
        JsonObject o = Store.out(ride);
        o.add("user", s.basicUser(Store.intOf(ride, "user_id", -1)));
        return o;
    }

    private static boolean visible(JsonObject ride) {
        return !Store.bool(ride, "_open") && Store.intOf(ride, "active_state", 0) != 2;
    }

    private JsonObject ride(JsonObject me, int id, Integer bikeId) {
        JsonObject ride = s.rides.get(id);
        if (ride == null || !visible(ride)) throw Http.notFound();
        if (bikeId != null && Store.intOf(ride, "bike_id", -1) != bikeId) throw Http.notFound();
        s.bikeFor(me, Store.intOf(ride, "bike_id", -1));
        return ride;
    }

    private List<JsonObject> ridesOfBike(int bikeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ride : s.rides.values()) if (Store.intOf(ride, "bike_id", -1) == bikeId && visible(ride)) out.add(ride);
        return out;
    }

    private Reply list(Req r, JsonObject me, int bikeId) {
        s.bikeFor(me, bikeId);
        List<JsonObject> rides = ridesOfBike(bikeId);
        boolean paged = r.q("offset") != null || r.q("limit") != null || r.query.containsKey("order");
        List<String> orders = r.query.getOrDefault("order", List.of("start_date;desc"));
        JsonArray clauses = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            String[] o = orders.get(i).split(";");
            String field = o[0];
            boolean desc = o.length > 1 && o[1].equalsIgnoreCase("desc");
            Comparator<JsonObject> c = field.endsWith("_date") ? Store.byDate(field)
                    : Comparator.comparingDouble(x -> Store.dbl(x, field, 0));
            rides.sort(desc ? c.reversed() : c);
            JsonObject clause = new JsonObject();
            clause.addProperty("fieldname", field);
            clause.addProperty("order", desc ? "desc" : "asc");
            clauses.add(clause);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ride : rides) out.add(rideOut(ride));
        if (!paged) return Reply.json(Store.array(out));
        return Reply.json(Store.envelope(out, r.qInt("offset", 0), r.qInt("limit", null), List.of("ride_type", "user_id"),
                List.of("start_date", "end_date", "distance_traveled"), null, clauses));
    }

    private Reply create(JsonObject body, JsonObject me, int bikeId) {
        s.bikeFor(me, bikeId);
        JsonObject ride = new JsonObject();
        ride.addProperty("active_state", 0);
        ride.addProperty("active_time", 0);
        ride.addProperty("avg_speed", 0);
        ride.addProperty("calories", 0);
        ride.addProperty("co2", 0);
        ride.addProperty("distance_traveled", 0);
        ride.addProperty("error_mask", 0);
        Store.merge(ride, body, "id", "bike_id", "user_id", "creation_date", "user");
        int id = s.nextId("ride");
        ride.addProperty("id", id);
        ride.addProperty("bike_id", bikeId);
        ride.addProperty("user_id", me.get("id").getAsInt());
        ride.addProperty("creation_date", Store.now());
        if (!ride.has("start_date") || ride.get("start_date").isJsonNull()) ride.addProperty("start_date", Store.now());
        s.rides.put(id, ride);
        return Reply.json(201, rideOut(ride));
    }

    private Reply patch(JsonObject body, JsonObject me, int id, Integer bikeId) {
        JsonObject ride = ride(me, id, bikeId);
        JsonObject bike = s.bikes.get(Store.intOf(ride, "bike_id", -1));
        if (Store.intOf(ride, "user_id", -1) != me.get("id").getAsInt() && !Store.isOwner(bike, me)) {
            throw Http.forbidden("Only the rider or the owner of the bike may change a ride");
        }
        Store.merge(ride, body, "id", "bike_id", "user_id", "creation_date", "user");
        return Reply.json(rideOut(ride));
    }

    // ---- phone rides ----

    private Reply registerLocation(JsonObject body, JsonObject me, int bikeId) {
        s.bikeFor(me, bikeId);
        JsonObject loc = path(body, "tracker", "loc");
        JsonObject geo = path(body, "tracker", "loc", "geo");
        if (geo == null || !geo.has("coordinates") || geo.getAsJsonArray("coordinates").size() < 2) {
            throw Bikes.validationError("tracker.loc.geo.coordinates", "isEmpty", "Coordinates are required");
        }
        double lon = geo.getAsJsonArray("coordinates").get(0).getAsDouble();
        double lat = geo.getAsJsonArray("coordinates").get(1).getAsDouble();
        int speed = Store.intOf(loc, "sp", 0);
        JsonObject ride = openRide(bikeId);
        if (ride == null) {
            int id = s.nextId("ride");
            ride = new JsonObject();
            ride.addProperty("id", id);
            ride.addProperty("bike_id", bikeId);
            ride.addProperty("user_id", me.get("id").getAsInt());
            ride.addProperty("ride_type", "phone");
            ride.addProperty("active_state", 0);
            ride.addProperty("creation_date", Store.now());
            ride.addProperty("start_date", Store.now());
            ride.addProperty("distance_traveled", 0.0);
            ride.addProperty("_open", true);
            s.rides.put(id, ride);
        }
        boolean moved = false;
        if (ride.has("_last_lat")) {
            double d = Bikes.distance(Store.dbl(ride, "_last_lat", lat), Store.dbl(ride, "_last_lon", lon), lat, lon);
            ride.addProperty("distance_traveled", Store.dbl(ride, "distance_traveled", 0) + d);
            moved = d > 5;
        }
        ride.addProperty("_last_lat", lat);
        ride.addProperty("_last_lon", lon);
        ride.addProperty("top_speed", Math.max(Store.intOf(ride, "top_speed", 0), speed));
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(s.nextId("location")));
        l.addProperty("lat", lat);
        l.addProperty("lon", lon);
        l.addProperty("date", Store.now());
        l.addProperty("speed", speed);
        l.addProperty("bike_id", bikeId);
        l.addProperty("is_moving", speed > 0 || moved);
        s.locations.add(l);
        JsonObject metric = path(body, "device", "metric");
        if (metric != null) {
            JsonObject st = s.state(bikeId);
            copy(metric, "bsocp", st, "battery_percentage");
            copy(metric, "dodom", st, "odometer");
            copy(metric, "drange", st, "range");
            copy(metric, "deculock", st, "ecu_locked");
            copy(metric, "derllock", st, "erl_locked");
            copy(metric, "dstatus", st, "powered_on");
            if (metric.has("bsocp")) st.addProperty("last_battery_update", Store.now());
        }
        return Reply.empty();
    }

    private static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        if (from.has(key) && !from.get(key).isJsonNull()) to.add(toKey, from.get(key));
    }

    private static JsonObject path(JsonObject o, String... keys) {
        JsonObject cur = o;
        for (String k : keys) {
            if (cur == null || !cur.has(k) || !cur.get(k).isJsonObject()) return null;
            cur = cur.getAsJsonObject(k);
        }
        return cur;
    }

    private static void applyMeta(JsonObject ride, JsonObject meta) {
        if (meta.has("active_time") && !meta.get("active_time").isJsonNull()) ride.add("active_time", meta.get("active_time"));
        if (meta.has("error_mask") && !meta.get("error_mask").isJsonNull()) ride.add("error_mask", meta.get("error_mask"));
    }

    private Reply endRide(JsonObject meta, JsonObject me, int bikeId) {
        s.bikeFor(me, bikeId);
        JsonObject ride = openRide(bikeId);
        if (ride == null) throw Http.notFound();
        applyMeta(ride, meta);
        Instant start = Store.dateOf(ride, "start_date");
        Instant end = Instant.now();
        ride.addProperty("end_date", Store.fmt(end));
        if (!ride.has("active_time")) ride.addProperty("active_time", Math.max(0, end.getEpochSecond() - start.getEpochSecond()));
        double dist = Math.round(Store.dbl(ride, "distance_traveled", 0));
        int seconds = Store.intOf(ride, "active_time", 0);
        ride.addProperty("distance_traveled", dist);
        ride.addProperty("avg_speed", seconds > 0 ? (int) Math.round(dist / seconds * 3.6) : 0);
        ride.addProperty("calories", Math.round(dist / 1000 * s.setting("kcal_per_km", 25)));
        ride.addProperty("co2", Math.round(dist / 1000 * s.setting("co2_grams_per_km", 120)));
        if (!ride.has("error_mask")) ride.addProperty("error_mask", 0);
        ride.remove("_open");
        ride.remove("_last_lat");
        ride.remove("_last_lon");
        return Reply.json(rideOut(ride));
    }

    // ---- statistics ----

    private static final class Sum {
        double distance;
        double calories;
        double co2;
        long seconds;
        double speedSum;
        int rides;
        int topSpeed;
        double power;
        int shiftAdvice;

        void add(JsonObject ride) {
            distance += Store.dbl(ride, "distance_traveled", 0);
            calories += Store.dbl(ride, "calories", 0);
            co2 += Store.dbl(ride, "co2", 0);
            seconds += Store.intOf(ride, "active_time", 0);
            speedSum += Store.dbl(ride, "avg_speed", 0);
            rides++;
            topSpeed = Math.max(topSpeed, Math.max(Store.intOf(ride, "top_speed", 0), Store.intOf(ride, "avg_speed", 0)));
            power += Store.dbl(ride, "power_distribution", 0);
            shiftAdvice += Store.intOf(ride, "shift_advice", 0);
        }

        int avgSpeed() {
            if (seconds > 0) return (int) Math.round(distance / seconds * 3.6);
            return rides == 0 ? 0 : (int) Math.round(speedSum / rides);
        }
    }

    private Reply statistics(Req r, JsonObject me, int bikeId) {
        s.bikeFor(me, bikeId);
        List<JsonObject> rides = ridesOfBike(bikeId);
        String type = r.q("type");
        ZoneId zone = ZoneOffset.UTC;
        if (r.q("tz") != null) {
            try {
                zone = ZoneId.of(r.q("tz"));
            } catch (RuntimeException e) {
                throw Bikes.validationError("tz", "invalidTimezone", "Unknown time zone");
            }
        }
        OffsetDateTime fromArg = Store.parseOffset(r.q("from"));
        Instant till = Store.parse(r.q("till"));
        JsonArray out = new JsonArray();
        if (type == null) {
            Instant from = fromArg != null ? fromArg.toInstant() : rides.stream().map(x -> Store.dateOf(x, "start_date")).filter(x -> x != null).min(Instant::compareTo).orElse(Instant.now());
            Instant end = till != null ? till : Instant.now();
            out.add(statistic(rides, from, end, zone));
            return Reply.json(out);
        }
        ChronoUnit unit;
        switch (type.toLowerCase()) {
            case "hour": case "hourly": unit = ChronoUnit.HOURS; break;
            case "day": case "daily": unit = ChronoUnit.DAYS; break;
            case "week": case "weekly": unit = ChronoUnit.WEEKS; break;
            case "month": case "monthly": unit = ChronoUnit.MONTHS; break;
            case "year": case "yearly": unit = ChronoUnit.YEARS; break;
            default: throw Bikes.validationError("type", "notInArray", "Unknown statistics type " + type);
        }
        if (fromArg == null || till == null) throw Bikes.validationError(fromArg == null ? "from" : "till", "isEmpty", "Value is required");
        ZonedDateTime cur = truncate(fromArg.toInstant().atZone(zone), unit);
        for (int n = 0; cur.toInstant().isBefore(till) && n < 1000; n++) {
            ZonedDateTime next = cur.plus(1, unit);
            out.add(statistic(rides, cur.toInstant(), next.toInstant(), zone));
            cur = next;
        }
        return Reply.json(out);
    }

    private static ZonedDateTime truncate(ZonedDateTime t, ChronoUnit unit) {
        switch (unit) {
            case HOURS: return t.truncatedTo(ChronoUnit.HOURS);
            case DAYS: return t.truncatedTo(ChronoUnit.DAYS);
            case WEEKS: return t.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case MONTHS: return t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
            default: return t.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1);
        }
    }

    private static JsonObject statistic(List<JsonObject> rides, Instant from, Instant till, ZoneId zone) {
        Sum sum = new Sum();
        for (JsonObject ride : rides) {
            Instant start = Store.dateOf(ride, "start_date");
            if (start != null && !start.isBefore(from) && start.isBefore(till)) sum.add(ride);
        }
        JsonObject o = new JsonObject();
        o.addProperty("avg_speed", sum.avgSpeed());
        o.addProperty("calories", Math.round(sum.calories));
        o.addProperty("co2", Math.round(sum.co2));
        o.addProperty("distance_traveled", Math.round(sum.distance));
        o.addProperty("from", Store.fmt(from, zone));
        o.addProperty("till", Store.fmt(till, zone));
        o.addProperty("top_speed", sum.topSpeed);
        return o;
    }

    /** Driving behaviour grouped by time of day or day of week, for one bike or per rider of all riders' rides. */
    private Reply behaviour(Req r, JsonObject me, Integer bikeId) {
        List<JsonObject> rides = new ArrayList<>();
        if (bikeId != null) {
            s.bikeFor(me, bikeId);
            rides.addAll(ridesOfBike(bikeId));
        } else {
            for (JsonObject ride : s.rides.values()) {
                JsonObject bike = s.bikes.get(Store.intOf(ride, "bike_id", -1));
                if (visible(ride) && bike != null) rides.add(ride);
            }
        }
        String grouping = r.q("grouping_type");
        if (!"time_of_day".equals(grouping) && !"day_of_week".equals(grouping)) {
            throw Bikes.validationError("grouping_type", "notInArray", "grouping_type must be time_of_day or day_of_week");
        }
        OffsetDateTime fromArg = Store.parseOffset(r.q("from"));
        Instant till = Store.parse(r.q("till"));
        ZoneId zone = fromArg != null ? fromArg.getOffset() : ZoneOffset.UTC;
        Map<String, Sum> groups = new LinkedHashMap<>();
        String[] keys = grouping.equals("time_of_day") ? new String[]{"morning", "afternoon", "evening", "night"}
                : new String[]{"0", "1", "2", "3", "4", "5", "6"};
        for (String k : keys) groups.put(k, new Sum());
        Set<Integer> riders = new HashSet<>();
        for (JsonObject ride : rides) {
            Instant start = Store.dateOf(ride, "start_date");
            if (start == null || !Store.inRange(start, fromArg == null ? null : fromArg.toInstant(), till)) continue;
            ZonedDateTime local = start.atZone(zone);
            String key;
            if (grouping.equals("day_of_week")) {
                key = String.valueOf(local.getDayOfWeek().getValue() % 7);
            } else {
                int h = local.getHour();
                key = h < 6 ? "night" : h < 12 ? "morning" : h < 18 ? "afternoon" : "evening";
            }
            groups.get(key).add(ride);
            riders.add(Store.intOf(ride, "user_id", -1));
        }
        double per = bikeId != null || riders.isEmpty() ? 1 : riders.size();
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Sum> e : groups.entrySet()) {
            Sum sum = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("calories", Math.round(sum.calories / per));
            o.addProperty("speed", sum.avgSpeed());
            o.addProperty("carbon_dioxide", Math.round(sum.co2 / per));
            o.addProperty("num_rides", Math.round(sum.rides / per));
            o.addProperty("grouping", e.getKey());
            o.addProperty("grouping_type", grouping);
            o.addProperty("distance", Math.round(sum.distance / per));
            o.addProperty("avg_power_distribution", sum.rides == 0 ? 0 : Math.round(sum.power / sum.rides));
            o.addProperty("shift_advice", Math.round(sum.shiftAdvice / per));
            out.add(o);
        }
        return Reply.json(out);
    }
}

// Stand-in of the app's backend: the smaller hosts. ids (OAuth + browser login page), content,
// activity center, status page, the iso4app isoline service, the account web page (invite codes)
// and the webshop page.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.backend.Http.Reply;
import standin.backend.Http.Req;

final class OtherHosts {
    private OtherHosts() {
    }

    /** ids: POST /oauth and the browser login page GET/POST /login. */
    static final class Ids extends Http.Host {
        private final OAuth oauth;

        Ids(Store store, OAuth oauth) {
            super(store);
            this.oauth = oauth;
        }

        @Override
        Reply route(Req r) {
            if (r.is("POST", "oauth")) return oauth.token(r);
            if (r.is("GET", "login") || r.is("POST", "login")) return oauth.loginPage(r);
            return null;
        }
    }

    /** content: GET /{id} answers {"content": text} with a content JWT. */
    static final class Content extends Http.Host {
        private final OAuth oauth;

        Content(Store store, OAuth oauth) {
            super(store);
            this.oauth = oauth;
        }

        @Override
        Reply route(Req r) {
            oauth.user(r, OAuth.CONTENT);
            if (r.is("GET", "*")) {
                JsonObject page = store.contentPages.get(r.p[0]);
                if (page == null) throw Http.notFound();
                JsonObject o = new JsonObject();
                o.add("content", page.get("content"));
                return Reply.json(o);
            }
            return null;
        }
    }

    /** activity center: paged items of the JWT's user; DELETE dismisses. */
    static final class ActivityCenter extends Http.Host {
        private final OAuth oauth;

        ActivityCenter(Store store, OAuth oauth) {
            super(store);
            this.oauth = oauth;
        }

        private List<JsonObject> itemsOf(int userId) {
            Set<String> gone = store.dismissed.getOrDefault(userId, Set.of());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : store.activities) {
                int owner = Store.intOf(a, "_user_id", -1);
                if ((owner == -1 || owner == userId) && !gone.contains(Store.str(a, "id"))) out.add(a);
            }
            out.sort(Store.byDate("creation_date").reversed());
            out.sort((x, y) -> Boolean.compare(Store.bool(y, "is_featured"), Store.bool(x, "is_featured")));
            return out;
        }

        @Override
        Reply route(Req r) {
            JsonObject me = oauth.user(r, OAuth.ACTIVITY);
            int userId = me.get("id").getAsInt();
            if (r.is("GET", "activity")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : itemsOf(userId)) out.add(Store.out(a));
                return Reply.json(Store.envelope(out, r.qInt("offset", 0), r.qInt("limit", null), List.of("language", "is_featured"), List.of("creation_date"), null, null));
            }
            if (r.is("DELETE", "activity/*")) {
                for (JsonObject a : itemsOf(userId)) {
                    if (r.p[0].equals(Store.str(a, "id"))) {
                        if (!Store.bool(a, "is_dismissable")) throw Http.invalid("error.api.activity.not-dismissable");
                        store.dismissed.computeIfAbsent(userId, k -> new HashSet<>()).add(r.p[0]);
                        return Reply.empty();
                    }
                }
                throw Http.notFound();
            }
            if (r.is("DELETE", "activity")) {
                for (JsonObject a : itemsOf(userId)) {
                    if (Store.bool(a, "is_dismissable")) store.dismissed.computeIfAbsent(userId, k -> new HashSet<>()).add(Store.str(a, "id"));
                }
                return Reply.empty();
            }
            return null;
        }
    }

    /**
     * status page: GET …/status.json/ answers the stored status; PUT …/status.json/ with
     * {"status": {"indicator", "description"}} sets it, as the page's operators do.
     */
    static final class Status extends Http.Host {
        Status(Store store) {
            super(store);
        }

        @Override
        Reply route(Req r) {
            if (r.seg.isEmpty() || !r.seg.get(r.seg.size() - 1).equals("status.json")) return null;
            if (r.method.equals("GET")) {
                JsonObject o = new JsonObject();
                o.add("status", store.status.deepCopy());
                return Reply.json(o);
            }
            if (r.method.equals("PUT")) {
                store.status = r.json().getAsJsonObject("status");
                return Reply.empty();
            }
            return null;
        }
    }

    /**
     * iso4app isoline: GET …/isoline.json?licKey&type&value&lat&lng answers one polygon, a circle of
     * points [lng, lat] in degrees around the location with the requested distance (metres; for
     * type=isotime the value is seconds at the bicycle speed of the settings).
     */
    static final class Isoline extends Http.Host {
        Isoline(Store store) {
            super(store);
        }

        private static double number(Req r, String name) {
            try {
                return Double.parseDouble(r.q(name));
            } catch (RuntimeException e) {
                throw Bikes.validationError(name, "notNumber", name + " must be a number");
            }
        }

        @Override
        Reply route(Req r) {
            if (!r.method.equals("GET") || r.seg.isEmpty() || !r.seg.get(r.seg.size() - 1).equals("isoline.json")) return null;
            // Any non-blank licKey is accepted here, whereas the iso4app service checks the key
            // against its licences and rejects unknown ones.
            if (r.q("licKey") == null || r.q("licKey").isBlank()) throw new Http.ApiError(401, "licKey is required");
            double lat = number(r, "lat");
            double lng = number(r, "lng");
            double value = number(r, "value");
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180 || value <= 0) throw Bikes.validationError("value", "outOfRange", "lat, lng or value out of range");
            double meters = "isotime".equals(r.q("type")) ? value * store.setting("bicycle_speed_m_per_s", 4) : value;
            int n = 48;
            double dLat = meters / 111_320.0;
            double dLng = meters / (111_320.0 * Math.max(0.01, Math.cos(Math.toRadians(lat))));
            JsonArray exterior = new JsonArray();
            for (int i = 0; i <= n; i++) {
                double a = 2 * Math.PI * (i % n) / n;
                JsonArray p = new JsonArray();
                p.add(lng + dLng * Math.cos(a));
                p.add(lat + dLat * Math.sin(a));
                exterior.add(p);
            }
            JsonObject polygon = new JsonObject();
            polygon.add("exterior", exterior);
            polygon.add("interior", new JsonArray());
            JsonArray polygons = new JsonArray();
            polygons.add(polygon);
            JsonObject o = new JsonObject();
            o.add("polygons", polygons);
            return Reply.json(o);
        }
    }

    /** account web page: GET /i/{code} shows a form; POST /i/{code} (credentials or Bearer) asks to share the bike. */
    static final class Account extends Http.Host {
        private final OAuth oauth;
        private final Bikes bikes;

        Account(Store store, OAuth oauth, Bikes bikes) {
            super(store);
            this.oauth = oauth;
            this.bikes = bikes;
        }

        @Override
        Reply route(Req r) {
            if (r.is("GET", "i/*")) {
                boolean known = false;
                for (JsonObject b : store.bikes.values()) known |= r.p[0].equals(Store.str(b, "invite_code"));
                if (!known) return Reply.html(404, "<html><body><p>Unknown invite code.</p></body></html>");
                return Reply.html(200, "<html><body><h1>Share a bike</h1><form method=\"post\">"
                        + "<input name=\"username\"><input type=\"password\" name=\"password\">"
                        + "<button type=\"submit\">Request access</button></form></body></html>");
            }
            if (r.is("POST", "i/*")) {
                JsonObject user;
                if (r.bearer() != null) {
                    user = oauth.user(r, OAuth.USER);
                } else {
                    var f = r.form();
                    user = store.userByName(f.get("username"));
                    if (user == null || f.get("password") == null || !f.get("password").equals(Store.str(user, "password"))) {
                        return Reply.html(401, "<html><body><p>Invalid username and password combination</p></body></html>");
                    }
                }
                JsonObject invite = bikes.requestInvite(r.p[0], user);
                if ("application/json".equals(r.header("Accept"))) return Reply.json(invite);
                return Reply.html(200, "<html><body><p>Your request to share the bike is waiting for the owner ("
                        + Http.escapeHtml(Store.str(invite, "invite_status")) + ").</p></body></html>");
            }
            return null;
        }
    }

    /** webshop: a plain page listing the products (buying happens only in the real webshop). */
    static final class Webshop extends Http.Host {
        Webshop(Store store) {
            super(store);
        }

        @Override
        Reply route(Req r) {
            if (!r.method.equals("GET")) return null;
            StringBuilder b = new StringBuilder("<html><body><h1>Webshop</h1><ul>");
            for (JsonObject p : store.products.values()) {
                b.append("<li>").append(Http.escapeHtml(Store.str(p, "title"))).append(" ")
                        .append(Http.escapeHtml(Store.str(p, "price"))).append(" ").append(Http.escapeHtml(Store.str(p, "currency"))).append("</li>");
            }
            return Reply.html(200, b.append("</ul></body></html>").toString());
        }
    }
}

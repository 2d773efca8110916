// Stand-in of the app's backend: OAuth (POST /oauth on api and ids), the browser login page of
// ids, bearer-token checks and the JWTs that the content and activity-center hosts accept.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.backend.Http.ApiError;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

final class OAuth {
    static final String USER = "user";
    static final String CLIENT = "client";
    static final String CONTENT = "content";
    static final String ACTIVITY = "activity";

    private static final class Token {
        final Integer userId;
        final String kind;
        final long expiresAt;

        Token(Integer userId, String kind, long expiresAt) {
            this.userId = userId;
            this.kind = kind;
            this.expiresAt = expiresAt;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> access = new HashMap<>();
    private final Map<String, Integer> refresh = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();
    private final Map<String, Integer> social = new HashMap<>();

    OAuth(Store store) {
        this.store = store;
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private int lifetime() {
        return store.setting("token_lifetime_seconds", 3600);
    }

    private JsonObject issue(Integer userId, boolean withRefresh) {
        String token = randomToken(24);
        access.put(token, new Token(userId, userId == null ? CLIENT : USER, System.currentTimeMillis() + lifetime() * 1000L));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", lifetime());
        if (withRefresh) {
            String r = randomToken(24);
            refresh.put(r, userId);
            o.addProperty("refresh_token", r);
        }
        return o;
    }

    /** A JWT-shaped token (unsigned) for the content or activity-center host. */
    String jwt(int userId, String audience) {
        long exp = System.currentTimeMillis() + lifetime() * 1000L;
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(("{\"sub\":" + userId + ",\"aud\":\"" + audience + "\",\"exp\":" + exp / 1000 + "}").getBytes(StandardCharsets.UTF_8));
        String token = header + "." + payload + "." + randomToken(16);
        access.put(token, new Token(userId, audience, exp));
        return token;
    }

    /** The user behind the bearer token, if the token is of one of the given kinds; 401 otherwise. */
    JsonObject user(Req r, String... kinds) {
        String bearer = r.bearer();
        Token t = bearer == null ? null : access.get(bearer);
        if (t == null || t.expiresAt < System.currentTimeMillis()) throw Http.unauthorized();
        boolean ok = false;
        for (String k : kinds) ok |= k.equals(t.kind);
        if (!ok) throw Http.unauthorized();
        if (t.userId == null) return null;
        JsonObject u = store.users.get(t.userId);
        if (u == null) throw Http.unauthorized();
        r.user = u;
        return u;
    }

    private static ApiError invalidGrant(int status, String detail) {
        // The app spots a wrong password only by "invalid_grant" in "HTTP <code> <reason phrase>".
        return new ApiError(status, detail).with("error", "invalid_grant").with("error_description", detail).reason("invalid_grant");
    }

    private boolean clientOk(String id, String secret) {
        if (store.clients.isEmpty()) return true;
        for (JsonObject c : store.clients) {
            if (c.get("client_id").getAsString().equals(id) && c.get("client_secret").getAsString().equals(secret)) return true;
        }
        return false;
    }

    /** POST /oauth (form-urlencoded; a JSON body is accepted as well). */
    Reply token(Req r) {
        if (!r.method.equals("POST")) throw new ApiError(405, "Method not allowed");
        Map<String, String> f;
        if (r.text().trim().startsWith("{")) {
            f = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.text()).getAsJsonObject().entrySet()) {
                f.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else {
            f = r.form();
        }
        if (!clientOk(f.get("client_id"), f.get("client_secret"))) {
            throw new ApiError(401, "Invalid client credentials").with("error", "invalid_client");
        }
        String grant = f.get("grant_type");
        if (grant == null) throw new ApiError(400, "Missing grant_type").with("error", "invalid_request");
        switch (grant) {
            case "password": {
                String username = f.get("username");
                String password = f.get("password");
                if (username == null || password == null) throw new ApiError(400, "Missing username or password").with("error", "invalid_request");
                JsonObject u = store.userByName(username);
                if (u == null || !password.equals(Store.str(u, "password"))) {
                    throw invalidGrant(401, "Invalid username and password combination");
                }
                return Reply.json(issue(u.get("id").getAsInt(), true));
            }
            case "client_credentials":
                return Reply.json(issue(null, false));
            case "refresh_token": {
                String rt = f.get("refresh_token");
                if (rt == null || !refresh.containsKey(rt)) throw invalidGrant(400, "Invalid refresh token");
                Integer userId = refresh.remove(rt);
                if (userId != null && !store.users.containsKey(userId)) throw invalidGrant(400, "Invalid refresh token");
                return Reply.json(issue(userId, true));
            }
            case "authorization_code": {
                String code = f.get("code");
                if (code == null) throw new ApiError(400, "Missing code").with("error", "invalid_request");
                if (code.equals("demoToken")) {
                    for (JsonObject u : store.users.values()) {
                        if (store.isDemo(u)) return Reply.json(issue(u.get("id").getAsInt(), true));
                    }
                    throw invalidGrant(400, "Invalid authorization code");
                }
                long[] c = codes.remove(code);
                if (c == null || c[1] < System.currentTimeMillis() || !store.users.containsKey((int) c[0])) {
                    throw invalidGrant(400, "Invalid authorization code");
                }
                return Reply.json(issue((int) c[0], true));
            }
            case "facebook":
            case "google": {
                String tok = f.get(grant + "_token");
                if (tok == null || tok.isEmpty()) throw new ApiError(400, "Missing " + grant + "_token").with("error", "invalid_request");
                return Reply.json(issue(socialUser(grant, tok), true));
            }
            default:
                throw new ApiError(400, "Unsupported grant type " + grant).with("error", "unsupported_grant_type");
        }
    }

    /** A social token maps to the seed user that lists it, else to a user created for it. */
    private int socialUser(String provider, String tok) {
        for (JsonObject u : store.users.values()) {
            if (tok.equals(Store.str(u, provider + "_token"))) return u.get("id").getAsInt();
        }
        Integer known = social.get(provider + ":" + tok);
        if (known != null && store.users.containsKey(known)) return known;
        int id = store.nextId("user");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("username", provider + "-" + shortHash(tok) + "@social.example");
        u.addProperty("name", provider.substring(0, 1).toUpperCase() + provider.substring(1) + " user");
        u.addProperty("privacy_statement_accepted", false);
        u.addProperty("creation_date", Store.now());
        store.users.put(id, u);
        social.put(provider + ":" + tok, id);
        return id;
    }

    private static String shortHash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 5; i++) b.append(String.format("%02x", d[i]));
            return b.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    /**
     * Browser login page: GET /login?client_id&redirect_uri&locale&state answers a form; the form
     * (or username/password given in the query) answers 302 to redirect_uri with code and state.
     */
    Reply loginPage(Req r) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"client_id", "redirect_uri", "locale", "state", "username", "password"}) {
            if (r.q(k) != null) f.put(k, r.q(k));
        }
        if (r.method.equals("POST")) f.putAll(r.form());
        String clientId = f.get("client_id");
        String redirect = f.get("redirect_uri");
        boolean clientKnown = store.clients.isEmpty();
        for (JsonObject c : store.clients) clientKnown |= c.get("client_id").getAsString().equals(clientId);
        if (!clientKnown || redirect == null || redirect.isEmpty()) {
            return Reply.html(400, "<html><body><p>Unknown client_id or missing redirect_uri.</p></body></html>");
        }
        String username = f.get("username");
        String password = f.get("password");
        if (username == null || password == null) return Reply.html(200, form(f, null));
        JsonObject u = store.userByName(username);
        if (u == null || !password.equals(Store.str(u, "password"))) {
            return Reply.html(401, form(f, "Invalid username and password combination"));
        }
        String code = randomToken(18);
        codes.put(code, new long[]{u.get("id").getAsInt(), System.currentTimeMillis() + 600_000L});
        String sep = redirect.contains("?") ? "&" : "?";
        String location = redirect + sep + "code=" + enc(code) + (f.get("state") != null ? "&state=" + enc(f.get("state")) : "");
        return Reply.redirect(location);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String form(Map<String, String> f, String error) {
        StringBuilder b = new StringBuilder("<html><body><h1>Log in</h1>");
        if (error != null) b.append("<p class=\"error\">").append(Http.escapeHtml(error)).append("</p>");
        b.append("<form method=\"post\" action=\"/login\">");
        for (String k : new String[]{"client_id", "redirect_uri", "locale", "state"}) {
            b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(Http.escapeHtml(f.getOrDefault(k, ""))).append("\">");
        }
        b.append("<input name=\"username\" value=\"").append(Http.escapeHtml(f.getOrDefault("username", ""))).append("\">");
        b.append("<input type=\"password\" name=\"password\"><button type=\"submit\">Log in</button></form></body></html>");
        return b.toString();
    }
}

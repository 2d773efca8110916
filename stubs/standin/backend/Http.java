// Stand-in of the app's backend: HTTP plumbing shared by all stand-in hosts (request parsing,
// replies, the app's error form and a tiny path matcher).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {
    }

    /** Percent-decodes without turning '+' into a space (the app sends raw '+' offsets in dates). */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Form decoding (application/x-www-form-urlencoded), where '+' is a space. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** An error in the app's error form; thrown by handlers, written by Host. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body = new JsonObject();
        /** Reason phrase of the status line; null means the standard one. */
        String reason;

        ApiError(int status, String detail) {
            super(detail);
            this.status = status;
            body.addProperty("status", status);
            body.addProperty("title", title(status));
            body.addProperty("detail", detail);
            body.addProperty("error_translatable", detail);
        }

        ApiError with(String key, JsonElement value) {
            body.add(key, value);
            return this;
        }

        ApiError with(String key, String value) {
            body.addProperty(key, value);
            return this;
        }

        ApiError reason(String phrase) {
            reason = phrase;
            return this;
        }

        private static String title(int status) {
            switch (status) {
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                case 406: return "Not Acceptable";
                case 422: return "Unprocessable Entity";
                default: return "Error";
            }
        }
    }

    static ApiError notFound() {
        return new ApiError(404, "Requested entity was not found");
    }

    static ApiError unauthorized() {
        return new ApiError(401, "User is not logged in");
    }

    static ApiError forbidden(String detail) {
        return new ApiError(403, detail);
    }

    static ApiError invalid(String detail) {
        return new ApiError(422, detail);
    }

    /** One parsed request. */
    static final class Req {
        final String method;
        final Map<String, List<String>> headers;
        final List<String> seg = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] body;
        String[] p = new String[0];
        JsonObject user;
        Integer tokenUserId;

        /** target is the raw request target (origin form "/path?query" or absolute form). */
        Req(String method, String target, Map<String, List<String>> headers, byte[] body) {
            this.method = method.toUpperCase();
            this.headers = headers;
            this.body = body;
            int hash = target.indexOf('#');
            if (hash >= 0) target = target.substring(0, hash);
            int scheme = target.indexOf("://");
            if (scheme >= 0 && !target.startsWith("/")) {
                int slash = target.indexOf('/', scheme + 3);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            int qm = target.indexOf('?');
            String rawPath = qm < 0 ? target : target.substring(0, qm);
            String rawQuery = qm < 0 ? null : target.substring(qm + 1);
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) seg.add(decode(s));
            }
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String path() {
            return String.join("/", seg);
        }

        /** Matches method and a pattern like "bike/*&#47;state"; '*' segments land in p[]. */
        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] parts = pattern.isEmpty() ? new String[0] : pattern.split("/");
            if (parts.length != seg.size()) return false;
            List<String> caught = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) caught.add(seg.get(i));
                else if (!parts[i].equals(seg.get(i))) return false;
            }
            p = caught.toArray(new String[0]);
            return true;
        }

        int intP(int i) {
            try {
                return Integer.parseInt(p[i]);
            } catch (NumberFormatException e) {
                throw notFound();
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Integer qInt(String name, Integer dflt) {
            String v = q(name);
            if (v == null || v.isEmpty()) return dflt;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw invalid("Invalid value for " + name);
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(t);
                if (!e.isJsonObject()) throw invalid("A JSON object is expected");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw new ApiError(400, "Malformed JSON body");
            }
        }

        Map<String, String> form() {
            return parseForm(text());
        }

        String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String bearer() {
            String h = header("Authorization");
            if (h == null) return null;
            int sp = h.indexOf(' ');
            if (sp < 0 || !h.substring(0, sp).equalsIgnoreCase("bearer")) return null;
            return h.substring(sp + 1).trim();
        }
    }

    /** What a handler answers. */
    static final class Reply {
        int status = 200;
        /** Reason phrase of the status line; null means the standard one. */
        String reason;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(JsonElement e) {
            return json(200, e);
        }

        static Reply json(int status, JsonElement e) {
            Reply r = new Reply();
            r.status = status;
            r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply empty() {
            Reply r = new Reply();
            r.status = 204;
            return r;
        }

        static Reply html(int status, String html) {
            Reply r = new Reply();
            r.status = status;
            r.type = "text/html; charset=utf-8";
            r.body = html.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String type, byte[] data) {
            Reply r = new Reply();
            r.type = type;
            r.body = data;
            return r;
        }

        static Reply redirect(String location) {
            Reply r = new Reply();
            r.status = 302;
            r.headers.put("Location", location);
            return r;
        }
    }

    /** Base of every stand-in host: parses, routes under the store lock, writes errors in the app's form. */
    abstract static class Host {
        final Store store;

        Host(Store store) {
            this.store = store;
        }

        abstract Reply route(Req r) throws Exception;

        /** Called by Server for each request; never throws. */
        Reply handle(String method, String target, Map<String, List<String>> headers, byte[] body) {
            Reply reply;
            try {
                Req r = new Req(method, target, headers, body);
                synchronized (store) {
                    reply = route(r);
                }
                if (reply == null) reply = Reply.json(404, notFound().body);
            } catch (ApiError e) {
                reply = Reply.json(e.status, e.body);
                reply.reason = e.reason;
            } catch (Exception e) {
                ApiError err = new ApiError(500, "Internal error: " + e);
                reply = Reply.json(500, err.body);
            }
            return reply;
        }
    }

    /** Request headers: names case-insensitive, values in arrival order. */
    static Map<String, List<String>> newHeaders() {
        return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    /** Standard reason phrase of a status code. */
    static String standardReason(int status) {
        switch (status) {
            case 100: return "Continue";
            case 200: return "OK";
            case 201: return "Created";
            case 202: return "Accepted";
            case 204: return "No Content";
            case 301: return "Moved Permanently";
            case 302: return "Found";
            case 303: return "See Other";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 406: return "Not Acceptable";
            case 409: return "Conflict";
            case 410: return "Gone";
            case 411: return "Length Required";
            case 413: return "Payload Too Large";
            case 415: return "Unsupported Media Type";
            case 422: return "Unprocessable Entity";
            case 429: return "Too Many Requests";
            case 431: return "Request Header Fields Too Large";
            case 500: return "Internal Server Error";
            case 501: return "Not Implemented";
            case 503: return "Service Unavailable";
            default: return status < 400 ? "OK" : status < 500 ? "Client Error" : "Server Error";
        }
    }

    static String escapeHtml(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Stand-in of the app's backend: a small HTTP/1.1 server on a loopback ServerSocket, one per host.
// A thread per connection, simple keep-alive, Content-Length or chunked request bodies, replies with
// Content-Length and the Reply's own reason phrase (the app reads "invalid_grant" from it).
package standin.backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import standin.backend.Http.Reply;

final class Server {
    private static final int MAX_LINE = 64 * 1024;
    private static final int MAX_HEADERS = 200;
    private static final int MAX_BODY = 64 * 1024 * 1024;
    private static final int IDLE_MILLIS = 30_000;

    private final Http.Host host;
    private final ExecutorService pool;
    private final ServerSocket socket;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped;

    /** Binds 127.0.0.1 on an ephemeral port and starts accepting on the pool. */
    Server(Http.Host host, ExecutorService pool) throws IOException {
        this.host = host;
        this.pool = pool;
        this.socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptLoop);
    }

    int port() {
        return socket.getLocalPort();
    }

    /** Closes the listening socket and every open connection. */
    void stop() {
        stopped = true;
        closeQuietly(socket);
        for (Socket s : open) closeQuietly(s);
        open.clear();
    }

    private void acceptLoop() {
        while (!stopped) {
            Socket s;
            try {
                s = socket.accept();
            } catch (IOException e) {
                if (stopped || socket.isClosed()) return;
                continue;
            }
            open.add(s);
            if (stopped) {
                closeQuietly(s);
                return;
            }
            try {
                pool.execute(() -> serve(s));
            } catch (RuntimeException e) {
                open.remove(s);
                closeQuietly(s);
            }
        }
    }

    /** Thrown for a request that cannot be read; answered with this status, then the connection closes. */
    private static final class BadRequest extends IOException {
        private static final long serialVersionUID = 1L;
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void serve(Socket s) {
        try (s) {
            s.setSoTimeout(IDLE_MILLIS);
            s.setTcpNoDelay(true);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            while (!stopped) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue; // stray CRLF between requests
                try {
                    if (!serveOne(line, in, out)) return;
                } catch (BadRequest e) {
                    Reply bad = Reply.json(e.status, new Http.ApiError(e.status, e.getMessage()).body);
                    write(out, bad, "GET", false);
                    return;
                }
            }
        } catch (IOException e) {
            // client went away, timed out or stop() closed the socket
        } finally {
            open.remove(s);
        }
    }

    /** Reads the rest of one request after its request line and answers it; false to close. */
    private boolean serveOne(String requestLine, InputStream in, OutputStream out) throws IOException {
        String[] parts = requestLine.split(" ");
        if (parts.length != 3 || !parts[2].startsWith("HTTP/1.")) throw new BadRequest(400, "Malformed request line");
        String method = parts[0];
        String target = parts[1];
        boolean http11 = parts[2].equals("HTTP/1.1");

        Map<String, List<String>> headers = Http.newHeaders();
        String last = null;
        for (int n = 0; ; n++) {
            String h = readLine(in);
            if (h == null) throw new EOFException();
            if (h.isEmpty()) break;
            if (n >= MAX_HEADERS) throw new BadRequest(431, "Too many headers");
            if ((h.charAt(0) == ' ' || h.charAt(0) == '\t') && last != null) { // obsolete line folding
                List<String> v = headers.get(last);
                v.set(v.size() - 1, v.get(v.size() - 1) + " " + h.trim());
                continue;
            }
            int colon = h.indexOf(':');
            if (colon <= 0) throw new BadRequest(400, "Malformed header line");
            last = h.substring(0, colon).trim();
            headers.computeIfAbsent(last, k -> new ArrayList<>()).add(h.substring(colon + 1).trim());
        }

        String connection = first(headers, "Connection");
        boolean keepAlive = http11 ? !"close".equalsIgnoreCase(connection) : "keep-alive".equalsIgnoreCase(connection);

        String te = first(headers, "Transfer-Encoding");
        String cl = first(headers, "Content-Length");
        boolean chunked = te != null && te.toLowerCase().contains("chunked");
        if (te != null && !chunked) throw new BadRequest(501, "Unsupported Transfer-Encoding " + te);
        long length = 0;
        if (!chunked && cl != null) {
            try {
                length = Long.parseLong(cl.trim());
            } catch (NumberFormatException e) {
                throw new BadRequest(400, "Malformed Content-Length");
            }
            if (length < 0) throw new BadRequest(400, "Malformed Content-Length");
            if (length > MAX_BODY) throw new BadRequest(413, "Request body too large");
        }
        if (http11 && (chunked || length > 0) && "100-continue".equalsIgnoreCase(first(headers, "Expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        byte[] body = chunked ? readChunked(in) : readFully(in, (int) length);

        Reply reply = host.handle(method, target, headers, body);
        write(out, reply, method, keepAlive);
        return keepAlive;
    }

    private static void write(OutputStream out, Reply reply, String method, boolean keepAlive) throws IOException {
        boolean noBody = reply.status == 204 || reply.status == 304 || reply.status == 302 || method.equalsIgnoreCase("HEAD");
        String reason = reply.reason == null ? Http.standardReason(reply.status) : reply.reason.replaceAll("[\\r\\n]", " ");
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        reply.headers.forEach((k, v) -> {
            if (!k.equalsIgnoreCase("Content-Length") && !k.equalsIgnoreCase("Connection") && !k.equalsIgnoreCase("Transfer-Encoding")) h.put(k, v);
        });
        if (!noBody) {
            h.keySet().removeIf(k -> k.equalsIgnoreCase("Content-Type"));
            h.put("Content-Type", reply.type);
        }
        if (reply.status != 204 && reply.status != 304) h.put("Content-Length", String.valueOf(noBody ? 0 : reply.body.length));
        if (!keepAlive) h.put("Connection", "close");

        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(' ').append(reason).append("\r\n");
        h.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!noBody) out.write(reply.body);
        out.flush();
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** One line without its CRLF (or bare LF), ISO-8859-1; null at end of stream before any byte. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (b.size() >= MAX_LINE) throw new BadRequest(431, "Line too long");
            b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        if (c == -1) throw new EOFException();
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] data = in.readNBytes(n);
        if (data.length != n) throw new EOFException();
        return data;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String line = readLine(in);
            if (line == null) throw new EOFException();
            int semi = line.indexOf(';');
            int size;
            try {
                size = Integer.parseInt((semi < 0 ? line : line.substring(0, semi)).trim(), 16);
            } catch (NumberFormatException e) {
                throw new BadRequest(400, "Malformed chunk size");
            }
            if (size < 0 || body.size() + (long) size > MAX_BODY) throw new BadRequest(413, "Request body too large");
            if (size == 0) break;
            body.write(readFully(in, size));
            String end = readLine(in);
            if (end == null || !end.isEmpty()) throw new BadRequest(400, "Malformed chunk");
        }
        while (true) { // trailers, up to the empty line
            String t = readLine(in);
            if (t == null || t.isEmpty()) break;
        }
        return body.toByteArray();
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}

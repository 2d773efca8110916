// Stand-in of the app's backend: starts one loopback Server per host (api, ids, content,
// activitycenter, cb, status, isoline, account, webshop) over one in-memory store loaded from a
// seed file, and tells the base URL of each host key.
package standin.backend;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    /** Host keys whose base URLs url() answers. */
    public static final List<String> HOSTS = List.of("api", "ids", "login", "account", "content", "activitycenter", "cb", "webshop", "status", "isoline");

    private Store store;
    private Billing billing;
    private final List<Server> servers = new ArrayList<>();
    private final Map<String, String> urls = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendStandIn() {
    }

    /** Loads the seed and starts all hosts on 127.0.0.1 with ephemeral ports. */
    public static BackendStandIn start(Path seedFile) throws IOException {
        BackendStandIn b = new BackendStandIn();
        Store store = Store.load(seedFile);
        OAuth oauth = new OAuth(store);
        Rides rides = new Rides(store);
        Bikes bikes = new Bikes(store, rides);
        try {
            String api = b.serve(new ApiHost(store, oauth, bikes, rides));
            String ids = b.serve(new OtherHosts.Ids(store, oauth));
            b.urls.put("api", api);
            b.urls.put("ids", ids);
            b.urls.put("login", ids + "login/");
            b.urls.put("account", b.serve(new OtherHosts.Account(store, oauth, bikes)));
            b.urls.put("content", b.serve(new OtherHosts.Content(store, oauth)));
            b.urls.put("activitycenter", b.serve(new OtherHosts.ActivityCenter(store, oauth)));
            b.billing = new Billing(store, oauth);
            b.urls.put("cb", b.serve(b.billing));
            // Without the "/", as ServerConfig's default: the app's webshop_url_format adds it.
            b.urls.put("webshop", b.serve(new OtherHosts.Webshop(store)).replaceFirst("/$", ""));
            b.urls.put("status", b.serve(new OtherHosts.Status(store)) + "api/v2/status.json/");
            b.urls.put("isoline", b.serve(new OtherHosts.Isoline(store)) + "rest/1.3/");
        } catch (IOException | RuntimeException e) {
            b.stop();
            throw e;
        }
        store.urls.putAll(b.urls);
        b.store = store;
        return b;
    }

    private String serve(Http.Host handler) throws IOException {
        Server server = new Server(handler, executor);
        servers.add(server);
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** Base URL (ending in "/", but the webshop's) of a host key; see HOSTS. */
    public String url(String host) {
        String u = urls.get(host);
        if (u == null) throw new IllegalArgumentException("Unknown host key " + host + ", known: " + HOSTS);
        return u;
    }

    public Map<String, String> urls() {
        return Collections.unmodifiableMap(urls);
    }

    /** Sets System property privalio.url.{host} to url(host) for every host key. */
    public void applyAsSystemProperties() {
        urls.forEach((k, v) -> System.setProperty("privalio.url." + k, v));
    }

    /**
     * A test's own payment (nothing else pays; subscriptions start unpaid): the bike's subscription
     * to productType ("connectivity" or "insurance", with its policy) becomes paid and current.
     */
    public void pay(long bikeId, String productType) {
        String type = Map.of("connectivity", "1", "insurance", "2").get(productType);
        if (type == null) throw new IllegalArgumentException("Unknown product type " + productType);
        synchronized (store) {
            billing.pay((int) bikeId, type);
        }
    }

    public void stop() {
        for (Server s : servers) s.stop();
        servers.clear();
        executor.shutdownNow();
    }

    /** Manual runs: java standin.backend.BackendStandIn path/to/backend-seed.json */
    public static void main(String[] args) throws Exception {
        Path seed = Paths.get(args.length > 0 ? args[0] : "stubs/standin/backend-seed.json");
        BackendStandIn b = start(seed);
        b.urls.forEach((k, v) -> System.out.println("privalio.url." + k + "=" + v));
        System.out.flush();
        Thread.currentThread().join();
    }
}

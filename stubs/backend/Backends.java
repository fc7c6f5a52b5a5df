/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.baidu.lbs.comwmlib.dns.BaiduDnsManager;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.netdiagnose.utils.NetStatusUtil;
import com.baidu.waimai.cashier.net.RiderCashierNetInterface;
import com.baidu.yeying.kit.YeYingManager;

import java.io.IOException;

/**
 * Stands in for the servers the app talks to, all on 127.0.0.1: the shop back end (CRM and
 * COMMIT hosts, the cashier's server), the pass (sign-in) server, and the long-connection push
 * server. The one entry point for the tests and the start command: {@link #start()} brings them
 * up once per class loader, seeded from backend/seed.json, and points the app at them through
 * the settings the code has (PlatformEnvironmentManager's setters and URL_PASS_*, the cashier's
 * SERVER_URL / SERVER_TEST_URL, the network diagnosis's DNS server, the HTTP DNS server of BaiduDnsManager,
 * the support SDK's YeYingManager.YY_URL_*). Call it before the Application is created: DuApp reads
 * URL_PASS_* into the pass library's configuration in onCreate. The manifest's link host and port
 * (com.baidu.waimai.link.host / .port, 127.0.0.1:8091) name the push server; woody's log host
 * (com.baidu.waimai.woody.upload.host / .port) names the same front.
 */
public final class Backends {

    /** The manifest's com.baidu.waimai.link.port; the system property backend.link.port overrides it. */
    public static final int LINK_PORT = 8091;

    /** Where the stand-ins listen: the shop back end, the pass host, the push server. When another
     * run holds the manifest's link port, link is another one; the app's meta-data
     * com.baidu.waimai.link.port must then name it. */
    public static final class Ports {
        public final int http;
        public final int pass;
        public final int link;

        Ports(int http, int pass, int link) {
            this.http = http;
            this.pass = pass;
            this.link = link;
        }

        @Override
        public String toString() {
            return "http=127.0.0.1:" + http + " pass=127.0.0.1:" + pass + " link=127.0.0.1:" + link;
        }
    }

    private static Ports ports;
    private static Store store;
    private static ShopServer shop;
    private static LinkServer link;

    private Backends() {
    }

    public static synchronized Ports start() {
        if (ports != null) {
            point(ports.http, ports.pass);
            return ports;
        }
        try {
            store = Store.fromSeed();
            shop = new ShopServer(store);
            int http = shop.start();
            int pass = LinkServer.httpFront(http);
            link = new LinkServer(store, http);
            link.registerRoutes(shop);
            int linkPort;
            try {
                linkPort = link.start(Integer.getInteger("backend.link.port", LINK_PORT));
            } catch (IOException e) {
                // another run holds the manifest's port: a free one (Ports.link says which)
                linkPort = link.start(0);
                System.err.println("backend: link port " + LINK_PORT + " taken, push server on " + linkPort);
            }
            ports = new Ports(http, pass, linkPort);
            point(http, pass);
            System.out.println("backend: " + ports);
            return ports;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start", e);
        }
    }

    /** Points the app's hosts at the stand-ins. */
    static void point(int http, int pass) {
        String host = "127.0.0.1:" + http;
        PlatformEnvironmentManager env = PlatformEnvironmentManager.getInstance();
        env.setCrmProtocol("http://");
        env.setCrmDomain(host);
        env.setCommitProtocal("http://");
        env.setCommitDomain(host);
        PlatformEnvironmentManager.URL_PASS_PROTOCOL = "http";
        PlatformEnvironmentManager.URL_PASS_SDK = "127.0.0.1";
        PlatformEnvironmentManager.URL_PASS_SDK_PORT = pass;
        RiderCashierNetInterface.SERVER_URL = "http://" + host;
        RiderCashierNetInterface.SERVER_TEST_URL = "http://" + host;
        NetStatusUtil.setNetDnsServerBaidu("127.0.0.1");
        BaiduDnsManager.setBaiduHttpDnsServer("http://" + host + "/?dn=");
        YeYingManager.YY_URL_ONLINE = "http://" + host + "/yeying/";
        YeYingManager.YY_URL_BETA = "http://" + host + "/yeying/";
    }

    public static synchronized void stop() {
        if (link != null) {
            link.stop();
        }
        if (shop != null) {
            shop.stop();
        }
        ports = null;
        link = null;
        shop = null;
        store = null;
    }

    /** Puts the data back to the seed's and ends the sign-ins (for a test that needs the seeded
     * state untouched). */
    public static void reset() {
        Store s = store;
        if (s != null) {
            synchronized (s) {
                s.reload();
            }
        }
    }

    /**
     * Sends a push message to the app over the long connection: raw is the payload its receiver
     * reads; with an alert it arrives as a notice. Returns the message id, or null when the app
     * has no open connection.
     */
    public static String push(String raw, String title, String alert) {
        LinkServer l = link;
        return l == null ? null : l.push(raw, title, alert);
    }

    /** A customer places an order: a copy of the seed's first order under a new id, placed now
     * with the shop's next order number, waiting to be confirmed (status 1). Returns its id. */
    public static String newOrder() {
        synchronized (store) {
            com.google.gson.JsonObject order = store.arr("orders").get(0).getAsJsonObject().deepCopy();
            String id = store.newId();
            int index = 0;
            for (com.google.gson.JsonElement e : store.arr("orders")) {
                index = Math.max(index, Store.i(OrderRoutes.basic(e.getAsJsonObject()), "order_index"));
            }
            order.getAsJsonObject("order_basic").addProperty("order_id", id);
            order.getAsJsonObject("order_basic").addProperty("order_index", String.valueOf(index + 1));
            order.getAsJsonObject("order_basic").addProperty("create_time", Store.nowSeconds());
            order.getAsJsonObject("order_basic").addProperty("status", "1");
            store.arr("orders").add(order);
            return id;
        }
    }

    /** Open long connections (the app's link service connects after sign-in). */
    public static int linkConnections() {
        LinkServer l = link;
        return l == null ? 0 : l.connections();
    }

    /** The log files woody uploaded (name and size), as JSON text. */
    public static String logUploads() {
        synchronized (store) {
            return store.arr("log_uploads").toString();
        }
    }

    /** Whether the app acknowledged a pushed message. */
    public static boolean pushAcked(String msgId) {
        LinkServer l = link;
        return l != null && l.acked(msgId);
    }

    /** The seed account's sign-in name, password, phone and SMS code, for a test's sign-in form. */
    public static String account(String field) {
        synchronized (store) {
            return Store.s(store.obj("account"), field);
        }
    }

    /** The code drawn on the last picture code the sign-in stand-in served (what a user reads). */
    public static String captcha() {
        return PassRoutes.lastPicture;
    }

    /** Sets one value of the stand-in's state, by its path in the seed ("account.password"; a list's
     * element by its index, "marketing_menu.shop_marketing.0.icon_remind"), as a test or the start
     * command puts the server into a state the seed does not hold. */
    public static void set(String path, String value) {
        synchronized (store) {
            com.google.gson.JsonObject o = store.root;
            String[] names = path.split("\\.");
            for (int k = 0; k < names.length - 1; k++) {
                com.google.gson.JsonElement in = o.get(names[k]);
                o = in.isJsonArray() ? in.getAsJsonArray().get(Integer.parseInt(names[++k])).getAsJsonObject() : in.getAsJsonObject();
            }
            o.addProperty(names[names.length - 1], value);
        }
    }

    /** The stand-in's state as JSON text (for the start command's log). */
    public static String dump() {
        synchronized (store) {
            return store.root.toString();
        }
    }
}

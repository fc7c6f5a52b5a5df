/* Stand-in for the servers the app talks to (stubs/backend), on 127.0.0.1: see the class comment below. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.s;

/**
 * Stands in for the long-connection (push) server of com.baidu.waimai.link and its HTTP calls
 * (/channel/devicebind, userbind, deviceunbind, settags, /push/pushmsg, /msg/v2/ack,
 * /config/pushconf), and of woody's log host (/clog/upload). The link library reaches one host and port (the manifest's
 * com.baidu.waimai.link.host / .port): a small front on that port hands a websocket upgrade to a
 * Java-WebSocket server and any other request to the {@link ShopServer}. On a new connection the
 * server sends the connection settings (a msg_type 1 frame); {@link #push} sends a message
 * (msg_type 2) to every open connection, and the client's acks (req_type 4) are recorded.
 */
public final class LinkServer {

    private final Store store;
    private final int httpPort;
    private Ws ws;
    private int wsPort;
    private ServerSocket front;
    private int seq;

    LinkServer(Store store, int httpPort) {
        this.store = store;
        this.httpPort = httpPort;
    }

    /** Starts the websocket server (once) and the front on frontPort (0: any); returns the front's port. */
    int start(int frontPort) throws IOException {
        if (ws == null) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                wsPort = probe.getLocalPort();
            }
            ws = new Ws(new InetSocketAddress("127.0.0.1", wsPort));
            ws.start();
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        try {
            socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), frontPort));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        front = socket;
        final int port = wsPort;
        Thread accept = new Thread(new Runnable() { @Override public void run() {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(new Runnable() { @Override public void run() { route(s, port); } }, "backend-link-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        } }, "backend-link-front");
        accept.setDaemon(true);
        accept.start();
        return socket.getLocalPort();
    }

    void stop() {
        try {
            if (front != null) {
                front.close();
            }
            if (ws != null) {
                ws.stop();
            }
        } catch (Exception ignored) {
        }
    }

    /** Reads the request head, then pipes the connection to the websocket or the HTTP server. */
    private void route(Socket client, int wsPort) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1).toLowerCase();
            boolean upgrade = text.contains("\nupgrade: websocket") || text.contains("\nupgrade:websocket");
            Socket server = new Socket("127.0.0.1", upgrade ? wsPort : httpPort);
            server.getOutputStream().write(head);
            pipe(in, server.getOutputStream(), server, client);
            if (upgrade) {
                pipe(server.getInputStream(), client.getOutputStream(), client, server);
            } else {
                fixHeadThenPipe(server, client);
            }
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        int matched = 0;
        byte[] end = {'\r', '\n', '\r', '\n'};
        while (matched < 4 && (c = in.read()) >= 0) {
            head.write(c);
            matched = c == end[matched] ? matched + 1 : (c == '\r' ? 1 : 0);
        }
        return head.toByteArray();
    }

    /**
     * The JDK's HTTP server writes header names as "Set-cookie"; the pass library looks the
     * header up as "Set-Cookie" in a case-sensitive map. The reply head is passed on with that
     * name restored (the shop server closes each connection after one reply).
     */
    static void fixHeadThenPipe(Socket server, Socket client) throws IOException {
        InputStream in = server.getInputStream();
        String head = new String(readHead(in), StandardCharsets.ISO_8859_1).replace("\r\nSet-cookie:", "\r\nSet-Cookie:");
        client.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
        pipe(in, client.getOutputStream(), client, server);
    }

    /** A front on a free port that passes plain HTTP to httpPort with the reply head fixed. */
    static int httpFront(final int httpPort) throws IOException {
        final ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() { @Override public void run() {
            while (true) {
                try {
                    final Socket client = ss.accept();
                    Thread t = new Thread(new Runnable() { @Override public void run() {
                        try {
                            Socket server = new Socket("127.0.0.1", httpPort);
                            pipe(client.getInputStream(), server.getOutputStream(), server, client);
                            fixHeadThenPipe(server, client);
                        } catch (IOException e) {
                            try {
                                client.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } }, "backend-pass-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        } }, "backend-pass-front");
        accept.setDaemon(true);
        accept.start();
        return ss.getLocalPort();
    }

    private static void pipe(InputStream from, OutputStream to, Socket toSocket, Socket fromSocket) {
        Thread t = new Thread(new Runnable() { @Override public void run() {
            byte[] buf = new byte[8192];
            int n;
            try {
                while ((n = from.read(buf)) >= 0) {
                    to.write(buf, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
            } finally {
                // Either side ending ends the exchange (one HTTP reply, or the websocket).
                try {
                    toSocket.close();
                } catch (IOException ignored) {
                }
                try {
                    fromSocket.close();
                } catch (IOException ignored) {
                }
            }
        } }, "backend-link-pipe");
        t.setDaemon(true);
        t.start();
    }

    /** Open connections. */
    public int connections() {
        return ws == null ? 0 : ws.connections().size();
    }

    /**
     * Sends a push message to every open connection: raw is the payload the app's receiver reads,
     * title/alert its notification text (a notice when alert is given). Returns the message id,
     * or null when no connection is open.
     */
    public synchronized String push(String raw, String title, String alert) {
        if (ws == null || ws.connections().isEmpty()) {
            return null;
        }
        String id;
        synchronized (store) {
            id = store.newId();
        }
        JsonObject args = new JsonObject();
        args.addProperty("raw", raw);
        JsonObject aps = new JsonObject();
        aps.addProperty("title", title);
        aps.addProperty("alert", alert);
        JsonObject apns = new JsonObject();
        apns.add("aps", aps);
        apns.addProperty("mid", id);
        apns.addProperty("msg_id", id);
        // the receiver reads ext as an object: the payload itself (text that is no JSON stays text)
        JsonElement ext;
        try {
            ext = new JsonParser().parse(raw);
        } catch (RuntimeException e) {
            ext = new com.google.gson.JsonPrimitive(raw);
        }
        apns.add("ext", ext);
        args.add("apns", apns);
        JsonObject frame = frame("3", "2", id, args);
        frame.addProperty("is_notice", alert == null || alert.isEmpty() ? "0" : "1");
        frame.addProperty("notify_foreground", "1");
        JsonObject sent = new JsonObject();
        sent.addProperty("msg_id", id);
        sent.addProperty("raw", raw);
        sent.addProperty("time", Store.now());
        sent.addProperty("acked", "0");
        synchronized (store) {
            store.arr("pushes").add(sent);
        }
        for (WebSocket conn : new ArrayList<WebSocket>(ws.connections())) {
            conn.send(frame.toString());
        }
        return id;
    }

    /** Whether the client acknowledged a pushed message. */
    public boolean acked(String msgId) {
        synchronized (store) {
            JsonObject p = Store.find(store.arr("pushes"), "msg_id", msgId);
            return p != null && "1".equals(s(p, "acked"));
        }
    }

    private JsonObject frame(String reqType, String msgType, String id, JsonElement args) {
        JsonObject f = new JsonObject();
        f.addProperty("ver", "1.0");
        f.addProperty("req_type", reqType);
        f.addProperty("req_id", String.valueOf(++seq));
        f.addProperty("appid", s(store.obj("link"), "appid"));
        f.addProperty("msg_type", msgType);
        f.addProperty("msg_id", id);
        f.addProperty("mid", id);
        f.add("req_args", args);
        return f;
    }

    /** The link library's HTTP calls, on the shop server (reached through the front or the pass host). */
    void registerRoutes(ShopServer srv) {
        final Store st = srv.store;
        ShopServer.Route bind = new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String cuid = r.need("cuid");
            JsonObject dev = Store.find(st.arr("devices"), "cuid", cuid);
            if (dev == null) {
                dev = new JsonObject();
                dev.addProperty("cuid", cuid);
                dev.addProperty("channel_id", "c" + Store.md5(cuid).substring(0, 16));
                st.arr("devices").add(dev);
            }
            dev.addProperty("appid", r.opt("appid"));
            dev.addProperty("bound", "1");
            JsonObject out = new JsonObject();
            out.addProperty("channel_id", s(dev, "channel_id"));
            return out;
        } };
        srv.onLink("channel/devicebind", bind);
        srv.onLink("channel/userbind", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject dev = device(st, r);
            dev.addProperty("uid", r.need("uid"));
            return null;
        } });
        srv.onLink("channel/deviceunbind", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            device(st, r).addProperty("bound", "0");
            return null;
        } });
        srv.onLink("channel/settags", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            device(st, r).addProperty("tags", r.need("tags"));
            return null;
        } });
        // The channels the device offers (push_service, a JSON list) that the server serves.
        srv.onLink("config/pushconf", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            com.google.gson.JsonArray served = st.obj("link").getAsJsonArray("push_service");
            com.google.gson.JsonArray chosen = new com.google.gson.JsonArray();
            String offered = r.opt("push_service");
            for (JsonElement c : offered == null ? served : new JsonParser().parse(offered).getAsJsonArray()) {
                if (served.contains(c)) {
                    chosen.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("push_service", chosen);
            return out;
        } });
        srv.onLink("msg/v2/ack", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject p = Store.find(st.arr("pushes"), "msg_id", r.need("msg_id"));
            if (p == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "message not found");
            }
            p.addProperty("acked", "1");
            return null;
        } });
        // The log host of woody (the manifest's com.baidu.waimai.woody.upload.host / .port name
        // this front too): each uploaded day's file is kept by its name and size.
        srv.onLink("clog/upload", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            JsonObject log = new JsonObject();
            log.addProperty("service", r.need("service"));
            log.addProperty("cuid", r.opt("cuid"));
            log.addProperty("file", r.need("content"));
            log.addProperty("size", r.need("content.size"));
            st.arr("log_uploads").add(log);
            return null;
        } });
        // Another party asks the server to push: the message goes out over the open connections.
        srv.onLink("push/pushmsg", new ShopServer.Route() { @Override public JsonElement handle(ShopServer.Req r) {
            String message = r.need("message");
            String id = push(message, "", "");
            if (id == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "no device online");
            }
            JsonObject out = new JsonObject();
            out.addProperty("msg_id", id);
            return out;
        } });
    }

    private static JsonObject device(Store st, ShopServer.Req r) {
        JsonObject dev = Store.find(st.arr("devices"), "cuid", r.need("cuid"));
        if (dev == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "device not bound");
        }
        return dev;
    }

    private final class Ws extends WebSocketServer {
        Ws(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            JsonObject settings = new JsonObject();
            synchronized (store) {
                settings.add("conn_conf", store.obj("link").get("conn_conf"));
                settings.add("channel_apps", store.obj("link").get("channel_apps"));
            }
            String id;
            synchronized (store) {
                id = store.newId();
            }
            conn.send(frame("3", "1", id, settings).toString());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        /** Acks (req_type 4) mark the pushed message as arrived. */
        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JsonObject m = new JsonParser().parse(message).getAsJsonObject();
                if ("4".equals(s(m, "req_type"))) {
                    synchronized (store) {
                        JsonObject p = Store.find(store.arr("pushes"), "msg_id", s(m, "msg_id"));
                        if (p != null) {
                            p.addProperty("acked", "1");
                        }
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }
}

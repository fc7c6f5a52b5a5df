package com.baidu.lbs.commercialism.zhuangqian_menu;

import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * The shop back end for the store tests: an HTTP server on 127.0.0.1 (CRM and COMMIT hosts of
 * PlatformEnvironmentManager point at it) that answers each path from a handler the test gives,
 * with the request's form fields.
 */
public class StoreTestServer {

    private final HttpServer server;
    private final Map<String, Function<Map<String, String>, String>> handlers = new HashMap<>();
    public final List<String> paths = Collections.synchronizedList(new ArrayList<String>());

    public StoreTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> fields = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), fields);
            parse(read(exchange.getRequestBody()), fields);
            paths.add(path);
            Function<Map<String, String>, String> handler = handlers.get(path);
            String body = handler == null ? "{\"errno\":404,\"errmsg\":\"no such path\",\"data\":null}" : handler.apply(fields);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String host = "127.0.0.1:" + server.getAddress().getPort();
        PlatformEnvironmentManager env = PlatformEnvironmentManager.getInstance();
        env.setCrmProtocol("http://");
        env.setCrmDomain(host);
        env.setCommitProtocal("http://");
        env.setCommitDomain(host);
    }

    /** Answers path (e.g. "/crm/mobile/announcement/shopannouncementv1") with handler's JSON. */
    public void on(String path, Function<Map<String, String>, String> handler) {
        handlers.put(path, handler);
    }

    public static String ok(String dataJson) {
        return "{\"errno\":0,\"errmsg\":\"\",\"data\":" + dataJson + "}";
    }

    /** Runs the main looper until the condition holds (the answer arrives on another thread). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("timed out waiting for the back end's answer");
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) {
                continue;
            }
            try {
                into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }
}

package com.braderex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: a JDK HTTP server on a loopback port answering the app's API
 * paths (see Routes) from in-memory state (Store) and the data file stubs/server/data/records.json.
 * start() returns the base URL and sets the setting Settings.BASE_URL_PROPERTY to it.
 */
public class StubServer {

    /** One endpoint's work. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static StubServer running;

    private final HttpServer http;
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    public final Store store;

    private StubServer(int port) throws Exception {
        store = new Store(Data.load(Settings.dataDir()));
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once (port from Settings, 0 = any free port) and returns its base URL. */
    public static synchronized String start() throws Exception {
        if (running == null) {
            running = new StubServer(Settings.port());
        }
        String url = running.baseUrl();
        System.setProperty(Settings.BASE_URL_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized StubServer get() {
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers a handler for a path; a {name} segment matches any one segment (Call.path(name)). */
    public void on(String path, Handler handler) {
        patterns.add(path.split("/"));
        handlers.add(handler);
    }

    private Handler find(Call call) {
        String[] parts = call.path.replaceAll("/+", "/").split("/");
        for (int i = 0; i < patterns.size(); i++) {
            String[] p = patterns.get(i);
            boolean wild = p.length > 0 && p[p.length - 1].equals("*");
            if (p.length != parts.length && !(wild && parts.length >= p.length - 1)) {
                continue;
            }
            boolean match = true;
            for (int j = 0; j < p.length && match; j++) {
                if (p[j].equals("*")) {
                    break;
                }
                match = p[j].startsWith("{") || p[j].equals(parts[j]);
            }
            if (match) {
                for (int j = 0; j < p.length; j++) {
                    if (p[j].startsWith("{")) {
                        call.pathParams.put(p[j].substring(1, p[j].length() - 1), parts[j]);
                    }
                }
                return handlers.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) {
        Reply reply;
        try {
            Call call = new Call(exchange);
            Handler h = find(call);
            reply = h == null ? Reply.notFound(call.path) : h.handle(call);
            System.out.println("[stub-server] " + call.method + " " + call.path + " " + call.params + " -> " + reply.status);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误: " + e);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** Runs the server by hand: prints the base URL and waits. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }
}

package com.zendanex.flipfont.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (the code names a fixed address that no run may reach). It
 * answers the endpoints the app calls from the data file beside it (stub-server.json): each
 * endpoint picks its answer by one request parameter ("by"), read from the query, the form body
 * or the JSON in the form's "param" field, falling back to the answer under "*". Answers that name
 * "/img/..." get this server's own address; those images are solid-colour PNGs made from the
 * file's "images". Every form posted is kept per path. Unknown paths get 404.
 */
public final class StubServer implements HttpHandler {

    public static final String DATA_FILE = "stubs/com/zendanex/flipfont/stub/stub-server.json";

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, List<Map<String, String>>> posts = new HashMap<String, List<Map<String, String>>>();

    private StubServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) with the data file beside it. */
    public static StubServer start(int port) throws IOException {
        return start("127.0.0.1", port, new File(DATA_FILE));
    }

    public static StubServer start(String host, int port, File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        StubServer stub = new StubServer(server, JSON.parseObject(text, Feature.OrderedField));
        server.createContext("/", stub);
        server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** host:port this server listens on */
    public String address() {
        InetSocketAddress address = server.getAddress();
        return address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** The forms posted to a path, oldest first. */
    public synchronized List<Map<String, String>> posts(String path) {
        List<Map<String, String>> list = posts.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(list);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                JSONObject image = data.getJSONObject("images").getJSONObject(path.substring(5));
                if (image == null) {
                    send(exchange, 404, null, new byte[0]);
                } else {
                    send(exchange, 200, "image/png", png(image));
                }
                return;
            }
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                synchronized (this) {
                    if (!posts.containsKey(path)) {
                        posts.put(path, new ArrayList<Map<String, String>>());
                    }
                    posts.get(path).add(form);
                }
                params.putAll(form);
            }
            if (params.containsKey("param")) {
                try {
                    for (Map.Entry<String, Object> entry : JSON.parseObject(params.get("param")).entrySet()) {
                        params.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                } catch (RuntimeException notJson) {
                    // answered by the default
                }
            }
            JSONObject endpoint = data.getJSONObject("endpoints").getJSONObject(path);
            Object answer = null;
            if (endpoint != null) {
                JSONObject answers = endpoint.getJSONObject("answers");
                String value = params.get(endpoint.getString("by"));
                answer = value != null && answers.containsKey(value) ? answers.get(value) : answers.get("*");
            }
            if (answer == null) {
                send(exchange, 404, null, new byte[0]);
                return;
            }
            InetSocketAddress local = exchange.getLocalAddress();
            String own = "\"http://" + local.getAddress().getHostAddress() + ":" + local.getPort() + "/img/";
            String text = JSON.toJSONString(answer).replace("\"/img/", own);
            send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, null, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] png(JSONObject image) throws IOException {
        BufferedImage picture = new BufferedImage(image.getIntValue("width"), image.getIntValue("height"),
                BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(image.getString("color")).getRGB();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Runs the server by itself: host:port [data file]. */
    public static void main(String[] args) throws IOException {
        String[] hostPort = (args.length > 0 ? args[0] : "127.0.0.1:18080").split(":");
        File dataFile = new File(args.length > 1 ? args[1] : DATA_FILE);
        StubServer stub = start(hostPort[0], Integer.parseInt(hostPort[1]), dataFile);
        System.out.println("Stub server on http://" + stub.address() + "/ with " + dataFile);
    }
}

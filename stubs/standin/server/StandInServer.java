package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine
 * (JDK's com.sun.net.httpserver) that the app reaches through the setting
 * FreelyHealthConfig.SERVER_PROPERTY. It takes
 * <ul>
 * <li>POST of the request envelope {"head": {target, method, token, ...}, "body": {...}} on any
 * path (OkGo's service URL, Retrofit's "." and "/"), answered by {@link Api};</li>
 * <li>PUT of the OSS uploads (Aliyun OSS SDK with the IP endpoint that getOssSign hands out, which
 * it addresses path-style: /BUCKET/KEY), kept in memory and served back by GET of /KEY;</li>
 * <li>GET of /img/NAME.png, a plain one-colour picture per name, for the pictures of its data, and
 * of /h5/NAME.html, a plain page for the H5 links of its data, and of /download/NAME.apk, the
 * release package that getLastVersion names (a zip archive, as an APK is, naming the release).</li>
 * </ul>
 * Run: {@code main(port)}; tests: {@link #start(int)} with 0 for an ephemeral port, then
 * {@link #stop()}.
 */
public final class StandInServer {

    private static HttpServer server;
    private static Api api;
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, String> fileTypes = new HashMap<>();

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at http://127.0.0.1:" + port
                + " (point the app at it with -D" + "freelyhealth.server=http://127.0.0.1:" + port + ")");
    }

    /**
     * Starts the server on this machine's loopback address, with a fresh store from the seed.
     * Returns the port bound (an ephemeral one for 0).
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = server.getAddress().getPort();
        api = new Api("http://127.0.0.1:" + bound);
        files.clear();
        fileTypes.clear();
        server.createContext("/", StandInServer::handle);
        server.start();
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address the running server answers on, e.g. http://127.0.0.1:8080. */
    public static synchronized String baseUrl() {
        return api == null ? null : api.base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            if ("POST".equals(method)) {
                JsonObject request = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply;
                synchronized (StandInServer.class) {
                    reply = api.call(request);
                }
                send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method)) {
                put(ex, key(path));
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                get(ex, key(path));
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * An OSS object key: the path without its leading slashes and the bucket that the SDK puts
     * first with an IP endpoint ("/freelyhealth/a/b.png" and "/a/b.png" give "a/b.png").
     */
    private static String key(String rawPath) {
        return URLDecoder.decode(rawPath.replaceFirst("^/+", "").replaceFirst("^" + Api.BUCKET + "/", ""), StandardCharsets.UTF_8);
    }

    /**
     * Keeps an upload. It must carry the security token of an OSS sign this server handed out,
     * as the SDK sends it with STS credentials.
     */
    private static void put(HttpExchange ex, String key) throws IOException {
        String securityToken = ex.getRequestHeaders().getFirst("x-oss-security-token");
        boolean known;
        synchronized (StandInServer.class) {
            known = api.isOssToken(securityToken);
        }
        byte[] data = readAll(ex.getRequestBody());
        if (!known || key.isEmpty()) {
            send(ex, 403, "application/xml", ("<Error><Code>AccessDenied</Code><Message>unknown security token</Message>"
                    + "<RequestId>" + UUID.randomUUID() + "</RequestId><HostId>" + api.base + "</HostId></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (files) {
            files.put(key, data);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            fileTypes.put(key, type == null ? "application/octet-stream" : type);
        }
        ex.getResponseHeaders().add("ETag", "\"" + md5(data) + "\"");
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        send(ex, 200, null, new byte[0]);
    }

    private static void get(HttpExchange ex, String key) throws IOException {
        byte[] data;
        String type;
        synchronized (files) {
            data = files.get(key);
            type = fileTypes.get(key);
        }
        if (data == null && key.startsWith("img/") && key.endsWith(".png")) {
            data = picture(key);
            type = "image/png";
        } else if (data == null && key.startsWith("h5/") && key.endsWith(".html")) {
            String name = key.substring(3, key.length() - 5);
            data = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (data == null && key.startsWith("download/") && key.endsWith(".apk")) {
            data = release(key.substring(9));
            type = "application/vnd.android.package-archive";
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, type, data);
        }
    }

    /** A 96x96 picture in one colour picked by the name, so different pictures look different. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A package for the release's file name: a zip archive whose one entry names the release. */
    private static byte[] release(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

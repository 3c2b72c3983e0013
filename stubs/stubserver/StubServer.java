/*
 * Stand-in for the app's server (ApiCst.BASE_URL http://service.example, content pages on
 * http://pages.example, uploaded files). It runs in-process on the JDK's HTTP server at
 * 127.0.0.1 on a free port and is reached through the JVM proxy settings, so requests arrive with
 * absolute URIs such as "POST http://service.example/api/User/mobilelogin". Every API answer is
 * {"code":1,"msg":..,"data":..}; the data is computed from the in-memory Store and the reference
 * data files in stubs/data. The endpoints are registered area by area by the *Api classes.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StubServer {

    /** One endpoint: returns the answer's data, or throws Fail. */
    public interface Handler {
        Object handle(Req r);
    }

    private static StubServer running;

    private final HttpServer http;
    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        new StartApi(this);
        new HomeApi(this);
        new AccountApi(this);
        new AddressApi(this);
        new SeedlingApi(this);
        new ShopApi(this);
        new NewsApi(this);
        new OrderApi(this);
        new ServiceApi(this);
        new MoneyApi(this);
        new ExpoApi(this);
        new BiddingApi(this);
        new VideoApi(this);
        new MiscApi(this);
        new BrotherApi(this);
        http.start();
    }

    /**
     * Starts the stand-in once per JVM and points the JVM's HTTP proxy at it, so every plain-http
     * request of the app (OkHttp, HttpURLConnection) reaches it.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(running.port()));
            System.setProperty("http.nonProxyHosts", "");
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to this phone, as the user would read it; null if none. */
    public static String lastCode(String phone) {
        return running == null ? null : running.store.codes.get(phone);
    }

    /** Registers an endpoint by its path after /api/ (matched case-insensitively). */
    void on(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            String path = uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(ex.getRequestMethod())) {
                // Object storage: the bytes are kept under their key and served from /uploads/.
                store.files.put(path.substring(1), body);
                ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, "text/plain", new byte[0]);
            } else if (path.startsWith("/uploads/")) {
                byte[] file = store.files.get(path.substring("/uploads/".length()));
                send(ex, file == null ? 404 : 200, contentType(path), file == null ? new byte[0] : file);
            } else if (path.startsWith("/static/")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.endsWith("/user/getToken.json")) {
                // RongCloud's server API shape, read by the app's RongResponse.
                Req req = new Req(this, ex.getRequestHeaders().getFirst("Content-Type"), uri.getRawQuery(), body);
                send(ex, 200, "application/json; charset=utf-8", Rows.GSON.toJson(AccountApi.imToken(store, req)).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/api/")) {
                String route = path.substring(path.indexOf("/api/") + 5).replaceAll("/+$", "");
                answer(ex, route, new Req(this, ex.getRequestHeaders().getFirst("Content-Type"), uri.getRawQuery(), body));
            } else if (host != null && host.startsWith("pages.")) {
                send(ex, 200, "text/html; charset=utf-8", Pages.page(path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String route, Req req) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        Handler handler = routes.get(route.toLowerCase());
        try {
            if (handler == null)
                throw new Fail(0, "接口不存在: " + route);
            Object data = handler.handle(req);
            out.put("code", 1);
            out.put("msg", req.msg);
            out.put("data", data == null ? "" : data);
        } catch (Fail f) {
            out.put("code", f.code);
            out.put("msg", f.getMessage());
            out.put("data", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.put("code", 0);
            out.put("msg", "服务器错误");
            out.put("data", "");
        }
        System.out.println("[stub-server] " + route + " " + req.params + " -> " + out.get("code") + " " + out.get("msg"));
        send(ex, 200, "application/json; charset=utf-8", Rows.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3") || p.endsWith(".amr")) return "audio/mpeg";
        return "image/jpeg";
    }

    /** A plain coloured square for the reference data's pictures (/static/NAME.png). */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the app's REST server (BaseApi's host) and for its Qiniu upload host: an in-memory server on the
// JDK's HttpServer, written from the app's services, interceptors, subscribers and entity classes.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed call: answered as the envelope {status, info}; 401 also as HTTP 401. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** A body sent as it is, not in the envelope. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, String body) {
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    static class Req {
        final Map<String, String> p;
        final int lang;
        JSONObject user;
        String info = "success";

        Req(Map<String, String> p, int lang) {
            this.p = p;
            this.lang = lang;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = str(k);
            if (v.isEmpty()) throw new ApiError(400, k + " is required");
            return v;
        }

        double dbl(String k, double def) {
            String v = str(k);
            if (v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, k + " must be a number");
            }
        }

        int num(String k, int def) {
            return (int) dbl(k, def);
        }

        int uid() {
            return user.getIntValue("uid");
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String AK = "stubAccessKey";

    private final HttpServer http;
    private final ExecutorService pool;
    private final File dataDir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
    private final Map<String, Object> dataCache = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> loginRoutes = new HashSet<>();
    private final byte[] secret = new byte[20];
    final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final List<Health.Bind> bindings = new ArrayList<>();
    final List<Health.Measure> measures = new ArrayList<>();
    final Map<String, JSONObject> days = new HashMap<>();
    final List<JSONObject> diary = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();

    private StubServer(int port) throws IOException {
        random.nextBytes(secret);
        Accounts.routes(this);
        Health.routes(this);
        Catalog.routes(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.log("listening on " + s.baseUrl() + ", data from " + s.dataDir.getAbsolutePath());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent by sms_send/email_send to this phone number (without prefix) or email. */
    public String lastCode(String phoneOrEmail) {
        return lastCodes.get(phoneOrEmail.trim().toLowerCase());
    }

    /** The bytes stored under an upload key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** The measurement values (the uploaded "val" texts) of the account with this phone number or email, oldest first. */
    public synchronized List<String> measurements(String phoneOrEmail) {
        List<String> out = new ArrayList<>();
        JSONObject u = Accounts.byPhoneOrEmail(this, phoneOrEmail.trim());
        for (Health.Measure m : measures) {
            if (u != null && m.uid == u.getIntValue("uid")) out.add(m.raw);
        }
        return out;
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    void on(String path, boolean needsLogin, Handler h) {
        routes.put(path, h);
        if (needsLogin) loginRoutes.add(path);
    }

    void log(String msg) {
        System.out.println("[stubserver] " + msg);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.isEmpty() && "POST".equals(ex.getRequestMethod())) {
                upload(ex, body);
            } else if (path.startsWith("files/")) {
                byte[] b = files.get(path.substring(6));
                if (b == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
            } else if (path.equals("_stub/code")) {
                String code = lastCode(params(ex, body).get("account"));
                send(ex, code == null ? 404 : 200, "text/plain", String.valueOf(code).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path));
            } else {
                api(ex, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            envelope(ex, 500, 500, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Handler h = routes.get(path);
        if (h == null) {
            envelope(ex, 404, 404, "no such path: " + path, null);
            return;
        }
        Map<String, String> p = params(ex, body);
        String lang = p.containsKey("lang_type") ? p.get("lang_type") : ex.getRequestHeaders().getFirst("lang_type");
        Req r = new Req(p, "2".equals(lang) ? 2 : "3".equals(lang) ? 3 : 1);
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = p.get("token");
        Object data;
        try {
            synchronized (this) {
                Integer uid = token == null ? null : tokens.get(token);
                r.user = uid == null ? null : users.get(uid);
                if (r.user == null && loginRoutes.contains(path)) throw new ApiError(401, "please log in again");
                data = h.handle(r);
            }
        } catch (ApiError e) {
            log(ex.getRequestMethod() + " /" + path + " -> " + e.status + " " + e.getMessage());
            envelope(ex, e.status == 401 ? 401 : 200, e.status, e.getMessage(), null);
            return;
        } catch (Exception e) {
            throw new IOException(e);
        }
        log(ex.getRequestMethod() + " /" + path + " -> 200");
        if (data instanceof Raw) send(ex, 200, ((Raw) data).type, ((Raw) data).body);
        else envelope(ex, 200, 200, r.info, data);
    }

    /** Query, form-urlencoded and JSON bodies in one map; the first value of a repeated name wins. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) {
            form(text, p);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                Object v = e.getValue();
                p.put(e.getKey(), v == null ? null : v instanceof String ? (String) v : JSON.toJSONString(v));
            }
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            if (!k.isEmpty() && !p.containsKey(k)) p.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void envelope(HttpExchange ex, int http, int status, String info, Object data) throws IOException {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("info", info);
        if (data != null) o.put("data", data);
        String text = JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
        send(ex, http, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- data files and shared helpers ----

    synchronized Object data(String name) {
        return dataCache.computeIfAbsent(name, n -> {
            try {
                return JSON.parse(new String(Files.readAllBytes(new File(dataDir, n).toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read data file " + n + " in " + dataDir.getAbsolutePath(), e);
            }
        });
    }

    JSONObject obj(String name) {
        return (JSONObject) data(name);
    }

    JSONArray arr(String name) {
        return (JSONArray) data(name);
    }

    /** The field in the request language: f (Chinese), f_en, f_es; falls back to English, then Chinese. */
    static String loc(JSONObject o, String f, int lang) {
        String v = o.getString(lang == 2 ? f + "_en" : lang == 3 ? f + "_es" : f);
        if (v == null) v = o.getString(f + "_en");
        return v != null ? v : o.getString(f);
    }

    /** A data-file image path or an upload key as a URL on this server. */
    String url(String pathOrKey) {
        if (pathOrKey == null || pathOrKey.isEmpty() || pathOrKey.startsWith("http")) return pathOrKey;
        return baseUrl() + (pathOrKey.startsWith("img/") ? pathOrKey : "files/" + pathOrKey);
    }

    int id() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static <T> List<T> page(List<T> all, Req r, int defSize) {
        int size = Math.max(1, r.num("size", defSize));
        int from = Math.min(all.size(), (Math.max(1, r.num("page", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String fmt(double v, int decimals) {
        return decimals == 0 ? String.valueOf(Math.round(v))
                : java.math.BigDecimal.valueOf(v).setScale(decimals, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- login codes and tokens ----

    void sendCode(String account, String label) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = account.toLowerCase();
        codes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        lastCodes.put(key, code);
        log("verification code for " + label + ": " + code);
    }

    void checkCode(String account, String code) {
        String[] c = codes.get(account.toLowerCase());
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new ApiError(102, "the verification code is wrong or has expired");
        }
        codes.remove(account.toLowerCase());
    }

    String newToken(int uid) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), uid);
        return t.toString();
    }

    // ---- Qiniu-compatible upload ----

    /** An upload token of the form the Qiniu SDK parses: AK:sign:urlsafeBase64(policy). */
    String uploadToken() {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", obj("settings.json").getString("bucket"));
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(JSON.toJSONString(policy).getBytes(StandardCharsets.UTF_8));
        return AK + ":" + b64(hmac(encoded)) + ":" + encoded;
    }

    private String uploadTokenError(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !AK.equals(t[0]) || !t[1].equals(b64(hmac(t[2])))) return "bad token";
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8));
        return policy.getLongValue("deadline") < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private void upload(HttpExchange ex, byte[] body) throws Exception {
        Map<String, byte[]> parts = multipart(body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        JSONObject answer = new JSONObject(true);
        byte[] file = parts.get("file");
        String error = file == null ? "file is required" : uploadTokenError(text(parts.get("token")));
        int status = file == null ? 400 : 401;
        if (error == null && parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file);
            if (!text(parts.get("crc32")).equals(String.valueOf(crc.getValue()))) {
                error = "crc32 not match";
                status = 406;
            }
        }
        if (error != null) {
            answer.put("error", error);
            log("upload refused: " + error);
            send(ex, status, "application/json", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
        // The hash always takes the single-block form, 0x16 followed by the SHA-1 of the whole
        // file, whatever the file's size. Qiniu uses that form only for files up to 4 MB. For
        // larger files it prefixes 0x96 to the SHA-1 of the per-block SHA-1s, so the hash and
        // default key of a big upload here differ from the ones the service would return.
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        System.arraycopy(sha1, 0, etag, 1, 20);
        String hash = b64(etag);
        String key = parts.containsKey("key") ? text(parts.get("key")) : hash;
        files.put(key, file);
        log("stored upload " + key + " (" + file.length + " bytes)");
        answer.put("hash", hash);
        answer.put("key", key);
        send(ex, 200, "application/json", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 >= body.length || (body[pos] == '-' && body[pos + 1] == '-')) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = head < 0 ? -1 : indexOf(body, next, head + 4);
            if (end < 0) break;
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(new String(body, pos, head - pos, StandardCharsets.UTF_8));
            if (nm.find()) parts.put(nm.group(1), Arrays.copyOfRange(body, head + 4, end));
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String contentType(String path) {
        String t = URLConnection.guessContentTypeFromName(path);
        return t != null ? t : "application/octet-stream";
    }

    /** The catalogue's pictures: a small PNG tinted from the file name. */
    private byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }
}

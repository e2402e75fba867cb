package cn.tellazo.yankercare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import stubserver.StubServer;

/** What the tests share: the server stand-in (one per JVM) and waiting on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in once and points the app's base URL at it; returns that URL. */
    public static synchronized String server() {
        String url = System.getProperty("yankercare.baseUrl");
        if (url == null) {
            url = StubServer.start(0).baseUrl();
            System.setProperty("yankercare.baseUrl", url);
            System.setProperty("yankercare.qiniuUpHost", url.replaceAll("^http://|/$", ""));
        }
        return url;
    }

    /** The last code the stand-in sent to this phone number or e-mail, read over its own API. */
    public static String lastCode(String account) throws Exception {
        return get("_stub/code?account=" + URLEncoder.encode(account, "UTF-8"));
    }

    /**
     * Logs in through the stand-in with a phone number and its SMS code, and stores the session as the
     * login screen does; returns the token.
     */
    public static String login(String phone) throws Exception {
        post("api/login/sms_send", "phone=" + phone + "&phone_prefix=86");
        String data = JSON.parseObject(post("api/login/index",
                "type=1&phone=" + phone + "&phone_prefix=86&code=" + lastCode(phone))).getString("data");
        DKUserManager.saveUserInfo(JSON.parseObject(data, UserInfoEntity.class));
        YankerCareApplication.setUserLogin();
        return DKUserManager.getUserToken();
    }

    /** The session lives in statics that outlast a test: a test that logs in logs out in its @After. */
    public static void logout() {
        YankerCareApplication.setUserLogout();
    }

    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return read(c);
    }

    public static String get(String path) throws Exception {
        return read((HttpURLConnection) new URL(server() + path).openConnection());
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    public static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out after " + timeoutMs + " ms");
            Thread.sleep(10);
        }
    }
}

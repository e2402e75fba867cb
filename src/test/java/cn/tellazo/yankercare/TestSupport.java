package cn.tellazo.yankercare;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;

import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * What the tests share: the server stand-in (one per JVM), waiting on the main looper, and using the screens as a
 * finger does: {@link #tap} clicks only what a user could reach.
 */
public final class TestSupport {
    /** The screens that {@link #launch} and {@link #open} built; {@link #closeScreens} takes them down. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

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

    /** The phone's network goes down: its traffic goes through a proxy where nothing listens. Returns that proxy's port. */
    public static int networkDown() throws Exception {
        ((OkHttpClient) BaseApi.getRetrofit().callFactory()).connectionPool().evictAll();
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public static void networkUp() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a finger does: {@link #reach}es it, then clicks it and lets the main looper run.
     */
    public static void tap(View view) {
        reach(view);
        view.performClick();
        idle();
    }

    /**
     * Drags a finger across the view as it shows, from the fraction from of its width to the fraction to, at the
     * middle of its part inside the window: the touches go to the window, so they land on whatever a finger there
     * would touch. Fails where {@link #reach} does.
     */
    public static void drag(View view, float from, float to) {
        Rect visible = reach(view);
        View window = view.getRootView();
        float fromX = visible.left + visible.width() * from;
        float toX = visible.left + visible.width() * to;
        float y = visible.exactCenterY();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /**
     * Scrolls the view's scrolling parents to it and fails unless a finger could reach it: it is shown, has a size
     * and lies inside its window. Returns its part inside the window, in the window's coordinates.
     */
    static Rect reach(View view) {
        assertNotNull("no view to reach", view);
        idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " measures " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        Rect visible = new Rect();
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(visible) && !visible.isEmpty());
        return visible;
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The row at this position of a list on screen, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of " + name(list) + " is not laid out", holder);
        return holder.itemView;
    }

    /** Builds and shows the launcher's screen, as the phone does when the app is started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Builds and shows the screen of this intent. */
    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Taps the view and shows the screen it starts from `from`, which must be a cls. */
    public static <T extends Activity> T open(View view, Activity from, Class<T> cls) {
        tap(view);
        return show(cls, started(from, cls));
    }

    public static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        return open(from.findViewById(viewId), from, cls);
    }

    /**
     * The screen `from` started last, past the system's Bluetooth prompt, which must be a cls; screens that
     * finished meanwhile are taken down as the system does.
     */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        idle();
        Intent intent = nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        closeFinished();
        return intent;
    }

    /** The next screen `from` started, past the system's Bluetooth prompt that the home tab raises; null if none. */
    public static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Takes down the screens that finished themselves, as the system does. */
    public static void closeFinished() {
        for (ActivityController<?> controller : screens) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) controller.close();
        }
        idle();
    }

    /** Takes down every screen that {@link #launch}, {@link #show} and {@link #open} built, newest first. */
    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).close();
        }
        screens.clear();
        idle();
    }

    /** Binds a device to the account of this token on the server stand-in, as the binding screens do. */
    public static void bind(String token, String deviceId, String deviceName, String bluetoothId) throws Exception {
        assertTrue(post("api/device/bing", "token=" + token + "&device_id=" + deviceId + "&device_name=" + deviceName
                + "&bluetooth_id=" + bluetoothId).contains("\"status\":200"));
    }

    /** Turns a wheel to this value as a finger's fling does, telling its listener. */
    public static void pick(NumberPicker wheel, int value) {
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /** Opens the drawer with the home tab's menu button, unless it is open already. */
    public static MainActivity drawer(MainActivity main) {
        if (!((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            tap(main, R.id.homeMenuBtn);
            frames(main);
        }
        return main;
    }

    /** Lets the screen draw frames for a second, as a phone does, so that sliding pages and drawers come to rest. */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** The views of this class under view, itself included, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(view)) found.add(cls.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), cls));
        }
        return found;
    }

    /** Fails unless each view of the ids holds a shown label with its text, e.g. an ECG strip its lead's name. */
    public static void labelled(Activity screen, int[] ids, String... labels) {
        for (int i = 0; i < ids.length; i++) {
            TextView label = findText(screen.findViewById(ids[i]), labels[i]);
            assertTrue(labels[i] + " labels " + name(screen.findViewById(ids[i])), label != null && label.isShown());
        }
    }

    /** The first text view under view that reads this text, or null. */
    public static TextView findText(View view, String text) {
        for (TextView t : views(view, TextView.class)) {
            if (text.equals(t.getText().toString())) return t;
        }
        return null;
    }

    /** Taps the text view under root that reads this label. */
    public static void tapText(View root, String label) {
        TextView view = findText(root, label);
        assertNotNull("no " + label, view);
        tap(view);
    }
}

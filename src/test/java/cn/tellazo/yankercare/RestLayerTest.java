/*
 * Checks that results from the Retrofit layer reach the screens. A presenter's parsed answer must
 * arrive on the main thread, a refused login must show the server's text, and a 401 must end the
 * session and open a single login screen. A network failure must show its error text, and the JSON
 * converter must write request bodies correctly. Each test either launches MainActivity and opens
 * the login screen from its drawer, or logs in through TestSupport first; tearDown closes screens
 * and logs out.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.FastTowJsonConverterFactory;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.contract.UserLoginContract;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;
import cn.tellazo.yankercare.activity.login.present.UserPresent;

import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * The REST layer joined to the server stand-in: answers, refusals and failures reach the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RestLayerTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
        TestSupport.logout();
    }

    @Test
    public void presenterDeliversParsedEntityOnMainThread() throws Exception {
        LoginActivity login = openLogin();
        Object[] delivered = new Object[2];
        // The proxy records the thread and the entity of onMobilePrefixSuccess and passes every
        // call on to the real screen, so the screen still updates.
        UserLoginContract.View view = (UserLoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserLoginContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMobilePrefixSuccess")) {
                        delivered[0] = Thread.currentThread();
                        delivered[1] = args[0];
                    }
                    return method.invoke(login, args);
                });
        // A new presenter with empty params, separate from the one the screen made for itself.
        new UserPresent(view).getMobilePrefix(new HashMap<>());
        TestSupport.idleUntil(() -> delivered[1] != null, 10000);

        // The callback must run on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), delivered[0]);
        // The server's own answer, fetched directly, is the reference that the parsed entity is
        // checked against.
        JSONObject sent = JSON.parseObject(TestSupport.get("api/login/mobile_prefix?lang_type=2")).getJSONObject("data");
        MobilePrefixEntity entity = (MobilePrefixEntity) delivered[1];
        assertEquals(sent.getJSONObject("mobile_prefix_select").getString("mobile_prefix"), entity.getMobile_prefix_select().getMobile_prefix());
        assertEquals(sent.getJSONArray("mobile_prefix_data").size(), entity.getMobile_prefix_data().size());
        assertEquals(sent.getJSONObject("mobile_prefix_select").getString("country"), TestSupport.text(login, R.id.countryName));
    }

    @Test
    public void refusedLoginShowsServerTextAndStaysOnLoginScreen() throws Exception {
        String phone = "13800000311";
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.phoneInput)).setText(phone);
        TestSupport.tap(login, R.id.getCode);
        TestSupport.idleUntil(() -> "verification code sent".equals(ShadowToast.getTextOfLatestToast()), 10000);
        String code = TestSupport.lastCode(phone);
        ((EditText) login.findViewById(R.id.codeInput)).setText(code.equals("000000") ? "111111" : "000000");
        TestSupport.tap(login, R.id.lawFrame);
        TestSupport.tap(login, R.id.loginBtn);
        TestSupport.idleUntil(() -> "the verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // The latest dialog must be closed once the refusal arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(YankerCareApplication.isUserLogin());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unauthorizedCallEndsSessionAndOpensLogin() throws Exception {
        String token = TestSupport.login("13800000312");
        // Cancelling the account makes this token unusable for the requests the app sends at
        // launch.
        JSONObject cancelled = JSON.parseObject(TestSupport.post("api/user/cancelAccount", "token=" + token));
        assertEquals(200, cancelled.getIntValue("status"));

        MainActivity main = TestSupport.launch();
        TestSupport.idleUntil(() -> !YankerCareApplication.isUserLogin(), 10000);

        // The session is cleared: an empty token and a user info without a uid.
        assertEquals("", DKUserManager.getUserToken());
        assertNull(DKUserManager.getUserInfo().getUid());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The drawer shows its login button again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginBtn).getVisibility());
        // The other requests of the start (getQiniuToken, homeTarget) answer 401 too: still one login screen.
        long settled = System.currentTimeMillis() + 2000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled, 5000);
        // No second login screen may be started during the wait.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void networkFailureReachesViewAsLocalException() throws Exception {
        LoginActivity login = openLogin();
        // The phone's network goes through a proxy where nothing listens; the code request fails on the way.
        int port = TestSupport.networkDown();
        try {
            ((EditText) login.findViewById(R.id.phoneInput)).setText("13800000314");
            TestSupport.tap(login, R.id.getCode);
            TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains(String.valueOf(port)), 20000);
        } finally {
            TestSupport.networkUp();
        }
        // only a LocalException reaches the view, which shows its text
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(YankerCareApplication.isUserLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jsonFactorySerialisesARequestBody() throws Exception {
        // Takes the converter straight from the factory, with no annotations, to test
        // serialisation alone.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) FastTowJsonConverterFactory.create()
                .requestBodyConverter(Map.class, new Annotation[0], new Annotation[0], BaseApi.getRetrofit());
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", 3);
        RequestBody body = converter.convert(params);
        Buffer sent = new Buffer();
        body.writeTo(sent);
        // The body must be compact JSON with no spaces, sent with a JSON content type.
        assertEquals("{\"device_id\":3}", sent.readUtf8());
        assertEquals("application/json", body.contentType().type() + "/" + body.contentType().subtype());
    }

    private static LoginActivity openLogin() throws Exception {
        // Reaches the login screen as a user would, through the drawer's login button.
        MainActivity main = TestSupport.launch();
        return TestSupport.open(TestSupport.drawer(main), R.id.loginBtn, LoginActivity.class);
    }
}

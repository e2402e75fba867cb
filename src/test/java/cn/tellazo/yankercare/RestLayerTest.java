package cn.tellazo.yankercare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.LocalException;
import cn.tellazo.base.net.base.RefreshTokenHelper;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.service.UserService;
import cn.tellazo.base.net.subscriber.AbstractDialogListSubscriber;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.contract.UserLoginContract;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;
import cn.tellazo.yankercare.activity.login.present.QiniuPresent;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.activity.login.present.UserPresent;
import cn.tellazo.yankercare.activity.personalcenter.PersonalInfoActivity;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The REST layer joined to the server stand-in (issue 3), and the presenter-to-view join (issue 2).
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
        TestSupport.logout();
    }

    @Test
    public void presentersHandThemselvesToTheirViewAndLetGoOnDestroy() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        MainActivity main = controller.get();
        BasePresent<?> qiniu = ReflectionHelpers.getField(main, "mQiniuPresent");
        BasePresent<?> userInfo = ReflectionHelpers.getField(main, "mUserInfoPresent");
        assertTrue(qiniu instanceof QiniuPresent);
        assertTrue(userInfo instanceof UserInfoPresent);
        assertSame(main, viewOf(qiniu));

        controller.pause().stop().destroy();
        assertNull(viewOf(qiniu));
        assertTrue(qiniu.getCompositeDisposable().isDisposed());
        assertTrue(userInfo.getCompositeDisposable().isDisposed());
    }

    @Test
    public void presenterDeliversParsedEntityOnMainThread() throws Exception {
        LoginActivity login = openLogin();
        Object[] delivered = new Object[2];
        UserLoginContract.View view = (UserLoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserLoginContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMobilePrefixSuccess")) {
                        delivered[0] = Thread.currentThread();
                        delivered[1] = args[0];
                    }
                    return method.invoke(login, args);
                });
        new UserPresent(view).getMobilePrefix(new HashMap<>());
        TestSupport.idleUntil(() -> delivered[1] != null, 10000);

        assertSame(Looper.getMainLooper().getThread(), delivered[0]);
        JSONObject sent = JSON.parseObject(TestSupport.get("api/login/mobile_prefix?lang_type=2")).getJSONObject("data");
        MobilePrefixEntity entity = (MobilePrefixEntity) delivered[1];
        assertEquals(sent.getJSONObject("mobile_prefix_select").getString("mobile_prefix"), entity.getMobile_prefix_select().getMobile_prefix());
        assertEquals(sent.getJSONArray("mobile_prefix_data").size(), entity.getMobile_prefix_data().size());
        assertEquals(sent.getJSONObject("mobile_prefix_select").getString("country"), text(login, R.id.countryName));
    }

    @Test
    public void refusedLoginShowsServerTextAndStaysOnLoginScreen() throws Exception {
        String phone = "13800000311";
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.phoneInput)).setText(phone);
        login.findViewById(R.id.getCode).performClick();
        TestSupport.idleUntil(() -> "verification code sent".equals(ShadowToast.getTextOfLatestToast()), 10000);
        String code = TestSupport.lastCode(phone);
        ((EditText) login.findViewById(R.id.codeInput)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.lawFrame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.loginBtn).performClick();
        TestSupport.idleUntil(() -> "the verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()), 10000);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(YankerCareApplication.isUserLogin());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unauthorizedCallEndsSessionAndOpensLogin() throws Exception {
        String token = TestSupport.login("13800000312");
        JSONObject cancelled = JSON.parseObject(TestSupport.post("api/user/cancelAccount", "token=" + token));
        assertEquals(200, cancelled.getIntValue("status"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        TestSupport.idleUntil(() -> !YankerCareApplication.isUserLogin(), 10000);

        assertEquals("", DKUserManager.getUserToken());
        assertNull(DKUserManager.getUserInfo().getUid());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginBtn).getVisibility());
        // The other requests of the start (getQiniuToken, homeTarget) answer 401 too: still one login screen.
        long settled = System.currentTimeMillis() + 2000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled, 5000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void networkFailureReachesViewAsLocalException() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        // The factories' pipeline, on BaseApi's Retrofit for a base URL where nothing listens.
        Observable<BaseResult> observable = BaseApi.getRetrofit("http://127.0.0.1:" + port + "/").create(UserService.class).countryList();
        List<Throwable> errors = new ArrayList<>();
        observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractDialogListSubscriber<CountryEntity>(main) {
                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        super.onError(e);
                    }

                    @Override
                    public void onResult(List<CountryEntity> list) {
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                    }
                });
        TestSupport.idleUntil(() -> !errors.isEmpty(), 10000);

        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof LocalException);
        LocalException failure = (LocalException) errors.get(0);
        assertEquals(-1, failure.getErrorCode());
        assertTrue(failure.getMsg(), failure.getMsg().contains(String.valueOf(port)));
        assertEquals(failure.getMsg(), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickedHeadImageIsUploadedAndItsKeySaved() throws Exception {
        String token = TestSupport.login("13800000313");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        main.findViewById(R.id.accountFrame).performClick();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !SPUtils.getInstance().getString("qiniu_token").isEmpty(), 10000);

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        byte[] bytes = new byte[3000];
        new Random(3).nextBytes(bytes);
        Files.write(png.toPath(), bytes);
        ReflectionHelpers.setField(info, "mSelectList", new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(png.getPath(), "image/png"))));
        ReflectionHelpers.callInstanceMethod(info, "picHasToken");
        TestSupport.idleUntil(() -> "saved".equals(ShadowToast.getTextOfLatestToast()), 15000);

        String headimg = JSON.parseObject(TestSupport.get("api/user/userinfo?token=" + token)).getJSONObject("data").getString("headimg");
        assertTrue(headimg, headimg.startsWith(TestSupport.server() + "files/head_"));
        try (InputStream in = new URL(headimg).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
    }

    private static Intent launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static LoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        main.findViewById(R.id.loginBtn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static Object viewOf(BasePresent<?> present) throws Exception {
        Field view = BasePresent.class.getDeclaredField("mView");
        view.setAccessible(true);
        return view.get(present);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

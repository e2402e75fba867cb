/*
 * Robolectric tests that drive the app's real login, profile, settings and help screens with taps
 * and typed text, against a local test server TestSupport starts once for the class. A test
 * usually launches the main screen and opens screens through the drawer. It then checks three
 * places: the views, the profile the server holds (profile()) and the accounts saved in the local
 * database (localAccounts()). Background work finishes at its own pace, so checks that depend on
 * it go through await, which idles the main looper until a condition holds. Dialogs are found by
 * counting the ones shown before an action and searching only the newer ones. tearDown undoes the
 * shared state the tests change: open screens, the login, the scheduler hook, the social test
 * profile, the auto-login flag and the app language.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static cn.tellazo.yankercare.TestSupport.drawer;
import static cn.tellazo.yankercare.TestSupport.findText;
import static cn.tellazo.yankercare.TestSupport.idle;
import static cn.tellazo.yankercare.TestSupport.launch;
import static cn.tellazo.yankercare.TestSupport.open;
import static cn.tellazo.yankercare.TestSupport.row;
import static cn.tellazo.yankercare.TestSupport.show;
import static cn.tellazo.yankercare.TestSupport.started;
import static cn.tellazo.yankercare.TestSupport.tap;
import static cn.tellazo.yankercare.TestSupport.text;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.WebActivity;
import cn.tellazo.yankercare.activity.alert.AlertSettingActivity;
import cn.tellazo.yankercare.activity.login.CountrySelectActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.MyInfoActivity;
import cn.tellazo.yankercare.activity.login.StatusSettingActivity;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;
import cn.tellazo.yankercare.activity.personalcenter.CancelationActivity;
import cn.tellazo.yankercare.activity.personalcenter.FeedbackActivity;
import cn.tellazo.yankercare.activity.personalcenter.HealthChoseActivity;
import cn.tellazo.yankercare.activity.personalcenter.LanguageSettingActivity;
import cn.tellazo.yankercare.activity.personalcenter.PersonalInfoActivity;
import cn.tellazo.yankercare.activity.personalcenter.PersonalInfoSettingActivity;
import cn.tellazo.yankercare.activity.personalcenter.QuestionDetail;
import cn.tellazo.yankercare.activity.personalcenter.QuestionListActivity;
import cn.tellazo.yankercare.activity.personalcenter.SportAttributeActivity;
import cn.tellazo.yankercare.activity.personalcenter.UnitSettingActivity;
import cn.tellazo.yankercare.activity.target.TargetActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Account and settings: login, profile, settings and help, each job started from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountAndSettingsTest {
    /**
     * Set in setUp; used to read string resources, the cache directory and the database.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Called once for the class. The same call later returns the server's base address, whose
        // length the avatar test strips from a file address.
        TestSupport.server();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Screens are closed first, then the user is logged out. settle lets answers still in
        // flight land here rather than in the next test.
        TestSupport.closeScreens();
        TestSupport.logout();
        settle();
        // Each line undoes state that one test sets: the social sign-in profile from bindDialog,
        // the computation scheduler hook of the SMS test, auto login turned off by the auto-login
        // test and the language picked in the language test.
        UMShareAPI.setTestProfile(null);
        RxJavaPlugins.reset();
        SPUtils.getInstance().put("automatic_login", true);
        LocalStore.setAppLanguage("");
    }

    @Test
    public void phoneLoginWithSmsCodeAndSixtySecondResend() throws Exception {
        // The resend countdown runs on the computation scheduler. Swapping in a TestScheduler
        // makes it move only when the test advances the clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        await(() -> "+86".equals(text(login, R.id.countryCode)));
        TextView resend = login.findViewById(R.id.getCode);

        type(login, R.id.phoneInput, "13800040001");
        tap(login, R.id.getCode);
        // The code request's result may wait on the test clock, so each poll fires the due actions
        // until the button turns disabled.
        await(() -> {
            clock.triggerActions();
            return !resend.isEnabled();
        });
        assertEquals("verification code sent", ShadowToast.getTextOfLatestToast());
        // Ten seconds in, the button still counts down; sixty seconds in all, it is enabled again
        // with the plain label.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertFalse(resend.isEnabled());
        assertEquals(app.getString(R.string.resend) + "(49s)", resend.getText().toString());
        clock.advanceTimeBy(50, TimeUnit.SECONDS);
        idle();
        assertTrue(resend.isEnabled());
        assertEquals(app.getString(R.string.resend), resend.getText().toString());

        type(login, R.id.codeInput, code("13800040001"));
        tap(login, R.id.loginBtn);
        // Without the agreement ticked, login only shows a toast and logs nobody in.
        assertEquals(app.getString(R.string.Please_check_the_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(DKUserManager.isLogin());
        tap(login, R.id.lawFrame);
        // Counting the dialogs first lets dialog() ignore any noBtn dialog that was shown before
        // this tap.
        int before = shownDialogs();
        tap(login, R.id.loginBtn);
        // noBtn answers the question that follows a login and skips the profile form.
        tap(dialog(R.id.noBtn, before), R.id.noBtn);

        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(YankerCareApplication.isUserLogin());
        assertEquals("13800040001", DKUserManager.getUserInfo().getPhone());
    }

    @Test
    public void emailLoginWithCode() throws Exception {
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        tap(login, R.id.lawFrame);
        // The title's right text switches the form to email; afterwards it offers the SMS login
        // back.
        tap(login, R.id.titleRightTxt);
        assertEquals(View.GONE, login.findViewById(R.id.phoneFrame).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.emailFrame).getVisibility());
        assertEquals(app.getString(R.string.smsLogin), text(login, R.id.titleRightTxt));

        // An email made only of spaces counts as missing.
        type(login, R.id.emailInput, "   ");
        type(login, R.id.codeInput, "1");
        tap(login, R.id.loginBtn);
        assertEquals(app.getString(R.string.please_input_your_email), ShadowToast.getTextOfLatestToast());

        type(login, R.id.emailInput, "mail4@example.com");
        tap(login, R.id.getCode);
        await(() -> "verification code sent".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.codeInput, code("mail4@example.com"));
        int before = shownDialogs();
        tap(login, R.id.loginBtn);
        tap(dialog(R.id.noBtn, before), R.id.noBtn);

        started(login, MainActivity.class);
        assertEquals("mail4@example.com", DKUserManager.getUserInfo().getEmail());
        LocalAccountEntity saved = localAccounts().get(0);
        // Email logins are saved with login type 2; the phone logins in the tests below are saved
        // as 1.
        assertEquals(2, saved.getLoginType());
        assertEquals("mail4@example.com", saved.getAccountName());
    }

    @Test
    public void weChatLoginThroughTheSignInService() throws Exception {
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        tap(login, R.id.weChat);
        assertEquals(app.getString(R.string.Please_check_the_agreement), ShadowToast.getTextOfLatestToast());
        tap(login, R.id.lawFrame);
        int before = shownDialogs();
        // No social test profile is set yet (tearDown clears it), so this tap opens no dialog and
        // logs nobody in.
        tap(login, R.id.weChat);
        idle();
        assertEquals(before, shownDialogs());
        assertFalse(DKUserManager.isLogin());

        Dialog bind = bindDialog(login, "wx-4001", "Wei");
        type(bind, R.id.id_phoneOrEmail, "wei4@example.com");
        tap(bind, R.id.getCode);
        // Once a code is sent, the getCode label turns into a countdown ending in a number of
        // seconds in brackets.
        await(() -> text(bind, R.id.getCode).matches(".*\\(\\d+s\\)"));
        type(bind, R.id.codeInput, code("wei4@example.com"));
        before = shownDialogs();
        tap(bind, R.id.id_confrm);
        tap(dialog(R.id.noBtn, before), R.id.noBtn);

        started(login, MainActivity.class);
        assertEquals("Wei", DKUserManager.getUserInfo().getNickname());
        assertEquals("wei4@example.com", profile().getString("email"));
    }

    @Test
    public void bindsAPhoneWithItsPrefixWhenTheAccountHasNeither() throws Exception {
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        tap(login, R.id.lawFrame);
        Dialog bind = bindDialog(login, "wx-4002", "Lin");
        // The bind dialog cannot be cancelled by the user; the next test closes it with its own
        // close button.
        assertFalse(shadowOf(bind).isCancelable());
        tap(bind, R.id.id_titlePhone);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.countryFrame).getVisibility());

        // The bind dialog's country row has the login screen start the picker with REQUEST_CODE2.
        // This keeps its answer apart from the login form's own country pick, which uses
        // REQUEST_CODE.
        tap(bind, R.id.countryFrame);
        ShadowActivity.IntentForResult pick = forResult(login);
        assertEquals(LoginActivity.REQUEST_CODE2, pick.requestCode);
        Intent result = pickCountry(pick.intent, "United Kingdom");
        // 200 is the result code the country screen sets, as pickCountry asserts.
        shadowOf(login).receiveResult(pick.intent, 200, result);
        assertEquals("+44", text(bind, R.id.countryCode));

        type(bind, R.id.id_phoneOrEmail, "7700900402");
        tap(bind, R.id.getCode);
        // Waits until a six-digit code has been sent to this number.
        await(() -> code("7700900402").matches("\\d{6}"));
        // A wrong code is refused with a toast, while the dialog stays open and nobody is logged
        // in.
        type(bind, R.id.codeInput, "wrong");
        tap(bind, R.id.id_confrm);
        await(() -> "the verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isShowing());
        assertFalse(YankerCareApplication.isUserLogin());

        type(bind, R.id.codeInput, code("7700900402"));
        int before = shownDialogs();
        tap(bind, R.id.id_confrm);
        tap(dialog(R.id.noBtn, before), R.id.noBtn);
        started(login, MainActivity.class);
        assertEquals("7700900402", profile().getString("phone"));
        // The server keeps the prefix without its plus sign.
        assertEquals("44", profile().getString("phone_prefix"));
    }

    @Test
    public void closingTheBindDialogLeavesThePhoneLoginOfTheMainScreen() throws Exception {
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        tap(login, R.id.lawFrame);
        Dialog bind = bindDialog(login, "wx-4003", "Mei");
        // Closing the dialog drops the social login, and the phone form underneath still works.
        tap(bind, R.id.id_close);
        assertFalse(bind.isShowing());

        tap(loginWithCode(login, "13800040016"), R.id.noBtn);
        started(login, MainActivity.class);
        assertEquals("13800040016", DKUserManager.getUserInfo().getPhone());
        LocalAccountEntity saved = localAccounts().get(0);
        assertEquals(1, saved.getLoginType());
        // With no country picked, the saved phone code is 86.
        assertEquals("86", saved.getPhoneCode());
    }

    @Test
    public void quickLoginWithASavedAccount() throws Exception {
        MainActivity main = launch();
        LoginActivity first = open(drawer(main), R.id.loginBtn, LoginActivity.class);
        tap(loginWithCode(first, "13800040005"), R.id.noBtn);
        started(first, MainActivity.class);
        // The token of this login is kept to show that the quick login below reuses it.
        String token = DKUserManager.getUserToken();
        LocalAccountEntity saved = localAccounts().get(0);
        assertEquals(token, saved.getToken());
        assertEquals("13800040005", saved.getAccountName());
        assertEquals("86", saved.getPhoneCode());
        // Logging out keeps the saved account.
        TestSupport.logout();
        idle();

        LoginActivity login = open(drawer(main), R.id.loginBtn, LoginActivity.class);
        // With a saved account, the login screen first shows an offer; the account list button
        // appears only after the offer is accepted.
        Dialog offer = dialog(R.id.okBtn);
        assertEquals(View.GONE, login.findViewById(R.id.accountFrame).getVisibility());
        tap(offer, R.id.okBtn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.accountFrame).getVisibility());
        assertEquals("1", text(login, R.id.accountNum));

        tap(login, R.id.accountFrame);
        // Row 0 of the account dialog's list is the saved account, shown with its prefix.
        View account = row(dialog(R.id.listView).findViewById(R.id.listView), 0);
        assertEquals("+8613800040005", text(account, R.id.account));
        tap(account, R.id.item);
        // Picking an account before ticking the agreement only shows the toast.
        assertEquals(app.getString(R.string.Please_check_the_agreement), ShadowToast.getTextOfLatestToast());
        tap(login, R.id.lawFrame);
        tap(login, R.id.accountFrame);
        int before = shownDialogs();
        tap(row(dialog(R.id.listView).findViewById(R.id.listView), 0), R.id.item);
        tap(dialog(R.id.noBtn, before), R.id.noBtn);
        started(login, MainActivity.class);
        assertEquals(token, DKUserManager.getUserToken());
        assertTrue(YankerCareApplication.isUserLogin());
        // The quick login reuses the saved row rather than adding a second one.
        assertEquals(1, localAccounts().size());
    }

    @Test
    public void picksCountryAndPhonePrefix() throws Exception {
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        await(() -> "+86".equals(text(login, R.id.countryCode)));
        tap(login, R.id.countryFrame);
        ShadowActivity.IntentForResult pick = forResult(login);
        assertEquals(LoginActivity.REQUEST_CODE, pick.requestCode);
        CountrySelectActivity select = show(CountrySelectActivity.class, pick.intent);
        await(() -> text(select, R.id.currentTelCode).equals("+86"));
        // The current location row returns the country the screen detected: China, with prefix 86,
        // here.
        tap(select, R.id.currentLocationFrame);
        // The screen finishes after a delay; idling the looper for a second lets that run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(select.isFinishing());
        assertEquals("China", shadowOf(select).getResultIntent().getStringExtra("country"));
        assertEquals("86", shadowOf(select).getResultIntent().getStringExtra("mobile_prefix"));

        tap(login, R.id.countryFrame);
        pick = forResult(login);
        // Result code 200 delivers the picked country to the login form, which shows its prefix
        // and name.
        shadowOf(login).receiveResult(pick.intent, 200, pickCountry(pick.intent, "Mexico"));
        assertEquals("+52", text(login, R.id.countryCode));
        assertEquals("Mexico", text(login, R.id.countryName));
        tap(loginWithCode(login, "5512340406"), R.id.noBtn);
        // The picked prefix reaches both the server profile and the saved account.
        assertEquals("52", DKUserManager.getUserInfo().getPhone_prefix());
        assertEquals("52", localAccounts().get(0).getPhoneCode());
    }

    @Test
    public void newUserFillsProfileThenStatusAndReachesMain() throws Exception {
        LoginActivity login = open(drawer(launch()), R.id.loginBtn, LoginActivity.class);
        Dialog ask = loginWithCode(login, "13800040007");
        // A new account is asked whether to fill in its details; okBtn accepts and opens the
        // profile form.
        assertEquals(app.getString(R.string.is_input_init_info), text(ask, R.id.title));
        tap(ask, R.id.okBtn);
        Intent next = started(login, MyInfoActivity.class);
        assertEquals(1, next.getIntExtra("login_type", 0));
        MyInfoActivity info = show(MyInfoActivity.class, next);
        // The form cannot be submitted until its required fields are filled.
        assertFalse(info.findViewById(R.id.submit).isEnabled());

        galleryWithOnePhoto();
        tap(info, R.id.headPic);
        tap(dialog(R.id.gallery), R.id.gallery);
        pickFirstPhoto(info);
        // mHeadimg is set once the picked photo has been handled.
        await(() -> ReflectionHelpers.getField(info, "mHeadimg") != null);
        type(info, R.id.nickNameInput, "Nora");
        tap(info, R.id.femaleFrame);
        type(info, R.id.heightInput, "168");
        type(info, R.id.weightInput, "55");
        tap(info, R.id.areaInput);
        // The area picker needs a country first, so tapping it now only shows a toast.
        assertEquals(app.getString(R.string.Please_select_a_country_first), ShadowToast.getTextOfLatestToast());
        // The country list loads in the background; the private field shows when it has arrived.
        await(() -> !((List<?>) ReflectionHelpers.getField(info, "mCountryEntityList")).isEmpty());
        tap(info, R.id.countryFrame);
        // Row 0 of the country dialog is China.
        tap(row(dialog(R.id.listView).findViewById(R.id.listView), 0));
        assertEquals("China", text(info, R.id.countryName));
        await(() -> !((List<?>) ReflectionHelpers.getField(info, "mProvinces")).isEmpty());
        tap(info, R.id.areaInput);
        // Submitting the area wheel as it opens takes its first entries, Guangdong Shenzhen
        // Nanshan.
        submitPicker();
        assertEquals("Guangdong Shenzhen Nanshan", text(info, R.id.areaInput));
        assertTrue(info.findViewById(R.id.submit).isEnabled());
        tap(info, R.id.submit);

        next = await(info, StatusSettingActivity.class);
        StatusSettingActivity status = show(StatusSettingActivity.class, next);
        tap(status, R.id.isAthleteBtn);
        tap(status, R.id.normalExercise);
        tap(status, R.id.submit);
        await(status, MainActivity.class);

        JSONObject user = profile();
        assertEquals("Nora", user.getString("nickname"));
        // The avatar was uploaded, and its address on the server holds /files/.
        assertTrue(user.getString("headimg").contains("/files/"));
        // The female choice is saved as sex "2". The athlete button gives player 1, and normal
        // exercise gives player_status 2.
        assertEquals("2", user.getString("sex"));
        assertEquals("168", user.getString("height"));
        assertEquals("55", user.getString("weight"));
        assertEquals("China", user.getString("country"));
        assertEquals("Guangdong Shenzhen Nanshan", user.getString("area"));
        assertEquals(1, user.getIntValue("player"));
        assertEquals(2, user.getIntValue("player_status"));
        LocalAccountEntity saved = localAccounts().get(0);
        assertEquals("13800040007", saved.getAccountName());
        assertEquals(1, saved.getLoginType());

        assertTrue(DKUserManager.isLogin());
    }

    @Test
    public void viewsAndEditsAccountInfo() throws Exception {
        TestSupport.login("13800040008");
        PersonalInfoActivity info = open(drawer(launch()), R.id.accountFrame, PersonalInfoActivity.class);
        String nickname = DKUserManager.getUserInfo().getNickname();
        // The account screen fills in its name from the profile loaded in the background.
        await(() -> nickname.equals(text(info, R.id.name)));

        PersonalInfoSettingActivity name = open(info, R.id.nameFrame, PersonalInfoSettingActivity.class);
        assertEquals(nickname, text(name, R.id.input));
        type(name, R.id.input, "Alice");
        tap(name, R.id.submit);
        await(name::isFinishing);
        // Each setting screen finishes after saving. The account screen then shows the new value,
        // with the height in cm.
        assertEquals("Alice", text(info, R.id.name));

        PersonalInfoSettingActivity height = open(info, R.id.heightFrame, PersonalInfoSettingActivity.class);
        assertEquals("cm", text(height, R.id.unit));
        type(height, R.id.input, "172");
        tap(height, R.id.submit);
        await(height::isFinishing);
        assertEquals("172cm", text(info, R.id.bodyHeight));

        PersonalInfoSettingActivity email = open(info, R.id.emailFrame, PersonalInfoSettingActivity.class);
        type(email, R.id.input, "alice@example.com");
        tap(email, R.id.submit);
        await(email::isFinishing);
        // The email field is saved as general_email, as the check at the end shows.
        assertEquals("alice@example.com", text(info, R.id.email));

        assertEquals(app.getString(R.string.female), text(info, R.id.gender));
        tap(info, R.id.genderFrame);
        Dialog gender = dialog(R.id.confirm);
        // The gender dialog opens with the current gender selected, so confirming at once keeps
        // sex "2".
        assertTrue(gender.findViewById(R.id.female).isSelected());
        tap(gender, R.id.confirm);
        await(() -> "2".equals(profile().getString("sex")));
        tap(info, R.id.genderFrame);
        gender = dialog(R.id.confirm);
        tap(gender, R.id.male);
        tap(gender, R.id.confirm);
        await(() -> "1".equals(profile().getString("sex")));
        await(() -> app.getString(R.string.male).equals(text(info, R.id.gender)));

        tap(info, R.id.birthdayFrame);
        submitPicker();
        // a profile reload still on its way from the edits before may show the old value first
        await(() -> text(info, R.id.birthday).startsWith("1970-"));
        String birthday = text(info, R.id.birthday);
        await(() -> birthday.equals(profile().getString("birthday")));
        // the reload that follows the edit reloads the area tree too: let it land before the country changes
        await(() -> birthday.equals(DKUserManager.getUserInfo().getBirthday()));
        settle();

        // The country list must be loaded before the country row can be tapped.
        await(() -> !((List<?>) ReflectionHelpers.getField(info, "mCountryEntityList")).isEmpty());
        tap(info, R.id.countryFrame);
        tap(row(dialog(R.id.listView).findViewById(R.id.listView), 0));
        await(() -> "China".equals(text(info, R.id.country)));
        settle();
        await(() -> !((List<?>) ReflectionHelpers.getField(info, "mProvinces")).isEmpty());
        tap(info, R.id.areaFrame);
        submitPicker();
        await(() -> "Guangdong Shenzhen Nanshan".equals(profile().getString("area")));
        // Besides the area text, the server stores the picked province and area as objects with
        // English names.
        assertEquals("Nanshan", profile().getJSONObject("area_object").getString("area_en"));
        assertEquals("Guangdong", profile().getJSONObject("province_object").getString("area_en"));

        JSONObject user = profile();
        assertEquals("Alice", user.getString("nickname"));
        assertEquals("172", user.getString("height"));
        assertEquals("alice@example.com", user.getString("general_email"));
    }

    @Test
    public void changesTheAvatarThroughThePhotoPicker() throws Exception {
        TestSupport.login("13800040009");
        MainActivity main = launch();
        // The upload token is fetched after launch; the test waits until it is stored before
        // picking a photo.
        await(() -> !SPUtils.getInstance().getString("qiniu_token").isEmpty());
        PersonalInfoActivity info = open(drawer(main), R.id.accountFrame, PersonalInfoActivity.class);
        galleryWithOnePhoto();
        tap(info, R.id.headPicFrame);
        tap(dialog(R.id.gallery), R.id.gallery);
        pickFirstPhoto(info);

        await(() -> DKUserManager.getUserInfo().getHeadimg().contains("/files/"));
        String headimg = DKUserManager.getUserInfo().getHeadimg();
        assertEquals(headimg, profile().getString("headimg"));
        // Strips the server's base address to fetch the uploaded file back from the same server;
        // the file must be non-empty.
        assertTrue(TestSupport.get(headimg.substring(TestSupport.server().length())).length() > 0);

        // the cached upload token has gone stale (the upload host no longer honours it): the next upload fails,
        // the user is told and the loading dialog goes away (the reload after the edit fetches a token: let it land)
        settle();
        String token = SPUtils.getInstance().getString("qiniu_token");
        // Replaces the first colon-bounded segment, so a token "a:b:c" becomes "a:stale:c".
        SPUtils.getInstance().put("qiniu_token", token.replaceFirst(":[^:]+:", ":stale:"));
        tap(info, R.id.headPicFrame);
        tap(dialog(R.id.gallery), R.id.gallery);
        pickFirstPhoto(info);
        await(() -> app.getString(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.createDialog().isShowing());
        // The failed upload leaves the avatar on the server as it was.
        assertEquals(headimg, profile().getString("headimg"));
    }

    @Test
    public void autoLoginToggleLogoutAndCancelTheAccount() throws Exception {
        TestSupport.login("13800040010");
        MainActivity main = launch();
        PersonalInfoActivity info = open(drawer(main), R.id.accountFrame, PersonalInfoActivity.class);
        assertEquals(app.getString(R.string.open), text(info, R.id.autoLoginStatus));
        // The toggle flips the label and saves false under automatic_login; tearDown sets it back
        // to true.
        tap(info, R.id.autoLoginBtn);
        assertEquals(app.getString(R.string.closed), text(info, R.id.autoLoginStatus));
        assertFalse(SPUtils.getInstance().getBoolean("automatic_login", true));

        tap(info, R.id.logoutBtn);
        // Logout finishes the account screen, starts the login screen and shows the login button
        // on the main screen again.
        LoginActivity login = show(LoginActivity.class, started(info, LoginActivity.class));
        assertTrue(info.isFinishing());
        assertFalse(YankerCareApplication.isUserLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginBtn).getVisibility());
        tap(loginWithCode(login, "13800040010"), R.id.noBtn);
        started(login, MainActivity.class);
        // With auto login off, logging in saves no account.
        assertTrue(localAccounts().isEmpty());

        info = open(drawer(main), R.id.accountFrame, PersonalInfoActivity.class);
        // auto login back on: the next login saves the account, which the cancellation removes
        TestSupport.tap(info, R.id.autoLoginBtn);
        TestSupport.tap(info, R.id.logoutBtn);
        login = TestSupport.show(LoginActivity.class, TestSupport.started(info, LoginActivity.class));
        TestSupport.tap(loginWithCode(login, "13800040010"), R.id.noBtn);
        TestSupport.started(login, MainActivity.class);
        assertEquals(1, localAccounts().size());
        info = open(drawer(main), R.id.accountFrame, PersonalInfoActivity.class);
        String uid = DKUserManager.getUserInfo().getUid();
        // Opening the cancellation screen finishes the account screen.
        CancelationActivity cancel = open(info, R.id.writeOffFrame, CancelationActivity.class);
        assertTrue(info.isFinishing());
        tap(cancel, R.id.writeOffBtn);
        Dialog confirm = dialog(R.id.okBtn);
        assertEquals(app.getString(R.string.sureCancelAccount), text(confirm, R.id.title));
        tap(confirm, R.id.okBtn);
        await(cancel, LoginActivity.class);
        assertFalse(YankerCareApplication.isUserLogin());
        // Cancelling the account logs the user out, clears the token to "" and deletes the saved
        // accounts.
        assertEquals("", DKUserManager.getUserToken());
        assertTrue(localAccounts().isEmpty());

        TestSupport.login("13800040010");
        // A new login with the same phone gets a different uid, so the old account is gone on the
        // server too.
        assertFalse(uid.equals(DKUserManager.getUserInfo().getUid()));
    }

    @Test
    public void sportAttributesUnitsAndLanguage() throws Exception {
        TestSupport.login("13800040011");
        MainActivity main = launch();
        SportAttributeActivity sport = open(drawer(main), R.id.sportAttributeFrame, SportAttributeActivity.class);
        tap(sport, R.id.isAthleteBtn);
        await(() -> profile().getIntValue("player") == 1);
        tap(sport, R.id.typeBtn);
        // Closing the type dialog without a choice leaves player_status at 0.
        tap(dialog(R.id.heavyExercise), R.id.closeBtn);
        assertEquals(0, profile().getIntValue("player_status"));
        tap(sport, R.id.typeBtn);
        Dialog type = dialog(R.id.heavyExercise);
        tap(type, R.id.heavyExercise);
        tap(type, R.id.closeBtn);
        // Heavy exercise is saved as player_status 3. The main screen's type label follows once
        // the local user info has that value.
        await(() -> profile().getIntValue("player_status") == 3);
        assertEquals(app.getString(R.string.heavyExercise), text(sport, R.id.type));
        await(() -> DKUserManager.getUserInfo().getPlayer_status() == 3);
        assertEquals(app.getString(R.string.heavyExercise), text(main, R.id.typeName));

        UnitSettingActivity units = open(main, R.id.unitFrame, UnitSettingActivity.class);
        // Kilograms are selected when the screen opens. Pounds save weight_unit 1, and Fahrenheit
        // saves temperature_unit 1.
        await(() -> units.findViewById(R.id.kilogramPic).isSelected());
        tap(units, R.id.poundFrame);
        assertTrue(units.findViewById(R.id.poundPic).isSelected());
        assertFalse(units.findViewById(R.id.kilogramPic).isSelected());
        await(() -> profile().getIntValue("weight_unit") == 1);
        tap(units, R.id.fahrenheitFrame);
        await(() -> profile().getIntValue("temperature_unit") == 1);
        assertEquals(1, DKUserManager.getUserInfo().getWeight_unit());
        assertEquals(1, DKUserManager.getUserInfo().getTemperature_unit());

        assertEquals("English", text(main, R.id.language));
        LanguageSettingActivity language = open(drawer(main), R.id.languageFrame, LanguageSettingActivity.class);
        assertTrue(language.findViewById(R.id.englishStatus).isSelected());
        TestSupport.tap(language, R.id.spanishFrame);
        // The Spanish row stores the language name "es".
        assertEquals("es", LocalStore.getAppLanguageName());
        // The open screens are built again, in Spanish.
        LanguageSettingActivity spanish = resumed(LanguageSettingActivity.class);
        assertTrue(spanish.findViewById(R.id.spanishStatus).isSelected());
        assertFalse(spanish.findViewById(R.id.englishStatus).isSelected());
        assertNotNull(findText(spanish.getWindow().getDecorView(), "Idioma"));
        MainActivity es = resumed(MainActivity.class);
        assertEquals("Español", text(es, R.id.language));
        assertLabels(es, "Inicio", "Dispositivos", "Diario", "Productos", "Unidades");
        QuestionListActivity help = open(drawer(es), R.id.helpCenterFrame, QuestionListActivity.class);
        // The help list is loaded again in the new language, so its first question comes back in
        // Spanish.
        await(() -> help.getAdapter().getData().size() > 0);
        assertEquals("¿Cómo vinculo un dispositivo?", help.getAdapter().getData().get(0).getName());

        // The Spanish screen is now the live one; switching back to English rebuilds the open
        // screens again.
        TestSupport.tap(spanish, R.id.englishFrame);
        assertEquals("en", LocalStore.getAppLanguageName());
        MainActivity en = resumed(MainActivity.class);
        assertEquals("English", text(en, R.id.language));
        assertLabels(en, "Home", "Devices", "Diary", "Products", "Units");
    }

    /** The live screen of this class: a change of language builds the open screens again. */
    private static <T extends Activity> T resumed(Class<T> cls) {
        // Returns the first resumed screen of the class, and fails when none is resumed.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (cls.isInstance(screen)) return cls.cast(screen);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on screen");
    }

    /** The home screen's tab labels and the drawer's units entry read these words. */
    private static void assertLabels(MainActivity main, String... words) {
        int[] views = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.unitFrame};
        // The words go in order: tab1 to tab4, then the units entry. A missing word is named in
        // the failure message.
        for (int i = 0; i < views.length; i++) assertNotNull(words[i], findText(main.findViewById(views[i]), words[i]));
    }

    @Test
    public void helpCentreSearchPagingDetailFeedbackAndHotline() throws Exception {
        TestSupport.login("13800040012");
        MainActivity main = launch();
        QuestionListActivity help = open(drawer(main), R.id.helpCenterFrame, QuestionListActivity.class);
        // The first page holds 5 questions.
        await(() -> help.getAdapter().getData().size() == 5);
        SmartRefreshLayout refresh = help.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        idle();
        // Loading more moved the page counter to 2. Once that load is done the list still holds 5,
        // so page 2 added nothing.
        assertEquals(2, (int) ReflectionHelpers.getField(help, "mPage"));
        await(() -> (int) ReflectionHelpers.getField(refresh, "state") == 0); // the load has finished
        assertEquals(5, help.getAdapter().getData().size());

        type(help, R.id.input, "units");
        tap(help, R.id.searchBtn);
        // The search for "units" leaves one match, and the title changes to the search title.
        await(() -> help.getAdapter().getData().size() == 1);
        assertEquals(app.getString(R.string.questionSearch), text(help, R.id.title));
        RecyclerView list = help.findViewById(R.id.rv_list);
        QuestionDetail detail = open(row(list, 0), help, QuestionDetail.class);
        assertEquals("How do I change units?", text(detail, R.id.tv_title));
        WebView answer = detail.findViewById(R.id.wb_view);
        // The question's answer is loaded into the web view as HTML.
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("unit"));

        tap(help, R.id.clearBtn);
        // Clearing the search brings back the full first page.
        await(() -> help.getAdapter().getData().size() == 5);

        tap(help, R.id.serviceBtn);
        Dialog hotline = dialog(R.id.time);
        assertEquals(app.getString(R.string.hotline, "400-000-0000"), text(hotline, R.id.title));
        assertEquals("Mon-Fri 09:00-18:00", text(hotline, R.id.time));
        tap(hotline, R.id.okBtn);
        // okBtn of the hotline dialog starts the dialer with the number filled in; it does not
        // place a call.
        Intent dial = TestSupport.nextStarted(help);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        type(help, R.id.input, "nothing like this");
        tap(help, R.id.searchBtn);
        await(() -> help.getAdapter().getData().isEmpty());
        // A search with no match shows the empty view. Its content text opens the feedback screen
        // and finishes the help screen.
        FeedbackActivity feedback = open(help.getEmpty().findViewById(R.id.tv_content), help, FeedbackActivity.class);
        assertTrue(help.isFinishing());
        tap(feedback, R.id.submit);
        // Submitting without text shows a toast and stays on the screen.
        assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.input, "Please add a dark mode");
        // The counter shows the typed length against the limit: "Please add a dark mode" is 22
        // characters.
        assertEquals("22/200", text(feedback, R.id.wordsNum));
        galleryWithOnePhoto();
        // The picture list's row 0 is tapped to add a photo; after one photo the count reads 1 of
        // 4.
        tap(row(feedback.findViewById(R.id.listView), 0), R.id.fiv);
        tap(dialog(R.id.gallery), R.id.gallery);
        pickFirstPhoto(feedback);
        await(() -> "1/4".equals(text(feedback, R.id.picNum)));
        tap(feedback, R.id.submit);
        await(feedback::isFinishing);
        assertEquals("thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPagesFromTheRichTextService() throws Exception {
        MainActivity main = launch();
        LoginActivity login = open(drawer(main), R.id.loginBtn, LoginActivity.class);
        TextView law = login.findViewById(R.id.tv_text);
        ClickableSpan[] links = ((Spanned) law.getText()).getSpans(0, law.getText().length(), ClickableSpan.class);
        // The agreement text holds two links, the user agreement first and then the privacy
        // policy.
        assertEquals(2, links.length);
        links[0].onClick(law);
        // Each page is chosen by its type extra, and its HTML shows the heading.
        assertWebPage(started(login, WebActivity.class), "zcxy", "User agreement");
        links[1].onClick(law);
        assertWebPage(started(login, WebActivity.class), "yszc", "Privacy policy");

        // The about and certification entries of the drawer open the same web screen, each with
        // its own type and title.
        tap(main, R.id.aboutFrame);
        WebActivity about = assertWebPage(started(main, WebActivity.class), "gywm", "About us");
        assertEquals(app.getString(R.string.aboutUs), text(about, R.id.title));
        tap(main, R.id.authFrame);
        WebActivity auth = assertWebPage(started(main, WebActivity.class), "rzxx", "Certification");
        assertEquals(app.getString(R.string.authInfo), text(auth, R.id.title));
    }

    @Test
    public void drawerUserBlockAndEntries() throws Exception {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.typeFrame).getVisibility());
        tap(drawer(main), R.id.accountFrame);
        // Logged out, the account entry starts nothing and asks the user to log in first; okBtn
        // opens the login screen.
        assertNull(TestSupport.nextStarted(main));
        tap(dialog(R.id.okBtn), R.id.okBtn);
        started(main, LoginActivity.class);

        TestSupport.login("13800040014");
        idle();
        // After login, the login button hides and the drawer shows the nickname.
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(DKUserManager.getUserInfo().getNickname(), text(main, R.id.name));
        Map<Integer, Class<? extends Activity>> entries = new HashMap<>();
        entries.put(R.id.userInfoFrame, PersonalInfoActivity.class);
        entries.put(R.id.accountFrame, PersonalInfoActivity.class);
        entries.put(R.id.healthFrame, HealthChoseActivity.class);
        entries.put(R.id.sportAttributeFrame, SportAttributeActivity.class);
        entries.put(R.id.unitFrame, UnitSettingActivity.class);
        entries.put(R.id.targetFrame, TargetActivity.class);
        entries.put(R.id.alertFrame, AlertSettingActivity.class);
        entries.put(R.id.feedbackFrame, FeedbackActivity.class);
        entries.put(R.id.languageFrame, LanguageSettingActivity.class);
        entries.put(R.id.helpCenterFrame, QuestionListActivity.class);
        entries.put(R.id.aboutFrame, WebActivity.class);
        entries.put(R.id.authFrame, WebActivity.class);
        // Map order is unspecified, but each tap is checked against its own screen, so the order
        // does not matter.
        for (Map.Entry<Integer, Class<? extends Activity>> entry : entries.entrySet()) {
            tap(main, entry.getKey());
            started(main, entry.getValue());
        }
        tap(main, R.id.serviceFrame);
        assertEquals(app.getString(R.string.hotline, "400-000-0000"), text(dialog(R.id.time), R.id.title));

        tap(main, R.id.typeFrame);
        // The type entry opens a popup window, not a dialog; picking long sitting saves
        // player_status 1.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, R.id.longTimeSeat);
        await(() -> app.getString(R.string.longTimeSeat).equals(text(main, R.id.typeName)));
        assertEquals(1, profile().getIntValue("player_status"));

        TestSupport.logout();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.name).getVisibility());
    }

    private WebActivity assertWebPage(Intent intent, String type, String heading) throws Exception {
        // The type extra names the page. The screen loads it as HTML, so the check waits for that
        // load and then looks for the heading in an h3.
        assertEquals(type, intent.getStringExtra("type"));
        WebActivity web = show(WebActivity.class, intent);
        WebView view = web.findViewById(R.id.webView);
        await(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<h3>" + heading + "</h3>"));
        return web;
    }

    // ---- the flows the jobs share ----

    /**
     * Accepts the agreement if needed, asks for a code for this phone, logs in with it and returns the
     * new-user question that follows.
     */
    private static Dialog loginWithCode(LoginActivity login, String phone) throws Exception {
        // Tapping the frame toggles the tick, so it is tapped only when unticked.
        if (!login.findViewById(R.id.check).isSelected()) tap(login, R.id.lawFrame);
        type(login, R.id.phoneInput, phone);
        // The phone may have received a code in an earlier step. Waiting for a new six-digit code
        // keeps the old one from being typed.
        String previous = code(phone);
        tap(login, R.id.getCode);
        await(() -> code(phone).matches("\\d{6}") && !code(phone).equals(previous));
        type(login, R.id.codeInput, code(phone));
        int before = shownDialogs();
        tap(login, R.id.loginBtn);
        // Only a noBtn dialog shown after the login tap is returned.
        return dialog(R.id.noBtn, before);
    }

    private static String code(String account) {
        // Wraps checked exceptions, so the call fits inside the BooleanSupplier lambdas given to
        // await.
        try {
            return TestSupport.lastCode(account);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the country screen from this intent, taps the named row and returns its result. */
    private Intent pickCountry(Intent intent, String country) throws Exception {
        CountrySelectActivity select = show(CountrySelectActivity.class, intent);
        RecyclerView list = select.findViewById(R.id.listView);
        await(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            // The first row whose name matches is tapped. A name not in the list leaves the screen
            // open, and the asserts below fail.
            if (country.equals(text(item, R.id.name))) {
                tap(item, R.id.item);
                break;
            }
        }
        // The screen finishes after a delay, so the looper is run for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(select.isFinishing());
        assertEquals(200, shadowOf(select).getResultCode());
        assertEquals(country, shadowOf(select).getResultIntent().getStringExtra("country"));
        return shadowOf(select).getResultIntent();
    }

    /** The device's photo gallery holds one PNG, readable by the picker, which may open again at once. */
    private void galleryWithOnePhoto() throws Exception {
        Gallery.photo = new File(app.getCacheDir(), "photo.png");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Fills each of the 64x48 pixels row by row from its index i, at x = i % 64 and y = i /
        // 64. For example, i = 65 colours the pixel at (1, 1).
        for (int i = 0; i < 64 * 48; i++) image.setRGB(i % 64, i / 64, (int) (i * 2654435761L));
        ImageIO.write(image, "png", Gallery.photo);
        // "media" is the MediaStore authority, so the picker's queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The permissions the picker may check are granted up front, so it never asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Moves the picker's last click time far into the past, so a tap soon after an earlier
        // pick in the same test is not dropped.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1_000_000L);
    }

    /** MediaStore as the picker queries it: one image row, whatever columns are asked for. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; galleryWithOnePhoto sets the
         * file before registering it.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Map<String, Object> row = new HashMap<>();
            row.put("_id", 1L);
            row.put("_data", photo.getPath());
            row.put("_display_name", photo.getName());
            row.put("mime_type", "image/png");
            row.put("width", 64);
            row.put("height", 48);
            row.put("_size", photo.length());
            row.put("duration", 0L);
            row.put("orientation", 0);
            row.put("bucket_id", 7L);
            row.put("bucket_display_name", "Camera");
            row.put("date_added", 1700000000L);
            row.put("count", 1);
            // With no projection, every column of the row is returned.
            String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            // Columns the row does not have are filled with null.
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every content URI opens the same photo file, read-only.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: nothing is inserted, deleted or updated.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Picks the one photo of the gallery in the real PictureSelector screen that `from` started, and taps
     * its complete button.
     */
    private void pickFirstPhoto(Activity from) throws Exception {
        Intent intent = started(from, PictureSelectorSupporterActivity.class);
        FragmentActivity picker = show(PictureSelectorSupporterActivity.class, intent);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // The photo is row 1, so the wait is for more than one item in the grid.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        tap(row(grid, 1), com.luck.picture.lib.R.id.btnCheck);
        // Completing the pick returns the photo to the screen that opened the picker.
        tap(picker, com.luck.picture.lib.R.id.ps_complete_select);
    }

    /** Taps the submit text of the open wheel picker. */
    private void submitPicker() throws InterruptedException {
        String finish = app.getString(R.string.finish);
        // A one-element array lets the lambda hand back the view it found.
        View[] submit = new View[1];
        await(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // The first showing dialog that has a view with the localized finish text wins.
                if (shown.isShowing()) submit[0] = findText(shown.getWindow().getDecorView(), finish);
                if (submit[0] != null) return true;
            }
            return false;
        });
        tap(submit[0]);
    }

    /** The user's profile as the server stand-in holds it. */
    private static JSONObject profile() {
        try {
            // Reads the profile from the server with the current token and returns its data
            // object.
            return JSON.parseObject(TestSupport.get("api/user/userinfo?token=" + DKUserManager.getUserToken())).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<LocalAccountEntity> localAccounts() {
        // All accounts the app saved in its local database; tests read get(0) where one account is
        // expected.
        return DbController.getInstance(app).getDaoSession().getLocalAccountEntityDao().loadAll();
    }

    // ---- taps, texts and waiting ----

    /** Waits until `from` has started a screen, which must be a cls; screens that finished are taken down. */
    private static Intent await(Activity from, Class<? extends Activity> cls) throws Exception {
        Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the intent the poll found.
        await(() -> (intent[0] = TestSupport.nextStarted(from)) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        // Finished screens are taken down so they do not linger into later steps.
        TestSupport.closeFinished();
        return intent[0];
    }

    private static ShadowActivity.IntentForResult forResult(Activity from) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // Requests to turn Bluetooth on, which a screen may start, are skipped. The result is null
        // when nothing else was started.
        while (next != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.intent.getAction())) {
            next = shadowOf(from).getNextStartedActivityForResult();
        }
        return next;
    }

    /** Signs in with WeChat as an account with neither phone nor email; returns the bind dialog that opens. */
    private static Dialog bindDialog(LoginActivity login, String uid, String name) throws InterruptedException {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", name);
        profile.put("iconurl", "");
        // The next social sign-in tap uses this profile; tearDown clears it.
        UMShareAPI.setTestProfile(profile);
        tap(login, R.id.weChat);
        return dialog(R.id.id_confrm);
    }

    private static int shownDialogs() {
        // Dismissed dialogs stay in this list, so the count only grows during a test and can mark
        // a point in time.
        return ShadowDialog.getShownDialogs().size();
    }

    private static Dialog dialog(int id) throws InterruptedException {
        return dialog(id, 0);
    }

    /** The newest dialog on screen holding the view id, among those shown after the first `after`. */
    private static Dialog dialog(int id, int after) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches newest first and stops at index `after`. For example, with after = 3 and 5
            // dialogs shown, indexes 4 and then 3 are checked.
            for (int i = shown.size() - 1; i >= after && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling runs whatever the text change posted to the main looper.
        idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
        idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Idles the main looper until the condition holds, with 10000 passed to
        // TestSupport.idleUntil as its limit.
        TestSupport.idleUntil(condition, 10000);
    }

    /** Lets answers still on their way arrive: each profile reload also reloads the area tree. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of a 10 ms sleep and an idle give background answers about 300 ms of
            // real time to reach the main looper.
            Thread.sleep(10);
            idle();
        }
    }
}

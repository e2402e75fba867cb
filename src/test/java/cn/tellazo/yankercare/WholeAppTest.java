package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;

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

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.WebActivity;
import cn.tellazo.yankercare.activity.alert.AlertSettingActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.personalcenter.FeedbackActivity;
import cn.tellazo.yankercare.activity.personalcenter.HealthChoseActivity;
import cn.tellazo.yankercare.activity.personalcenter.LanguageSettingActivity;
import cn.tellazo.yankercare.activity.personalcenter.PersonalInfoActivity;
import cn.tellazo.yankercare.activity.personalcenter.QuestionListActivity;
import cn.tellazo.yankercare.activity.personalcenter.SportAttributeActivity;
import cn.tellazo.yankercare.activity.personalcenter.UnitSettingActivity;
import cn.tellazo.yankercare.activity.target.TargetActivity;
import cn.tellazo.yankercare.fragment.DiaryFragment;
import cn.tellazo.yankercare.fragment.EquipmentFragment;
import cn.tellazo.yankercare.fragment.HomeFragmentNew;
import cn.tellazo.yankercare.fragment.ProductFragment;

/**
 * The whole app joined (issue 12): every tab and drawer entry of MainActivity opens its screen,
 * logged in and logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WholeAppTest {
    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private static final Class<?>[] PAGES = {HomeFragmentNew.class, EquipmentFragment.class, DiaryFragment.class, ProductFragment.class};
    private static final int[] LOGIN_ONLY = {R.id.userInfoFrame, R.id.accountFrame, R.id.healthFrame, R.id.sportAttributeFrame, R.id.unitFrame, R.id.feedbackFrame};
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] LOGIN_ONLY_SCREENS = new Class[]{PersonalInfoActivity.class, PersonalInfoActivity.class, HealthChoseActivity.class, SportAttributeActivity.class, UnitSettingActivity.class, FeedbackActivity.class};
    private static final int[] OPEN = {R.id.targetFrame, R.id.alertFrame, R.id.languageFrame, R.id.helpCenterFrame, R.id.aboutFrame, R.id.authFrame};
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] OPEN_SCREENS = new Class[]{TargetActivity.class, AlertSettingActivity.class, LanguageSettingActivity.class, QuestionListActivity.class, WebActivity.class, WebActivity.class};
    private static final String[] WEB_TYPES = {null, null, null, null, "gywm", "rzxx"};

    private static final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        TestSupport.logout();
    }

    @Test
    public void tabsShowTheirPagesLoggedOutAndIn() throws Exception {
        checkTabs(launch());
        TestSupport.login("13800001201");
        checkTabs(launch());
    }

    @Test
    public void loggedOutDrawerOpensFreeScreensAndAsksToLogInForTheRest() throws Exception {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.typeFrame).getVisibility());
        opens(main, R.id.loginBtn, LoginActivity.class);
        for (int i = 0; i < OPEN.length; i++) {
            assertEquals(WEB_TYPES[i], opens(main, OPEN[i], OPEN_SCREENS[i]).getStringExtra("type"));
        }
        for (int id : LOGIN_ONLY) {
            main.findViewById(id).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(R.string.please_login), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            opens(dialog.findViewById(R.id.okBtn), main, LoginActivity.class);
            assertFalse(dialog.isShowing());
        }
        callsTheHotline(main);
    }

    @Test
    public void loggedInDrawerOpensEveryScreen() throws Exception {
        TestSupport.login("13800001202");
        MainActivity main = launch();
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());
        for (int i = 0; i < LOGIN_ONLY.length; i++) {
            opens(main, LOGIN_ONLY[i], LOGIN_ONLY_SCREENS[i]);
        }
        for (int i = 0; i < OPEN.length; i++) {
            assertEquals(WEB_TYPES[i], opens(main, OPEN[i], OPEN_SCREENS[i]).getStringExtra("type"));
        }
        callsTheHotline(main);

        main.findViewById(R.id.typeFrame).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.normalExercise).performClick();
        TextView typeName = main.findViewById(R.id.typeName);
        TestSupport.idleUntil(() -> main.getString(R.string.normalExercise).equals(typeName.getText().toString()), 10000);
    }

    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return build(MainActivity.class, launch);
    }

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static void checkTabs(MainActivity main) throws Exception {
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = TABS.length - 1; i >= 0; i--) {
            main.findViewById(TABS[i]).performClick();
            TestSupport.idleUntil(() -> true, 1000);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(TABS[i]).isSelected());
            for (int j = 0; j < TABS.length; j++) {
                Fragment page = adapter.getItem(j);
                assertEquals(PAGES[j], page.getClass());
                assertEquals(i == j, page.isResumed());
                assertEquals(i == j, page.getView().getGlobalVisibleRect(new Rect()));
            }
        }
    }

    private static void callsTheHotline(MainActivity main) throws Exception {
        String hotline = JSON.parseObject(TestSupport.get("api/common/base_setting")).getJSONObject("data").getString("hotline");
        TestSupport.idleUntil(() -> hotline.equals(YankerCareApplication.getHotLineNum()), 10000);
        main.findViewById(R.id.serviceFrame).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okBtn).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + hotline, dial.getDataString());
    }

    private static Intent opens(MainActivity main, int id, Class<? extends Activity> cls) {
        return opens(main.findViewById(id), main, cls);
    }

    /** Clicks, checks the screen started and builds it from the started intent. */
    private static Intent opens(View button, MainActivity main, Class<? extends Activity> cls) {
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertFalse(build(cls, intent).isFinishing());
        return intent;
    }
}

/*
 * Robolectric test that launches MainActivity through TestSupport, taps each tab from the last to
 * the first, and checks that the pager, the tab's selected state and the four pages agree after
 * each tap. The server is started once for the whole class. Each test ends by closing screens and
 * logging out so that later tests start fresh.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.fragment.DiaryFragment;
import cn.tellazo.yankercare.fragment.EquipmentFragment;
import cn.tellazo.yankercare.fragment.HomeFragmentNew;
import cn.tellazo.yankercare.fragment.ProductFragment;

/**
 * The whole app joined: every tab of MainActivity shows its page. The drawer's entries are
 * AccountAndSettingsTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WholeAppTest {
    /**
     * TABS and PAGES are parallel: tab i must move the pager to position i, and the adapter's item
     * i must be a PAGES[i].
     */
    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private static final Class<?>[] PAGES = {HomeFragmentNew.class, EquipmentFragment.class, DiaryFragment.class, ProductFragment.class};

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
    public void tabsShowTheirPages() throws Exception {
        MainActivity main = TestSupport.launch();
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = TABS.length - 1; i >= 0; i--) {
            TestSupport.tap(main, TABS[i]);
            TestSupport.idleUntil(() -> true, 1000);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(TABS[i]).isSelected());
            for (int j = 0; j < TABS.length; j++) {
                Fragment page = adapter.getItem(j);
                assertEquals(PAGES[j], page.getClass());
                // Only the page under the tapped tab may be resumed; the pages the pager keeps
                // alive beside it must be stopped at a lower state.
                assertEquals(i == j, page.isResumed());
                // getGlobalVisibleRect is true only when part of the view is on screen, so a page
                // held off to the side of the pager gives false.
                assertEquals(i == j, page.getView().getGlobalVisibleRect(new Rect()));
            }
        }
    }
}

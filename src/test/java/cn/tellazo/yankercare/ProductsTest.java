/*
 * Robolectric tests that drive the products tab of the launched app and check what its banners,
 * type tabs, product grids and product detail screen show. openTab launches MainActivity into the
 * shared main field, taps the fourth tab and waits until banners, titles and the first grid have
 * loaded, so it must run before page, list, grid or detail. Those helpers find the ProductFragment
 * among the activity's fragments, then the ProductListFragment child whose "type" argument
 * matches. The class calls TestSupport.server() once, and the app language is reset to English
 * around each test.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.ProductDetailActivity;
import cn.tellazo.yankercare.fragment.ProductFragment;
import cn.tellazo.yankercare.fragment.ProductListFragment;

/**
 * The products tab, started from the launcher's fourth tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductsTest {
    /**
     * Set by openTab and null before it; page, list, grid and detail all read it.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Each test starts in English; namesFollowTheAppLanguage switches to Spanish before
        // openTab so the first screens are built in it.
        LocalStore.setAppLanguage("en");
    }

    /** The language outlasts the test and now sets the texts of every screen: leave English. */
    @After
    public void tearDown() {
        TestSupport.closeScreens();
        LocalStore.setAppLanguage("en");
    }

    @Test
    public void showsBannersTypeTabsAndGrids() throws Exception {
        View page = openTab();
        // The banner view wraps its ViewPager as first child; two banners are expected, with one
        // indicator dot for each.
        ViewPager banners = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        ViewGroup dots = page.findViewById(R.id.indicatorFrame);
        assertEquals(2, dots.getChildCount());
        // Moving to page 1 must move the selected state from the first dot to the second.
        banners.setCurrentItem(1);
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(1).isSelected());
        // Each dot is drawn over white and sampled: both must differ from white, and the selected
        // one must differ from the other.
        int selected = onWhite(dots.getChildAt(1));
        int other = onWhite(dots.getChildAt(0));
        assertTrue("the dots show on white, the selected one apart", selected != Color.WHITE && other != Color.WHITE && selected != other);

        ViewGroup titles = titles(page);
        assertEquals(4, titles.getChildCount());
        assertEquals("Pulse oximeter", TestSupport.text(titles.getChildAt(0), R.id.text));
        assertEquals("ECG monitor", TestSupport.text(titles.getChildAt(3), R.id.text));

        // Index 0 is the list whose type argument is "1"; it has rows, so its empty view stays
        // hidden.
        View listPage = list(0).getView();
        assertEquals("Fingertip pulse oximeter", TestSupport.text(TestSupport.row(grid(0), 0), R.id.name));
        assertEquals("SpO2, pulse rate and perfusion index", TestSupport.text(TestSupport.row(grid(0), 0), R.id.tip));
        assertEquals(View.GONE, listPage.findViewById(R.id.emptyView).getVisibility());

        // The fourth type has no products: the wait holds until its list exists and shows its
        // empty view, and then the pager and title must both point at index 3.
        TestSupport.tap(titles.getChildAt(3));
        TestSupport.idleUntil(() -> list(3) != null
                && list(3).getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, 10000);
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(titles.getChildAt(3).findViewById(R.id.text).isSelected());
    }

    @Test
    public void opensProductFromGridAndBanner() throws Exception {
        View page = openTab();
        // The first product has two pictures, so the indicator reads "1/2" and then "2/2" after a
        // page change.
        TestSupport.tap(TestSupport.row(grid(0), 0));
        ProductDetailActivity detail = detail();
        assertEquals("Fingertip pulse oximeter", TestSupport.text(detail, R.id.name));
        assertEquals("SpO2, pulse rate and perfusion index", TestSupport.text(detail, R.id.desc));
        assertEquals("1/2", TestSupport.text(detail, R.id.indicator));
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.setCurrentItem(1);
        assertEquals("2/2", TestSupport.text(detail, R.id.indicator));
        // The Robolectric shadow records the last loadDataWithBaseURL call, which is how the
        // description HTML is checked.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Bluetooth"));

        ViewPager banners = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // The jump is made without animation and the main looper idled so the second banner page
        // is in place before it is tapped.
        banners.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestSupport.tap(banners.getChildAt(1));
        detail = detail();
        assertEquals("Upper-arm blood pressure monitor", TestSupport.text(detail, R.id.name));
        // That product has a single picture, hence "1/1".
        assertEquals("1/1", TestSupport.text(detail, R.id.indicator));
    }

    @Test
    public void gridLoadsNextPageAndReloadsFirstPageOnReturn() throws Exception {
        openTab();
        RecyclerView grid = grid(0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // Asking for the last row brings the grid to its end, which starts load-more; the first
        // page plus the next come to 21 items, and load-more is then switched off because no more
        // pages follow.
        TestSupport.row(grid, adapter.getItemCount() - 1);
        TestSupport.idleUntil(() -> adapter.getData().size() == 21, 10000);
        assertEquals("Oximeter OX-124", TestSupport.text(TestSupport.row(grid(0), 20), R.id.name));
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());

        // Pausing and resuming main should reload the first page; the wait lets about 1500 ms of
        // clock time pass, and the size check shows the reload did not append to the 21 items.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        long until = System.currentTimeMillis() + 1500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until, 5000);
        assertTrue(adapter.getData().size() <= 21);
        // Reaching the end again must give the same 21 items in the same order, first and last row
        // unchanged.
        TestSupport.row(grid, adapter.getItemCount() - 1);
        TestSupport.idleUntil(() -> adapter.getData().size() == 21, 10000);
        assertEquals("Fingertip pulse oximeter", TestSupport.text(TestSupport.row(grid(0), 0), R.id.name));
        assertEquals("Oximeter OX-124", TestSupport.text(TestSupport.row(grid(0), 20), R.id.name));
    }

    @Test
    public void namesFollowTheAppLanguage() throws Exception {
        LocalStore.setAppLanguage("es");
        View page = openTab();
        assertEquals("Pulsioxímetro", TestSupport.text(titles(page).getChildAt(0), R.id.text));
        assertEquals("Pulsioxímetro de dedo", TestSupport.text(TestSupport.row(grid(0), 0), R.id.name));
        assertEquals("SpO2, pulso e índice de perfusión", TestSupport.text(TestSupport.row(grid(0), 0), R.id.tip));
        TestSupport.tap(TestSupport.row(grid(0), 0));
        ProductDetailActivity detail = detail();
        assertEquals("Pulsioxímetro de dedo", TestSupport.text(detail, R.id.name));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("lectura"));
    }

    /** The colour at the middle of the view drawn over white, as the page shows it. */
    private static int onWhite(View view) {
        // The view must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        // For a 24 by 24 view the sampled pixel is at (12, 12).
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Launches the app, opens the products tab and waits for its banners, tabs and first grid. */
    private View openTab() throws Exception {
        main = TestSupport.launch();
        TestSupport.tap(main, R.id.tab4);
        View page = page().getView();
        // More than one item is required in the first grid, so a grid holding a single row does
        // not end the wait.
        TestSupport.idleUntil(() -> ((ViewGroup) page.findViewById(R.id.indicatorFrame)).getChildCount() > 0
                && page.findViewById(R.id.tab).findViewById(R.id.text) != null
                && list(0) != null && grid(0).getAdapter().getItemCount() > 1, 10000);
        return page;
    }

    private ProductDetailActivity detail() throws Exception {
        // The detail screen is the activity main started; the wait covers its WebView content,
        // which the tests read.
        ProductDetailActivity detail = TestSupport.show(ProductDetailActivity.class, TestSupport.started(main, ProductDetailActivity.class));
        TestSupport.idleUntil(() -> shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null, 10000);
        return detail;
    }

    /** The grid of the product list of the tab at index. */
    private RecyclerView grid(int index) {
        // Throws if the list has no view yet, so callers wait on list(index) first.
        return list(index).getView().findViewById(R.id.rv_list);
    }

    private ViewGroup titles(View page) {
        // The tab view's first child holds a container whose children are the type titles, one per
        // type.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(0);
    }

    private ProductFragment page() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first ProductFragment found; list() would throw if none is attached yet.
            if (f instanceof ProductFragment) return (ProductFragment) f;
        }
        return null;
    }

    /** The product list of the tab at index (device type index + 1), or null while it has no view. */
    private ProductListFragment list(int index) {
        for (Fragment f : page().getChildFragmentManager().getFragments()) {
            // Tab index 3 matches the type "4"; fragments without a view are skipped, so this
            // returns null until the page is created.
            if (f instanceof ProductListFragment && f.getView() != null
                    && String.valueOf(index + 1).equals(f.getArguments().getString("type"))) {
                return (ProductListFragment) f;
            }
        }
        return null;
    }
}

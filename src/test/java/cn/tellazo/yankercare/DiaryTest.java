/*
 * Drives the diet diary tab of the launcher under Robolectric, against the test server started
 * once for the class. Each test logs in with its own phone number and seeds entries through the
 * server's diary API with seed. It then calls openTab, which must come after seeding because it
 * reads the day back from the server and waits until the tab shows as many meal totals. The fields
 * token, main and diary are set per test, by login and openTab, and are read by the helpers. From
 * there the tests go through the add-food screen, the search screen, the quantity dialog and the
 * history screens, and tearDown closes screens and logs out after each test.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.diary.AddFoodActivity;
import cn.tellazo.yankercare.activity.diary.DiaryDetailActivity;
import cn.tellazo.yankercare.activity.diary.DiaryHistoryActivity;
import cn.tellazo.yankercare.activity.diary.SearchFoodActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.fragment.FoodListFragment;

/**
 * The diet diary tab, started from the launcher's third tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiaryTest {
    /**
     * Seeded days and expected date labels come from these two values: the tab is expected to open
     * on TODAY, and both date pickers are turned one year back to reach YEAR_AGO.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate YEAR_AGO = TODAY.minusYears(1);

    /**
     * Session of the user the current test logged in; seed and the direct server checks pass it in
     * the query string.
     */
    private String token;
    /**
     * main and diary are replaced on every openTab call; diary is the DiaryFragment's root view,
     * and every lookup on the tab goes through it.
     */
    private MainActivity main;
    private View diary;

    /**
     * Runs once before any test, so the server is up before the first login.
     */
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
    public void showsDayWithMealTotalsAndPicksAnotherDay() throws Exception {
        // Each test uses a phone number of its own, which keeps the entries it seeds apart from
        // those of the other tests.
        token = TestSupport.login("13800000701");
        // Meal types as this test reads them back: 1 breakfast, 2 lunch, 3 dinner. Breakfast gets
        // 150 g of rice and 2 pieces of food 5, dinner gets 200 g of food 7, and lunch stays empty
        // today.
        seed(1, 1, 150, TODAY);
        seed(1, 5, 2, TODAY);
        seed(3, 7, 200, TODAY);
        seed(2, 2, 100, YEAR_AGO);
        openTab();

        assertEquals(TODAY.toString(), TestSupport.text(diary, R.id.date));
        // 318 = 174 for 150 g of rice at 1.16 kcal/g, plus 144 for the two pieces of food 5; the
        // tab's totals are shown without decimals.
        assertEquals("Total calories:318kcal", TestSupport.text(diary, R.id.breakfastHeatQuantity));
        // A meal with no entries hides its total instead of showing zero.
        assertEquals(View.GONE, diary.findViewById(R.id.lunchHeatQuantity).getVisibility());
        assertEquals("Total calories:130kcal", TestSupport.text(diary, R.id.dinnerHeatQuantity));
        View rice = TestSupport.row(diary.findViewById(R.id.breakfastListView), 0);
        assertEquals("Rice", TestSupport.text(rice, R.id.name));
        assertEquals("150g", TestSupport.text(rice, R.id.weight));
        // The row shows its own calories: 150 × 1.16 = 174.
        assertEquals("174kcal", TestSupport.text(rice, R.id.heatQuantity));
        assertEquals("2pc", TestSupport.text(TestSupport.row(diary.findViewById(R.id.breakfastListView), 1), R.id.weight));

        // The calendar opens a date picker, and pickYearAgo turns its year wheel back one and
        // confirms it.
        TestSupport.tap(diary, R.id.calendar);
        pickYearAgo();
        // The year-ago day only has lunch, so the lunch total turning visible marks that the
        // picked day has loaded.
        TestSupport.idleUntil(() -> diary.findViewById(R.id.lunchHeatQuantity).getVisibility() == View.VISIBLE, 10000);
        // A picked day is labelled with year, month and day words and a two-digit month and day,
        // while the tab's first load shows the ISO form.
        assertEquals(String.format("%dYear%02dMonth%02dDay", YEAR_AGO.getYear(), YEAR_AGO.getMonthValue(), YEAR_AGO.getDayOfMonth()),
                TestSupport.text(diary, R.id.date));
        // 100 g of wholemeal bread gives 246 kcal.
        assertEquals("Total calories:246kcal", TestSupport.text(diary, R.id.lunchHeatQuantity));
        assertEquals("Wholemeal bread", TestSupport.text(TestSupport.row(diary.findViewById(R.id.lunchListView), 0), R.id.name));
        assertEquals(View.GONE, diary.findViewById(R.id.breakfastHeatQuantity).getVisibility());
        assertEquals(0, count(diary, R.id.breakfastListView));

        // Logging in again while the tab is open is expected to send it back to today, whose
        // breakfast total is waited for.
        TestSupport.login("13800000701");
        TestSupport.idleUntil(() -> diary.findViewById(R.id.breakfastHeatQuantity).getVisibility() == View.VISIBLE, 10000);
        assertEquals(TODAY.toString(), TestSupport.text(diary, R.id.date));
    }

    @Test
    public void addsOneFoodToAMeal() throws Exception {
        token = TestSupport.login("13800000702");
        openTab();
        // TestSupport.open taps the view and returns the screen it starts, here the add screen for
        // breakfast.
        AddFoodActivity add = TestSupport.open(diary.findViewById(R.id.addBreakfast), main, AddFoodActivity.class);
        assertEquals("Add breakfast", TestSupport.text(add, R.id.title));
        // tabTitles also waits until the category tabs have been built.
        List<String> tabs = tabTitles(add);
        assertEquals(3, tabs.size());
        assertEquals("Staples", tabs.get(0));
        assertEquals("Drinks", tabs.get(2));
        // foods waits for category 1's page to have rows before any row is read.
        View staples = foods(add, 1);
        assertEquals("Rice", TestSupport.text(TestSupport.row(staples.findViewById(R.id.rv_list), 0), R.id.name));
        // The rate is shown per gram, with two decimals.
        assertEquals("1.16kcal/1g", TestSupport.text(TestSupport.row(staples.findViewById(R.id.rv_list), 0), R.id.heatQuantity));

        // Tapping a food row opens the quantity dialog, whose unit label here is grams.
        TestSupport.tap(TestSupport.row(staples.findViewById(R.id.rv_list), 0));
        Dialog quantity = ShadowDialog.getLatestDialog();
        assertEquals("g", TestSupport.text(quantity, R.id.tv_until));
        ((EditText) quantity.findViewById(R.id.input)).setText("150");
        // The dialog recomputes calories as the input changes, before confirming: 150 × 1.16 =
        // 174.00.
        assertEquals("174.00kcal", TestSupport.text(quantity, R.id.heatQuantity));
        TestSupport.tap(quantity, R.id.confirm);
        // num counts the entries added so far, and name holds their total with two decimals; the
        // food's own row gets a count badge as well.
        assertEquals("1", TestSupport.text(add, R.id.num));
        assertEquals("Total calories:174.00kcal", TestSupport.text(add, R.id.name));
        assertEquals("1", TestSupport.text(TestSupport.row(staples.findViewById(R.id.rv_list), 0), R.id.num));

        // Done saves the entries and finishes the screen. The diary then reloads and shows the
        // same 174 without decimals.
        TestSupport.tap(add, R.id.doneBtn);
        TestSupport.idleUntil(add::isFinishing, 10000);
        TestSupport.idleUntil(() -> count(diary, R.id.breakfastListView) == 1, 10000);
        assertEquals("150g", TestSupport.text(TestSupport.row(diary.findViewById(R.id.breakfastListView), 0), R.id.weight));
        assertEquals("Total calories:174kcal", TestSupport.text(diary, R.id.breakfastHeatQuantity));
    }

    @Test
    public void searchesAndAddsSeveralFoodsAtOnce() throws Exception {
        token = TestSupport.login("13800000703");
        openTab();
        AddFoodActivity add = TestSupport.open(diary.findViewById(R.id.addLunch), main, AddFoodActivity.class);
        tabTitles(add);
        // The fruit page is loaded first, so that the search can be seen to empty it.
        View fruit = foods(add, 2);
        // Searching "egg" leaves the fruit category with no rows.
        search(add, "egg");
        TestSupport.idleUntil(() -> count(fruit, R.id.rv_list) == 0, 10000);
        // Tap the second tab title, then settle the pager so that its page is the one filling the
        // screen.
        TestSupport.tap(tabTitle(add, 1));
        settle(add.findViewById(R.id.viewPager));
        // With the "egg" filter, category 3 holds a single row.
        View meat = foods(add, 3);
        assertEquals(1, count(meat, R.id.rv_list));
        // Two pieces of egg.
        quantity(TestSupport.row(meat.findViewById(R.id.rv_list), 0), "2");

        // An empty search brings the full list back, and chicken breast becomes row 1.
        search(add, "");
        TestSupport.idleUntil(() -> count(meat, R.id.rv_list) == 2, 10000);
        assertEquals("Chicken breast", TestSupport.text(TestSupport.row(meat.findViewById(R.id.rv_list), 1), R.id.name));
        // The same food added twice gives two separate entries, 120 g and 10 g, so the count goes
        // to 3.
        quantity(TestSupport.row(meat.findViewById(R.id.rv_list), 1), "120");
        quantity(TestSupport.row(meat.findViewById(R.id.rv_list), 1), "10");
        assertEquals("3", TestSupport.text(add, R.id.num));
        // btn opens the list of added entries, whose rows can be deleted one by one.
        TestSupport.tap(add, R.id.btn);
        assertEquals(View.VISIBLE, add.findViewById(R.id.addedFoodsListFrame).getVisibility());
        RecyclerView added = add.findViewById(R.id.addedFoodsListView);
        // Deleting the third row, the 10 g entry, leaves 2 entries: two eggs and 120 g of chicken,
        // 303.60 kcal in all.
        TestSupport.tap(TestSupport.row(added, 2), R.id.delete);
        assertEquals("2", TestSupport.text(add, R.id.num));
        assertEquals("Total calories:303.60kcal", TestSupport.text(add, R.id.name));

        TestSupport.tap(add, R.id.doneBtn);
        TestSupport.idleUntil(add::isFinishing, 10000);
        TestSupport.idleUntil(() -> count(diary, R.id.lunchListView) == 2, 10000);
        assertEquals("Egg", TestSupport.text(TestSupport.row(diary.findViewById(R.id.lunchListView), 0), R.id.name));
        assertEquals("120g", TestSupport.text(TestSupport.row(diary.findViewById(R.id.lunchListView), 1), R.id.weight));
        // The diary lists the entries in the order they were added, egg first, and trims the total
        // to one decimal: 303.6.
        assertEquals("Total calories:303.6kcal", TestSupport.text(diary, R.id.lunchHeatQuantity));
    }

    @Test
    public void quantityMustBeAWholeNumber() throws Exception {
        token = TestSupport.login("13800000704");
        openTab();
        AddFoodActivity add = TestSupport.open(diary.findViewById(R.id.addDinner), main, AddFoodActivity.class);
        tabTitles(add);
        View fruit = foods(add, 2);
        // The first fruit row opens its dialog, and its calories text is kept before any input.
        TestSupport.tap(TestSupport.row(fruit.findViewById(R.id.rv_list), 0));
        Dialog quantity = ShadowDialog.getLatestDialog();
        String before = TestSupport.text(quantity, R.id.heatQuantity);
        ((EditText) quantity.findViewById(R.id.input)).setText("1.5");
        // A decimal quantity leaves the calories unchanged.
        assertEquals(before, TestSupport.text(quantity, R.id.heatQuantity));
        // Confirming a decimal quantity adds nothing: the count badge stays hidden, and done with
        // no entries leaves the screen open.
        TestSupport.tap(quantity, R.id.confirm);
        assertEquals(View.GONE, add.findViewById(R.id.num).getVisibility());
        TestSupport.tap(add, R.id.doneBtn);
        assertFalse(add.isFinishing());
    }

    @Test
    public void editsAndDeletesAFood() throws Exception {
        token = TestSupport.login("13800000705");
        seed(1, 1, 150, TODAY);
        openTab();

        // The row's edit button opens the same quantity dialog, filled with the entry's food name
        // and unit.
        TestSupport.tap(TestSupport.row(diary.findViewById(R.id.breakfastListView), 0), R.id.edit);
        Dialog quantity = ShadowDialog.getLatestDialog();
        assertEquals("Rice", TestSupport.text(quantity, R.id.name));
        assertEquals("g", TestSupport.text(quantity, R.id.tv_until));
        ((EditText) quantity.findViewById(R.id.input)).setText("200");
        // 200 × 1.16 = 232.00.
        assertEquals("232.00kcal", TestSupport.text(quantity, R.id.heatQuantity));
        TestSupport.tap(quantity, R.id.confirm);
        // The change goes through the server, so the test waits on the row's weight before reading
        // the meal total.
        TestSupport.idleUntil(() -> "200g".equals(TestSupport.text(TestSupport.row(diary.findViewById(R.id.breakfastListView), 0), R.id.weight)), 10000);
        assertEquals("Total calories:232kcal", TestSupport.text(diary, R.id.breakfastHeatQuantity));

        // Delete asks for confirmation first; okBtn confirms it.
        TestSupport.tap(TestSupport.row(diary.findViewById(R.id.breakfastListView), 0), R.id.delete);
        TestSupport.tap(ShadowDialog.getLatestDialog(), R.id.okBtn);
        TestSupport.idleUntil(() -> count(diary, R.id.breakfastListView) == 0, 10000);
        assertEquals(View.GONE, diary.findViewById(R.id.breakfastHeatQuantity).getVisibility());
        // On the server, breakfast is the "a" list that openTab reads, and it is now empty.
        assertTrue(TestSupport.get("api/diary/detail?token=" + token).contains("\"a\":[]"));
    }

    @Test
    public void historyListsMonthOpensAPastDayAndDeletesIt() throws Exception {
        token = TestSupport.login("13800000706");
        seed(1, 1, 100, TODAY);
        seed(2, 2, 100, YEAR_AGO);
        openTab();
        // The history screen lists the days of one month that have entries, so only TODAY shows at
        // first and not YEAR_AGO.
        DiaryHistoryActivity history = TestSupport.open(diary.findViewById(R.id.history), main, DiaryHistoryActivity.class);
        RecyclerView days = history.findViewById(R.id.rv_list);
        TestSupport.idleUntil(() -> days.getAdapter().getItemCount() == 1, 10000);
        assertEquals(TODAY.toString(), TestSupport.text(TestSupport.row(days, 0), R.id.date));
        assertNotNull(TestSupport.findText(history.findViewById(R.id.delete), history.getString(R.string.delete)));

        // The history's calendar picks the month; one year back brings the year-ago day in as the
        // only row.
        TestSupport.tap(history, R.id.calendarPic);
        pickYearAgo();
        TestSupport.idleUntil(() -> days.getAdapter().getItemCount() == 1 && TestSupport.text(TestSupport.row(days, 0), R.id.date).equals(YEAR_AGO.toString()), 10000);
        // Opening a day row starts the detail screen, whose content uses the same ids as the diary
        // tab.
        DiaryDetailActivity detail = TestSupport.open(TestSupport.row(days, 0), history, DiaryDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        TestSupport.idleUntil(() -> count(content, R.id.lunchListView) == 1, 10000);
        assertEquals(YEAR_AGO.toString(), TestSupport.text(content, R.id.date));
        assertEquals("Wholemeal bread", TestSupport.text(TestSupport.row(content.findViewById(R.id.lunchListView), 0), R.id.name));
        assertEquals("Total calories:246kcal", TestSupport.text(content, R.id.lunchHeatQuantity));
        assertEquals(View.GONE, content.findViewById(R.id.breakfastHeatQuantity).getVisibility());

        // The picker is the latest dialog now. Tapping delete with no day checked must not open a
        // confirmation over it.
        Dialog picker = ShadowDialog.getLatestDialog();
        TestSupport.tap(history, R.id.delete);
        assertSame(picker, ShadowDialog.getLatestDialog());
        // With the row checked, delete asks for confirmation, and okBtn removes the day.
        TestSupport.tap(TestSupport.row(days, 0), R.id.check);
        TestSupport.tap(history, R.id.delete);
        TestSupport.tap(ShadowDialog.getLatestDialog(), R.id.okBtn);
        TestSupport.idleUntil(() -> days.getAdapter().getItemCount() == 0, 10000);
        // Only the checked year-ago day goes away on the server; today's entries stay.
        assertTrue(TestSupport.get("api/diary/list?token=" + token).contains(TODAY.toString()));
        assertFalse(TestSupport.get("api/diary/list?token=" + token).contains(YEAR_AGO.toString()));
    }

    @Test
    public void loggedOutTabAsksToLogInOnce() throws Exception {
        // Logging out before launch makes the tab start logged out.
        TestSupport.logout();
        openTab();
        // The first screen started from the tab is the login screen.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // 1.5 s of wall-clock time, passed while idleUntil runs the looper, gives any repeated
        // request the time to start a second login screen; none must follow.
        long until = System.currentTimeMillis() + 1500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until, 5000);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(YankerCareApplication.isUserLogin());
    }

    /**
     * Adds one entry straight through the server API. meal is type 1 to 3, weight is in the food's
     * own unit (grams or pieces), and the day is sent in ISO form. The server's answer is the
     * assertion message, so a failure shows its reply.
     */
    private void seed(int meal, int food, int weight, LocalDate day) throws Exception {
        String answer = TestSupport.get("api/diary/add?token=" + token + "&type=" + meal + "&food_id=" + food
                + "&weight=" + weight + "&date_day=" + day);
        assertTrue(answer, answer.contains("\"status\":200"));
    }

    /** Launches the app and opens the diary tab; logged in, waits until the day has loaded. */
    private void openTab() throws Exception {
        // Every call launches a new main screen and taps the third tab.
        main = TestSupport.launch();
        TestSupport.tap(main, R.id.tab3);
        Fragment fragment = null;
        // Keeps the DiaryFragment from the manager's fragments. If none is there, fragment stays
        // null and getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.tellazo.yankercare.fragment.DiaryFragment) fragment = f;
        }
        diary = fragment.getView();
        if (YankerCareApplication.isUserLogin()) {
            // Each of the keys "a", "b", "c" that is not an empty list counts as one meal with
            // entries. For example, breakfast and dinner seeded gives 2, and the wait lasts until
            // two totals are visible.
            String day = TestSupport.get("api/diary/detail?token=" + token);
            int meals = (day.contains("\"a\":[]") ? 0 : 1) + (day.contains("\"b\":[]") ? 0 : 1) + (day.contains("\"c\":[]") ? 0 : 1);
            TestSupport.idleUntil(() -> visibleTotals() == meals, 10000);
        } else {
            // When logged out, the tab requests the login screen instead; the wait lasts until
            // that start is queued.
            TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        }
    }

    /**
     * Number of meal totals currently VISIBLE, from 0 to 3.
     */
    private int visibleTotals() {
        int n = 0;
        for (int id : new int[]{R.id.breakfastHeatQuantity, R.id.lunchHeatQuantity, R.id.dinnerHeatQuantity}) {
            if (diary.findViewById(id).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /** Sets the year wheel of the open date picker one year back and submits it. */
    private static void pickYearAgo() {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel is the first NumberPicker in the dialog's view tree, and the confirm
        // button is found by the app's finish text.
        NumberPicker year = TestSupport.views(picker.getWindow().getDecorView(), NumberPicker.class).get(0);
        TestSupport.pick(year, year.getValue() - 1);
        TestSupport.tap(TestSupport.findText(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.finish)));
    }

    /** Lets the pager's page change run its frames until the page it went to fills the screen. */
    private static void settle(ViewPager pager) throws Exception {
        TestSupport.idleUntil(() -> {
            // Each step advances the main looper by 16 ms and lets the pager's scroller move. The
            // page counts as settled when the scroll offset equals current item × width: for
            // example, item 1 of a 720 px wide pager is settled at 720.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        }, 5000);
    }

    private static List<String> tabTitles(AddFoodActivity add) throws Exception {
        // The indicator builds its titles once the categories have loaded; until then titleRow
        // returns null.
        TestSupport.idleUntil(() -> titleRow(add) != null, 10000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < titleRow(add).getChildCount(); i++) {
            titles.add(TestSupport.text(titleRow(add).getChildAt(i), R.id.text));
        }
        return titles;
    }

    private static View tabTitle(AddFoodActivity add, int index) {
        return titleRow(add).getChildAt(index);
    }

    private static ViewGroup titleRow(AddFoodActivity add) {
        ViewGroup indicator = add.findViewById(R.id.magicIndicator);
        // The title views sit two levels into the indicator, in its first child's first child. An
        // indicator with no children yet gives null.
        return indicator.getChildCount() == 0 ? null : (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);
    }

    /** The food list page of a category once it has loaded. */
    private static View foods(AddFoodActivity add, int cateId) throws Exception {
        // One-element array, so that the lambda can hand the page out.
        View[] page = new View[1];
        TestSupport.idleUntil(() -> {
            for (Fragment f : add.getSupportFragmentManager().getFragments()) {
                // A page matches by the cate_id argument, and only once its view exists and its
                // list has rows. If several fragments match, the last one wins.
                if (f instanceof FoodListFragment && f.getArguments().getInt("cate_id") == cateId && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        }, 10000);
        return page[0];
    }

    /** Through the search screen, as the search box opens it. */
    private static void search(AddFoodActivity add, String word) {
        TestSupport.tap(add, R.id.input);
        // Tapping the search box starts the search screen for a result, but Robolectric does not
        // create it, so the test builds it from the recorded intent.
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SearchFoodActivity.class.getName(), intent.getComponent().getClassName());
        SearchFoodActivity search = TestSupport.show(SearchFoodActivity.class, intent);
        ((EditText) search.findViewById(R.id.input)).setText(word);
        TestSupport.tap(search, R.id.search);
        assertTrue(search.isFinishing());
        // The search screen's result is handed back to the add screen by hand; its search box then
        // shows the word.
        shadowOf(add).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.idle();
        assertEquals(word, ((TextView) add.findViewById(R.id.input)).getText().toString());
    }

    /**
     * Taps a food row, types the value into the dialog that opens and confirms it.
     */
    private static void quantity(View food, String value) {
        TestSupport.tap(food);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(value);
        TestSupport.tap(dialog, R.id.confirm);
    }

    /**
     * Item count of the RecyclerView with listId under root, read from its adapter.
     */
    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}

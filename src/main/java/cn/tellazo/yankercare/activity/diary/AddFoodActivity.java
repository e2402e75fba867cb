/*
 * onCreate reads the meal type, wires up the search box, the picked-foods list and the done
 * button, then registers an AddDiaryPresent as a lifecycle observer and asks for the meal's
 * categories. mPresent is assigned only in setPresent, so that must have run before getMenuType is
 * called. onMenuTypeSuccess builds one FoodListFragment and one tab title per category, in
 * matching order. Every change to mAddedList goes through updateAdded, which redraws the list,
 * badge and calorie total and refreshes each fragment's counts. A successful add posts
 * UpdateDiaryEvent and closes the screen.
 */
package cn.tellazo.yankercare.activity.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.diary.adapter.AlreadyAddMenuAdapter;
import cn.tellazo.yankercare.activity.diary.contract.AddDiaryContract;
import cn.tellazo.yankercare.activity.diary.entity.AddDataEntity;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;
import cn.tellazo.yankercare.activity.diary.entity.MenuTypeEntity;
import cn.tellazo.yankercare.activity.diary.present.AddDiaryPresent;
import cn.tellazo.yankercare.adapter.BaseNewFragmentAdapter;
import cn.tellazo.yankercare.databinding.ActivityAddFoodBinding;
import cn.tellazo.yankercare.eventbusmodel.UpdateDiaryEvent;
import cn.tellazo.yankercare.fragment.FoodListFragment;

import com.alibaba.fastjson.JSON;
import com.norvelix.android.base.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds foods to one meal of today. Extras: "title" and "type" (1 breakfast, 2 lunch, 3 dinner).
 * The food categories of the meal are tabs of FoodListFragment; each picked food with its
 * quantity goes to the list at the bottom, and done sends one food as a single add or several as
 * a batch add.
 */
public class AddFoodActivity extends YCBaseActivity implements AddDiaryContract.View {
    /**
     * The request code is matched in onActivityResult to pick up the search result.
     */
    private static final int REQUEST_SEARCH = 100;

    private ActivityAddFoodBinding binding;
    private AddDiaryPresent mPresent;
    private int mType;
    /**
     * The search word every category list is filtered by; empty shows all foods.
     */
    private String mKeyword = "";
    /**
     * Index i here is the page for tab title i in mTitleList. Every element is a FoodListFragment,
     * and the loops cast it as such.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Each entry is a copy carrying the typed quantity and its calories. The same food can appear
     * several times, once per add.
     */
    private List<MenuListEntity> mAddedList = new ArrayList<>();
    private AlreadyAddMenuAdapter mAddedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // The caller must pass extras, and a missing "type" reads as 0.
        mType = bundle.getInt("type");
        binding.titlebarFrame.title.setText(bundle.getString("title"));
        binding.titlebarFrame.titleBackBtn.setOnClickListener(v -> finish());

        binding.input.setText(mKeyword);
        binding.input.setHint(R.string.searchFood);
        // Both the frame and the input open the search screen instead of taking typing here.
        binding.searchFrme.setOnClickListener(v -> toSearch());
        binding.input.setOnClickListener(v -> toSearch());

        binding.addedFoodsListView.setLayoutManager(new LinearLayoutManager(this));
        mAddedAdapter = new AlreadyAddMenuAdapter(R.layout.sublayout_item_added_food, mAddedList);
        mAddedAdapter.addChildClickViewIds(R.id.delete);
        // Removes the entry by its list position, then recomputes the totals and counts.
        mAddedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAddedList.remove(position);
            updateAdded();
        });
        binding.addedFoodsListView.setAdapter(mAddedAdapter);
        // The toggle hides the list when it is shown or empty, and opens it only when it is hidden
        // and has entries.
        binding.btn.setOnClickListener(v -> {
            if (binding.addedFoodsListFrame.getVisibility() == View.VISIBLE || mAddedList.isEmpty()) {
                binding.addedFoodsListFrame.setVisibility(View.GONE);
            } else {
                binding.addedFoodsListFrame.setVisibility(View.VISIBLE);
            }
        });
        binding.doneBtn.setOnClickListener(v -> submit());
        // At this point mFragments is empty. The call only sets the zero state: the badge is
        // hidden and the total reads 0.00.
        updateAdded();

        binding.viewPager.setCanScroll(true);
        getLifecycle().addObserver(new AddDiaryPresent(this));
        mPresent.getMenuType(mType);
    }

    private void toSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("name", mKeyword);
        // The current keyword is sent under "name", and the chosen word comes back under the same
        // key.
        jumpActivityForResult(SearchFoodActivity.class, bundle, REQUEST_SEARCH, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            mKeyword = data.getStringExtra("name");
            binding.input.setText(mKeyword);
            // Each category page filters again by the new word.
            for (BaseFragment item : mFragments) {
                ((FoodListFragment) item).search(mKeyword);
            }
        }
    }

    public String getKeyword() {
        return mKeyword;
    }

    /**
     * How many times the food is in the list to add.
     */
    public int getAddCount(int id) {
        // Counts entries with this food id. For example, a food added twice with different weights
        // gives 2.
        int count = 0;
        for (MenuListEntity item : mAddedList) {
            if (item.getId() == id) {
                count++;
            }
        }
        return count;
    }

    /**
     * Puts a food in the list to add: weight is the quantity typed, total its calories.
     */
    public void addFood(MenuListEntity food, String weight, String total) {
        // Copies only these fields, then stores the typed weight and its calories on the copy.
        MenuListEntity entity = new MenuListEntity();
        entity.setId(food.getId());
        entity.setName(food.getName());
        entity.setImg(food.getImg());
        entity.setUnit(food.getUnit());
        entity.setWeight_unit(food.getWeight_unit());
        entity.setWeight_no_symbol(weight);
        entity.setCalorie(total);
        mAddedList.add(entity);
        updateAdded();
    }

    private void updateAdded() {
        mAddedAdapter.notifyDataSetChanged();
        // For example, totals "120.5" and "80,25" sum to 200.75, which the format shows as
        // "200.75"; an empty list shows "0.00".
        double sum = 0;
        for (MenuListEntity item : mAddedList) {
            // The quantity dialog formats totals in the default locale, which may use a comma.
            sum += Double.valueOf(item.getCalorie().replace(',', '.'));
        }
        binding.num.setText(String.valueOf(mAddedList.size()));
        binding.num.setVisibility(mAddedList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.name.setText(getString(R.string.Total_Calories) + new DecimalFormat("######0.00").format(sum) + getString(R.string.Kcal));
        // The list collapses once its last entry is removed.
        if (mAddedList.isEmpty()) {
            binding.addedFoodsListFrame.setVisibility(View.GONE);
        }
        // Each page refreshes its per-food counts after any change.
        for (BaseFragment item : mFragments) {
            ((FoodListFragment) item).updateAddCount();
        }
    }

    private void submit() {
        // Done does nothing when no food has been picked.
        if (mAddedList.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        // One food is sent as food_id and weight. Several foods are sent as "data", a JSON string
        // of AddDataEntity items, through the batch call.
        if (mAddedList.size() == 1) {
            params.put("food_id", mAddedList.get(0).getId());
            params.put("weight", mAddedList.get(0).getWeight_no_symbol());
            mPresent.addDiary(params);
        } else {
            List<AddDataEntity> data = new ArrayList<>();
            for (MenuListEntity item : mAddedList) {
                AddDataEntity entity = new AddDataEntity();
                entity.setFood_id(item.getId());
                entity.setWeight(item.getWeight_no_symbol());
                data.add(entity);
            }
            params.put("data", JSON.toJSONString(data));
            mPresent.batchAddDiary(params);
        }
    }

    @Override
    public void setPresent(BasePresent present) {
        // The presenter must be an AddDiaryPresent, or this cast throws.
        mPresent = (AddDiaryPresent) present;
    }

    @Override
    public void onAddDiarySuccess(String msg) {
        // Shows the returned message, tells diary screens to reload, then closes.
        show(msg);
        EventBus.getDefault().post(new UpdateDiaryEvent());
        finish();
    }

    @Override
    public void onMenuListSuccess(List<MenuListEntity> menuListEntities) {

    }

    @Override
    public void onMenuTypeSuccess(List<MenuTypeEntity> menuTypeEntities) {
        // Title i and fragment i are added together, so the tabs and pages stay aligned.
        for (MenuTypeEntity item : menuTypeEntities) {
            mTitleList.add(item.getName());
            mFragments.add(FoodListFragment.newInstance(item.getId()));
        }
        binding.viewPager.setAdapter(new BaseNewFragmentAdapter(getSupportFragmentManager(), mFragments));

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab inflates item_indicator and shows its category name in the text view.
                CommonPagerTitleView titleView = new CommonPagerTitleView(AddFoodActivity.this);
                titleView.setContentView(R.layout.item_indicator);
                TextView tvTitle = titleView.findViewById(R.id.text);
                tvTitle.setText(mTitleList.get(index));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Only the selected state changes; onLeave and onEnter draw no transition.
                        tvTitle.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setSelected(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a tab moves the pager to that page.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the tabs; the selected text state marks the current
                // tab.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Binding keeps the tab highlight in step with pager swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}

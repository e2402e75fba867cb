/*
 * Shows one diary day, read-only, as three lists: breakfast, lunch and dinner, each with its
 * calorie total. onCreate reads the day, wires each RecyclerView to an adapter over its own list
 * field, registers the presenter and asks it for that day. The presenter answers through
 * onDetailDetailSuccess. That method refills the three lists in place and refreshes their
 * adapters, so the adapters and the lists must stay the same objects for the whole life of the
 * screen.
 */
package cn.tellazo.yankercare.activity.diary;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.diary.contract.DiaryContract;
import cn.tellazo.yankercare.activity.diary.entity.DiaryDetailEntity;
import cn.tellazo.yankercare.activity.diary.present.DiaryPresent;
import cn.tellazo.yankercare.adapter.DietListAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.databinding.ActivityDiaryDetailBinding;

import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only diary of one past day, started with that day as "date_day": breakfast, lunch and
 * dinner with their calorie totals.
 */
public class DiaryDetailActivity extends YCBaseActivity implements DiaryContract.View {
    private ActivityDiaryDetailBinding binding;
    private DiaryPresent mDiaryPresent;
    /**
     * Each list is handed to its adapter once, in initList. showMeal clears and refills it in
     * place and never replaces it, so the adapter keeps seeing the current rows.
     */
    private List<Pair<RecyclerViewItemViewEnum, Object>> breakfastData = new ArrayList<>();
    private List<Pair<RecyclerViewItemViewEnum, Object>> lunchData = new ArrayList<>();
    private List<Pair<RecyclerViewItemViewEnum, Object>> dinnerData = new ArrayList<>();
    private DietListAdapter breakfastAdapter;
    private DietListAdapter lunchAdapter;
    private DietListAdapter dinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same string is shown as the date and sent as the query key, so the date on screen
        // always matches the data asked for.
        String dateDay = getIntent().getStringExtra("date_day");
        binding.titlebarFrame.title.setText(R.string.diaryDetail);
        binding.titlebarFrame.titleBackBtn.setOnClickListener(v -> finish());
        binding.date.setText(dateDay);
        // FalsifyHeader only fakes the pull gesture: no refresh listener is set here, so pulling
        // down never reloads the day.
        binding.refreshLayout.setRefreshHeader(new FalsifyHeader(this));
        binding.breakfastFrame.setRoundLayoutRadius(30);
        binding.lunchFrame.setRoundLayoutRadius(30);
        binding.dinnerFrame.setRoundLayoutRadius(30);
        breakfastAdapter = initList(binding.breakfastListView, breakfastData);
        lunchAdapter = initList(binding.lunchListView, lunchData);
        dinnerAdapter = initList(binding.dinnerListView, dinnerData);

        // mDiaryPresent is assigned only in setPresent, so the call below needs setPresent to have
        // run by the time the presenter is created and registered.
        getLifecycle().addObserver(new DiaryPresent(this));
        mDiaryPresent.diaryDetail(dateDay);
    }

    /**
     * Gives a list a vertical layout and an adapter over the shared data list, and returns the
     * adapter so showMeal can refresh it later. Nested scrolling is turned off so the lists move
     * with the outer page rather than scrolling on their own.
     */
    private DietListAdapter initList(RecyclerView listView, List<Pair<RecyclerViewItemViewEnum, Object>> data) {
        listView.setLayoutManager(new LinearLayoutManager(this));
        DietListAdapter adapter = new DietListAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(false);
        return adapter;
    }

    @Override
    public void onDetailDetailSuccess(DiaryDetailEntity entity) {
        showMeal(entity.getA(), entity.getAt(), breakfastData, breakfastAdapter, binding.breakfastHeatQuantity);
        showMeal(entity.getB(), entity.getBt(), lunchData, lunchAdapter, binding.lunchHeatQuantity);
        showMeal(entity.getC(), entity.getCt(), dinnerData, dinnerAdapter, binding.dinnerHeatQuantity);
    }

    /**
     * Rebuilds one meal: it clears the shared list and adds one DiaryDetailItemView row per food.
     * beans must not be null, because the loop reads it directly. An empty meal hides its total.
     * Otherwise the total string is placed unchanged between the Total_Calories and Kcal strings,
     * so a total of "520" shows as those two strings with 520 between them.
     */
    private void showMeal(List<DiaryDetailEntity.Bean> beans, String total, List<Pair<RecyclerViewItemViewEnum, Object>> data,
                          DietListAdapter adapter, TextView heatQuantity) {
        data.clear();
        for (DiaryDetailEntity.Bean bean : beans) {
            data.add(new Pair<>(RecyclerViewItemViewEnum.DiaryDetailItemView, bean));
        }
        if (beans.isEmpty()) {
            heatQuantity.setVisibility(View.GONE);
        } else {
            heatQuantity.setVisibility(View.VISIBLE);
            heatQuantity.setText(getString(R.string.Total_Calories) + total + getString(R.string.Kcal));
        }
        // This is needed because the adapter's list was changed in place and the adapter is not
        // told any other way.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageSuccess(String msg) {

    }

    @Override
    public void setPresent(BasePresent present) {
        // The cast means any presenter that is not a DiaryPresent throws ClassCastException here.
        mDiaryPresent = (DiaryPresent) present;
    }
}

/*
 * Shows one day's diet log as three lists, breakfast, lunch and dinner, each with its calorie
 * total. From here the user can delete or edit an entry, add food to a meal, open the history or
 * pick another day. initView builds the views, adapters and click wiring and registers for events;
 * initData attaches a DiaryPresent and asks it for the detail of mTime. Results come back through
 * onDetailDetailSuccess, which refills the lists, and onMessageSuccess, which toasts and asks
 * again. Meals are coded 1, 2 and 3 throughout, both to pick an adapter and as the type passed to
 * AddFoodActivity.
 */
package cn.tellazo.yankercare.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.TimeUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.diary.AddFoodActivity;
import cn.tellazo.yankercare.activity.diary.DiaryHistoryActivity;
import cn.tellazo.yankercare.activity.diary.contract.DiaryContract;
import cn.tellazo.yankercare.activity.diary.entity.DiaryDetailEntity;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;
import cn.tellazo.yankercare.activity.diary.present.DiaryPresent;
import cn.tellazo.yankercare.adapter.DietListAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.eventbusmodel.UpdateDiaryEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.models.YearMonthDayBean;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 饮食日志界面
 */
public class DiaryFragment extends BaseLazyLoadFragment implements DiaryContract.View {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.breakfastFrame)
    RoundLayout breakfastFrame;
    @BindView(R.id.breakfastListView)
    RecyclerView breakfastListView;
    /**
     * Adapter for the breakfast rows; meal code 1 in onListChildClickHandler reads its getDatas to
     * find the tapped entry, as codes 2 and 3 do for the lunch and dinner adapters.
     */
    private DietListAdapter breakfastAdapter;
    @BindView(R.id.lunchFrame)
    RoundLayout lunchFrame;
    @BindView(R.id.lunchListView)
    RecyclerView lunchListView;
    private DietListAdapter lunchAdapter;
    @BindView(R.id.dinnerFrame)
    RoundLayout dinnerFrame;
    @BindView(R.id.dinnerListView)
    RecyclerView dinnerListView;
    private DietListAdapter dinnerAdapter;
    @BindView(R.id.breakfastHeatQuantity)
    TextView breakfastHeatQuantity;
    @BindView(R.id.lunchHeatQuantity)
    TextView lunchHeatQuantity;
    @BindView(R.id.dinnerHeatQuantity)
    TextView dinnerHeatQuantity;

    /**
     * Day key sent to diaryDetail. It stays "0" while the label shows today, is replaced when a
     * day is picked in the calendar dialog, and is reset to "0" by loginedEvent.
     */
    private String mTime = "0";
    /**
     * Request map reused for every edit; each edit overwrites the "weight" and "id" keys before
     * calling editDiary.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Backing rows for the three adapters, each a Pair of the DietItemView type and a
     * DiaryDetailEntity.Bean. onDetailDetailSuccess clears and refills these same instances rather
     * than creating new lists.
     */
    private List<Pair<RecyclerViewItemViewEnum, Object>> breakfastData = new ArrayList<>();
    private List<Pair<RecyclerViewItemViewEnum, Object>> lunchData = new ArrayList<>();
    private List<Pair<RecyclerViewItemViewEnum, Object>> dinnerData = new ArrayList<>();
    private View rootView;
    /**
     * Assigned only in setPresent and null until then, which is why the event handlers check it.
     */
    private DiaryPresent mDiaryPresent;

    public static DiaryFragment newInstance() {
        return new DiaryFragment();
    }

    /**
     * Must run before initData. It binds the views and registers with EventBus only if not already
     * registered, so a repeated initView does not register twice. It then sets up the three meal
     * lists the same way, each with a child-click listener that forwards its meal code 1, 2 or 3
     * to onListChildClickHandler.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_diary_page, container, false);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setRefreshHeader(new FalsifyHeader(getContext()));
        breakfastFrame.setRoundLayoutRadius(30);
        lunchFrame.setRoundLayoutRadius(30);
        dinnerFrame.setRoundLayoutRadius(30);

        LinearLayoutManager breakfastManager = new LinearLayoutManager(getActivity());
        breakfastManager.setOrientation(RecyclerView.VERTICAL);
        breakfastListView.setLayoutManager(breakfastManager);
        breakfastAdapter = new DietListAdapter(getContext(), breakfastData);
        breakfastListView.setAdapter(breakfastAdapter);
        breakfastListView.setNestedScrollingEnabled(false);
        // Only taps on the delete and edit child views of a row reach the listener set next.
        breakfastAdapter.addChildClickViewIds(R.id.delete, R.id.edit);
        breakfastAdapter.setOnItemChildClickListener(new MultiItemTypeAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, RecyclerView.ViewHolder holder, int position) {
                onListChildClickHandler(1, view, holder, position);
            }
        });

        LinearLayoutManager lunchManager = new LinearLayoutManager(getActivity());
        lunchManager.setOrientation(RecyclerView.VERTICAL);
        lunchListView.setLayoutManager(lunchManager);
        lunchAdapter = new DietListAdapter(getContext(), lunchData);
        lunchListView.setAdapter(lunchAdapter);
        lunchListView.setNestedScrollingEnabled(false);
        lunchAdapter.addChildClickViewIds(R.id.delete, R.id.edit);
        lunchAdapter.setOnItemChildClickListener(new MultiItemTypeAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, RecyclerView.ViewHolder holder, int position) {
                onListChildClickHandler(2, view, holder, position);
            }
        });

        LinearLayoutManager dinnerManager = new LinearLayoutManager(getActivity());
        dinnerManager.setOrientation(RecyclerView.VERTICAL);
        dinnerListView.setLayoutManager(dinnerManager);
        dinnerAdapter = new DietListAdapter(getContext(), dinnerData);
        dinnerListView.setAdapter(dinnerAdapter);
        dinnerListView.setNestedScrollingEnabled(false);
        dinnerAdapter.addChildClickViewIds(R.id.delete, R.id.edit);
        dinnerAdapter.setOnItemChildClickListener(new MultiItemTypeAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, RecyclerView.ViewHolder holder, int position) {
                onListChildClickHandler(3, view, holder, position);
            }
        });
        // The date label starts at today, formatted with the pattern held in
        // R.string.time_yy_mm_dd under the default locale.
        SimpleDateFormat df = new SimpleDateFormat(getString(R.string.time_yy_mm_dd), Locale.getDefault());//设置日期格式
        date.setText(TimeUtils.millis2String(System.currentTimeMillis(), df));
        return rootView;
    }

    /**
     * Handles a tap on an entry's delete or edit button. type is the meal code (1 breakfast, 2
     * lunch, 3 dinner) that picks which adapter's getDatas holds the entry at position. Any other
     * code leaves bean null and nothing further happens. Delete asks for confirmation first; edit
     * opens a quantity dialog.
     */
    private void onListChildClickHandler(int type, View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.delete:
                // The entry is looked up only when the user confirms, using the position captured
                // at tap time. Its id is then passed as a string to deleteDiary.
                AlertDialogUtils.showDiaryHistoryDeleteDialog(getActivity(), () -> {
                    DiaryDetailEntity.Bean bean = null;
                    switch (type) {
                        case 1:
                            bean = (DiaryDetailEntity.Bean) breakfastAdapter.getDatas().get(position).second;
                            break;
                        case 2:
                            bean = (DiaryDetailEntity.Bean) lunchAdapter.getDatas().get(position).second;
                            break;
                        case 3:
                            bean = (DiaryDetailEntity.Bean) dinnerAdapter.getDatas().get(position).second;
                            break;
                    }
                    if (bean == null) {
                        return;
                    }
                    mDiaryPresent.deleteDiary(String.valueOf(bean.getId()));
                });

                break;
            case R.id.edit:
                // The tapped entry is copied into a fresh MenuListEntity so the quantity dialog
                // can show its name, weight, units, calories and image.
                DiaryDetailEntity.Bean bean = null;
                MenuListEntity entity = new MenuListEntity();
                switch (type) {
                    case 1:
                        bean = (DiaryDetailEntity.Bean) breakfastAdapter.getDatas().get(position).second;
                        break;
                    case 2:
                        bean = (DiaryDetailEntity.Bean) lunchAdapter.getDatas().get(position).second;
                        break;
                    case 3:
                        bean = (DiaryDetailEntity.Bean) dinnerAdapter.getDatas().get(position).second;
                        break;
                }
                if (bean == null) {
                    return;
                }
                // Editing requires a cut_calorie above zero; a value of 0 or below shows a toast
                // and stops here. If the conversion throws, the trace is printed and the edit
                // still goes ahead.
                try {
                    if (Double.valueOf(bean.getCut_calorie()) > 0) {

                    } else {
                        ToastUtils.show(R.string.Without_this_data_it_cannot_be_edited);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                entity.setName(bean.getName());
                entity.setId(bean.getId());
                entity.setWeight(bean.getWeight_txt());
                entity.setUnit(bean.getUnit());
                entity.setWeight_unit(bean.getWeight_unit());
                entity.setCalorie(bean.getCalorie());
                entity.setImg(bean.getImg());
                // A final copy is needed because bean is reassigned above, and the dialog callback
                // can only capture an effectively final variable.
                DiaryDetailEntity.Bean finalBean = bean;
                // On confirm, the chosen value goes into mParams as "weight" and the entry's id as
                // "id" before editDiary is called; cardId is not used.
                AlertDialogUtils.showSetDietQuantityDialog(getActivity(), entity, (value, cardId) -> {
                    mParams.put("weight", value);
                    mParams.put("id", finalBean.getId());
                    mDiaryPresent.editDiary(mParams);
                });
                break;
            default:
                break;
        }
    }


    /**
     * Attaches a new DiaryPresent as a lifecycle observer, then at once requests the detail for
     * mTime ("0" on first load). The second call goes through mDiaryPresent, which only setPresent
     * assigns, so it relies on the presenter having been handed to setPresent by then.
     */
    @Override
    public void initData() {
        getLifecycle().addObserver(new DiaryPresent(this));
        mDiaryPresent.diaryDetail(mTime);//获取日志详情
    }

    /**
     * Routes the page's buttons. Each add button opens AddFoodActivity with a title and the meal
     * code in "type" (1, 2 or 3, the same codes the lists use); the calendar button opens a day
     * picker.
     */
    @OnClick({R.id.history, R.id.addBreakfast, R.id.addLunch, R.id.addDinner, R.id.calendar})
    public void click(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.history:
                ((YCBaseActivity) getActivity()).jumpActivity(DiaryHistoryActivity.class, true);
                break;
            case R.id.addBreakfast:
                bundle = new Bundle();
                bundle.putString("title", resources.getString(R.string.addBreakfast));
                bundle.putInt("type", 1);
                ((YCBaseActivity) getActivity()).jumpActivity(AddFoodActivity.class, bundle, true);
                break;
            case R.id.addLunch:
                bundle = new Bundle();
                bundle.putString("title", resources.getString(R.string.addLunch));
                bundle.putInt("type", 2);
                ((YCBaseActivity) getActivity()).jumpActivity(AddFoodActivity.class, bundle, true);
                break;
            case R.id.addDinner:
                bundle = new Bundle();
                bundle.putString("title", resources.getString(R.string.addDinner));
                bundle.putInt("type", 3);
                ((YCBaseActivity) getActivity()).jumpActivity(AddFoodActivity.class, bundle, true);
                break;
            case R.id.calendar:
                // When a day is picked, mTime is rebuilt from the bean's year, month and day. The
                // label is spelled out with the localized year, month and day words, and the
                // detail is fetched again for that day.
                AlertDialogUtils.showDayDiaryChoseDialog(getActivity(), resources.getString(R.string.selectDiaryDay), value -> {
                    YearMonthDayBean bean = (YearMonthDayBean) value;
                    mTime = bean.year + bean.month + bean.day;
                    date.setText(bean.year + resources.getString(R.string.year) + bean.month + resources.getString(R.string.month) + bean.day + resources.getString(R.string.day));
                    mDiaryPresent.diaryDetail(mTime);
                }, true);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds all three meals from one detail response, using A/At, B/Bt and C/Ct for breakfast,
     * lunch and dinner. For each meal it adds one DietItemView row per entry, hides the total
     * label when there are no entries, and otherwise shows Total_Calories text, the meal total and
     * Kcal text; then it notifies the adapter. For example, a lunch with 2 entries and Bt of 350
     * gives 2 rows and the label Total_Calories + 350 + Kcal.
     */
    @Override
    public void onDetailDetailSuccess(DiaryDetailEntity entity) {
        // All three lists are cleared first, so a meal that is empty on the new day keeps no rows
        // from the day shown before.
        breakfastData.clear();
        lunchData.clear();
        dinnerData.clear();

        //早餐
        for (int i = 0; i < entity.getA().size(); i++) {
            breakfastData.add(new Pair<>(RecyclerViewItemViewEnum.DietItemView, entity.getA().get(i)));
        }
        if (entity.getA().size() == 0) {
            breakfastHeatQuantity.setVisibility(View.GONE);
        } else {
            breakfastHeatQuantity.setVisibility(View.VISIBLE);
            breakfastHeatQuantity.setText(getString(R.string.Total_Calories) + entity.getAt() + getString(R.string.Kcal));
        }

        breakfastAdapter.notifyDataSetChanged();

        //午餐
        for (int i = 0; i < entity.getB().size(); i++) {
            lunchData.add(new Pair<>(RecyclerViewItemViewEnum.DietItemView, entity.getB().get(i)));
        }
        if (entity.getB().size() == 0) {
            lunchHeatQuantity.setVisibility(View.GONE);
        } else {
            lunchHeatQuantity.setVisibility(View.VISIBLE);
            lunchHeatQuantity.setText(getString(R.string.Total_Calories) + entity.getBt() + getString(R.string.Kcal));
        }
        lunchAdapter.notifyDataSetChanged();
        //晚餐
        for (int i = 0; i < entity.getC().size(); i++) {
            dinnerData.add(new Pair<>(RecyclerViewItemViewEnum.DietItemView, entity.getC().get(i)));
        }
        if (entity.getC().size() == 0) {
            dinnerHeatQuantity.setVisibility(View.GONE);
        } else {
            dinnerHeatQuantity.setVisibility(View.VISIBLE);
            dinnerHeatQuantity.setText(getString(R.string.Total_Calories) + entity.getCt() + getString(R.string.Kcal));
        }

        dinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the message, then refetches the current mTime so the lists reflect the change it
     * reports.
     */
    @Override
    public void onMessageSuccess(String message) {
        ToastUtils.show(message);
        mDiaryPresent.diaryDetail(mTime);
    }

    /**
     * Receives the presenter; this is the only place mDiaryPresent is set, and the cast expects a
     * DiaryPresent.
     */
    @Override
    public void setPresent(BasePresent present) {
        mDiaryPresent = (DiaryPresent) present;
    }

    /**
     * Unregisters from EventBus to match the registration in initView; the check skips the call
     * when not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //更新饮食列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(UpdateDiaryEvent event) {
        // Refetches the shown day on the main thread when an UpdateDiaryEvent arrives. The null
        // check covers events that land after initView registered but before setPresent ran.
        if (mDiaryPresent != null) {
            mDiaryPresent.diaryDetail(mTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginedEvent(UserLoginedEvent event) {
        // After login the page returns to today: mTime goes back to "0" and the label to today's
        // date. The detail is then refetched if a presenter exists.
        mTime = "0";
        date.setText(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat(getString(R.string.time_yy_mm_dd), Locale.getDefault())));
        if (mDiaryPresent != null) {
            mDiaryPresent.diaryDetail(mTime);
        }
    }
}

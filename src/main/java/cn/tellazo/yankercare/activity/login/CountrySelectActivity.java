/*
 * Lets the user pick a phone country and prefix and returns the choice as the activity result. The
 * choice is either the current location reported by the server or a list row announced by a
 * CountrySelectedEvent. onCreate builds the list and asks the presenter for prefix data;
 * onMobilePrefixSuccess fills the current-location labels and the rows. Either kind of choice
 * updates the selection marks, calls onDataResult to set the result intent, and finishes the
 * screen one second later. The row list is shared with the adapter, so each change to it is
 * followed by notifyDataSetChanged.
 */
package cn.tellazo.yankercare.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.CountrySelectContract;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;
import cn.tellazo.yankercare.activity.login.present.CountrySelectParent;
import cn.tellazo.yankercare.adapter.CountryListAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.eventbusmodel.CountrySelectedEvent;
import cn.tellazo.yankercare.models.CountryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountrySelectActivity extends YCBaseActivity implements CountrySelectContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.currentLocationCheck)
    ImageView currentLocationCheck;
    @BindView(R.id.currentLocationName)
    TextView currentLocationName;
    @BindView(R.id.currentTelCode)
    TextView currentTelCode;
    @BindView(R.id.listView)
    RecyclerView listView;

    private CountrySelectParent mCountrySelectParent;
    private CountryBean mCountryBean;// 选中项
    private MobilePrefixEntity.MobilePrefixSelectBean mMobilePrefixSelectBean;// 当前国家区号选中项

    /**
     * Rows shared with the adapter. Each second element is a CountryBean, the only kind ever
     * added, which is what lets the loops below cast it.
     */
    private List<Pair<RecyclerViewItemViewEnum, Object>> data = new ArrayList<>();
    private CountryListAdapter adapter;
    /**
     * Request parameters, left empty.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Delays finish() by 1000 ms after a choice.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCountrySelectParent is assigned only in setPresent, and the prefix request at the end
        // of onCreate dereferences it, so setPresent must have received the presenter before then.
        getLifecycle().addObserver(new CountrySelectParent(this));
        setContentView(R.layout.activity_country_select);
        ButterKnife.bind(this);

        title.setText(getResources().getString(R.string.countryArea));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        adapter = new CountryListAdapter(this, data, null);
        listView.setAdapter(adapter);

        //获取手机号码前缀列表、默认手机号码前缀
        mCountrySelectParent.getMobilePrefix(mParams);
    }

    @OnClick({R.id.currentLocationFrame, R.id.titleBackBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.currentLocationFrame:
                // Toggles rather than sets. If the frame is tapped while checked, it unchecks and
                // onDataResult takes the list branch. That branch returns the last list pick still
                // held in mCountryBean, even though its row mark was just cleared, or no extras if
                // no pick was made.
                currentLocationCheck.setSelected(!currentLocationCheck.isSelected());
                for (Pair<RecyclerViewItemViewEnum, Object> b : data) {
                    CountryBean bean = (CountryBean) b.second;
                    bean.isSelected = false;
                }
                adapter.notifyDataSetChanged();
                // The result is set now and reaches the caller when finish runs one second later.
                onDataResult();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
                break;
            case R.id.titleBackBtn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so the list and views are touched directly; event.position indexes
     * data and must lie in 0..size-1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countrySelected(CountrySelectedEvent event) {
        for (Pair<RecyclerViewItemViewEnum, Object> b : data) {
            CountryBean bean = (CountryBean) b.second;
            bean.isSelected = false;
        }
        CountryBean bean = (CountryBean) data.get(event.position).second;
        mCountryBean = bean;
        bean.isSelected = true;
        adapter.notifyDataSetChanged();
        // Unchecking current location makes onDataResult take the list branch with the row just
        // chosen.
        currentLocationCheck.setSelected(false);
        onDataResult();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    @Override
    public void onMobilePrefixSuccess(MobilePrefixEntity mobilePrefixEntity) {
        MobilePrefixEntity.MobilePrefixSelectBean select_data = mobilePrefixEntity.getMobile_prefix_select();
        // Stored even when null; the labels then keep their layout text and onDataResult falls
        // back to its defaults.
        mMobilePrefixSelectBean = select_data;
        if (select_data != null) {
            currentLocationName.setText(mMobilePrefixSelectBean.getCountry());//设置当前国家名称
            currentTelCode.setText("+" + mMobilePrefixSelectBean.getMobile_prefix());//设置当前国家区号
        }
        // Rows are appended, not replaced, so a second success adds every country again after the
        // first set.
        List<MobilePrefixEntity.MobilePrefixDataBean> list_data = mobilePrefixEntity.getMobile_prefix_data();
        for (int i = 0; i < list_data.size(); i++) {
            MobilePrefixEntity.MobilePrefixDataBean bean = list_data.get(i);
            CountryBean cb = new CountryBean();
            cb.name = bean.getCountry();
            cb.code = bean.getMobile_prefix();
            cb.isSelected = false;
            data.add(new Pair(RecyclerViewItemViewEnum.CountryItemView, cb));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresent(BasePresent present) {
        // The only assignment of the presenter field; the cast fails for any other present type.
        mCountrySelectParent = (CountrySelectParent) present;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Only sets the result intent, and the callers finish the screen afterwards. Every path uses
     * result code 200, even when no extras are put.
     */
    public void onDataResult() {
        Intent intent = new Intent();

        // For current location the server's current country and prefix are used when known; else
        // the prefix is 86 and, for a language other than zh, en or es, no country extra is put.
        if (currentLocationCheck.isSelected()) {//使用当前位置
            String appLanguage = LocalStore.getAppLanguageName();
            switch (appLanguage) {
                case "zh":
                    intent.putExtra("country", "中国");
                    break;
                case "en":
                case "es":
                    intent.putExtra("country", "China");
                    break;
            }
            intent.putExtra("mobile_prefix", "86");
            // Example: a server selection with prefix 44 overwrites both the language default
            // country and the 86 set just above.
            if (mMobilePrefixSelectBean != null) {
                intent.putExtra("country", mMobilePrefixSelectBean.getCountry());
                intent.putExtra("mobile_prefix", mMobilePrefixSelectBean.getMobile_prefix());
            }
        } else {
            // With no list pick yet, the intent carries no extras at all.
            if (mCountryBean != null) {
                intent.putExtra("country", mCountryBean.getName());
                intent.putExtra("mobile_prefix", mCountryBean.getCode());
            }
        }
        setResult(200, intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler = null;
        }
    }
}

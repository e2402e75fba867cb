package cn.tellazo.yankercare.activity.target;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.db.DbController;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.PermissionUtil;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntityDao;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.adapter.TargetItemViewDelegate;
import cn.tellazo.yankercare.adapter.TargetListAdapter;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateTargetEvent;

import com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore.AutoLoadMoreRecyclerView;
import com.norvelix.android.base.widget.xrecyclerview.PageHelper4XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists saved targets from the local database and lets the user create or delete them. Deletion
 * arrives from list rows through the ITargetDeleteListener callback.
 */
public class TargetActivity extends YCBaseActivity implements TargetItemViewDelegate.ITargetDeleteListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.listView)
    AutoLoadMoreRecyclerView listView;
    private TargetListAdapter adapter;
    private PageHelper4XRecyclerView<AutoLoadMoreRecyclerView, Pair<RecyclerViewItemViewEnum, Object>> pageHelper;

    /**
     * Page size handed to the page helper. loadData ignores paging and always loads every row as
     * page 1.
     */
    private int pageNum = 100;
    private List<Pair<RecyclerViewItemViewEnum, Object>> data = new ArrayList<>();

    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private List<TargetEntity> mListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_target);

        ButterKnife.bind(this);

        title.setText(getResources().getString(R.string.target));

        adapter = new TargetListAdapter(this, data, this);
        listView.setAdapter(adapter);

        // The helper and the adapter share the same data list, so rows passed to loadSuccess
        // become the adapter's rows.
        pageHelper = new PageHelper4XRecyclerView<>(listView, adapter, this::loadData, pageNum, data);
        loadData(1);

        // On create, up to three permission prompts may be shown in turn: overlay, notifications
        // and auto-start.
        windowSuspended();

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()){
            AlertDialogUtils.showOpenNotificationDialog(this, new AlertDialogUtils.CallBack() {
                @Override
                public void run() {
                    PermissionUtil.toOpenNotification(TargetActivity.this);
                }
            });
        }
        if (!PermissionUtil.isAutoStartUpPermission()){//打开自启动
            AlertDialogUtils.showOpenSelfStartingDialog(this, new AlertDialogUtils.CallBack() {
                @Override
                public void run() {
                    PermissionUtil.gotoAutoStartUpSettings(TargetActivity.this);
                    // Runs right after opening the auto-start settings screen, without waiting for
                    // the user to return from it.
                    PermissionUtil.oponAutoStartUp();
                }
            });
        }

    }

    private void windowSuspended() {
        if (!Settings.canDrawOverlays(this)) {
            AlertDialogUtils.showPermissionNeedHomeDialg(this, new AlertDialogUtils.CallBack() {
                @Override
                public void run() {
                    getOverlayPermission();
                }
            });
        }
    }

    /**
     * Opens the system overlay-permission screen for this package only. Request code 0 is never
     * handled, so the result is not read here.
     */
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }


    @OnClick({R.id.titleBackBtn, R.id.createBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;
            case R.id.createBtn: {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.createTarget));
                jumpActivity(TargetEditActivity.class, mBundle, false);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reloads the whole table newest first (descending Id), whatever page is asked for. mListData
     * is kept in the same order as the adapter rows, so a row index also indexes the entity.
     */
    private void loadData(int page) {

        TargetEntityDao dao = DbController.getInstance(this).getDaoSession().getTargetEntityDao();
        mListData.clear();
        mListData.addAll(dao.queryBuilder().orderDesc(TargetEntityDao.Properties.Id).list());

        List<Pair<RecyclerViewItemViewEnum, Object>> list = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            TargetEntity bean = mListData.get(i);
            Pair<RecyclerViewItemViewEnum, Object> pair = new Pair<>(RecyclerViewItemViewEnum.TargetItemView, bean);
            list.add(pair);
        }
        // Set on every load, so the empty view shows whenever the query returns no rows.
        listView.setEmptyView(emptyView);
        pageHelper.loadSuccess(1, list);

    }

    @Override
    public void onDelete(int position) {
        // Adapter positions include the recycler's refresh header rows. Subtracting them gives the
        // index into mListData and the adapter data, for example position 1 with one header gives
        // row 0.
        int rowPosition = position - listView.getRefreshViewCount();
        TargetEntityDao dao = DbController.getInstance(this).getDaoSession().getTargetEntityDao();
        // The entity is deleted from the database before either list is trimmed, so the same index
        // still points at it.
        dao.delete(mListData.get(rowPosition));

        adapter.getDatas().remove(rowPosition);
        mListData.remove(rowPosition);
        adapter.notifyDataSetChanged();
        // Tells other listeners the set of targets has changed.
        EventBus.getDefault().post(new TargetAndAlertEvent());
    }

    /**
     * Runs on the main thread because loadData touches views. The edit screen posts this after
     * each save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateTargetEvent updateTargetEvent) {
        loadData(1);
    }


}

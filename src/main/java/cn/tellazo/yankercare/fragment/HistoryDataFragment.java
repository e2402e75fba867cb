/*
 * Lists history records for one month, page by page, and lets each record be shared or saved as an
 * image. The first onResume installs the item and refresh listeners and sets the month to the
 * current one. Every onResume then triggers a refresh, which calls requestData with page 1, while
 * load-more raises the page. The presenter answers through onHistoryDeviceDataListSuccess, which
 * replaces or appends to the list depending on mIsRefresh. Picking a month in the calendar dialog
 * changes mScreeningTime and refreshes. Tapping a record's share icon opens a dialog whose choice
 * reaches callBackRun, which either shares a link or renders and saves an image off the main
 * thread.
 */
package cn.tellazo.yankercare.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import cn.tellazo.yankercare.activity.testing.contract.HealthSelectContract;
import cn.tellazo.yankercare.activity.testing.entity.HealthSelectEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;
import cn.tellazo.yankercare.activity.testing.present.HealthSelectPresent;
import cn.tellazo.yankercare.fragment.adapter.HealthSelectHistoryAdapter;
import cn.tellazo.yankercare.models.YearMonthDayBean;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HistoryDataFragment extends BaseLazyLoadFragment implements HealthSelectContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.yearMonth)
    TextView yearMonth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.roundLayout)
    RoundLayout roundLayout;
    private View rootView;
    /**
     * Page sent in the next request; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int mPage = 1;
    private HealthSelectHistoryAdapter mHealthSelectHistoryAdapter;
    /**
     * True while the pending response belongs to a refresh, so the response replaces the list;
     * false for load-more, so it appends.
     */
    private boolean mIsRefresh = true;
    /**
     * One map is reused for every request; requestData overwrites all three keys each time, so no
     * stale value survives.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Assigned only in setPresent; requestData and saveImage use it, so setPresent must run before
     * the first refresh or save.
     */
    private HealthSelectPresent mHealthSelectPresent;
    /**
     * Despite the name, this becomes true after the first onResume has done its one-time setup, so
     * later resumes only refresh.
     */
    private boolean mIsFirstLoading = false;
    /**
     * Month filter sent as date_month; it starts as the current time in
     * TimeUtils.DEFAULT_FORMAT_KANKAN_15 and is replaced by the calendar choice.
     */
    private String mScreeningTime;
    /**
     * Adapter position of the record whose share icon was tapped last; the share callbacks read
     * the record at this position.
     */
    private int mPosition = 0;

    @Override
    public void initData() {
    }

    public static HistoryDataFragment newInstance() {
        return new HistoryDataFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_history_data, viewGroup, false);
        ButterKnife.bind(this, rootView);
        // The presenter is handed this fragment and attached to the lifecycle without being stored
        // here; mHealthSelectPresent is set only through setPresent.
        getLifecycle().addObserver(new HealthSelectPresent(this));
        roundLayout.setRoundLayoutRadius(30);
        mHealthSelectHistoryAdapter = new HealthSelectHistoryAdapter(R.layout.sublayout_item_history_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mHealthSelectHistoryAdapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume, so the label and filter are not reset to the current
        // month later, and a month picked in the calendar survives returning to the screen.
        if (!mIsFirstLoading) {
            mHealthSelectHistoryAdapter.addChildClickViewIds(R.id.sharePic);
            mHealthSelectHistoryAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
                mPosition = position;
                if (view.getId() == R.id.sharePic) {
                    AlertDialogUtils.showShareDialog(getActivity(), this::callBackRun);
                }
            }));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.time_yy_mm), Locale.getDefault());
            yearMonth.setText(TimeUtils.millis2String(System.currentTimeMillis(), simpleDateFormat));
            mScreeningTime = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.DEFAULT_FORMAT_KANKAN_15);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            mIsFirstLoading = true;
        }
        // Runs on every resume, so returning to the screen reloads page 1 of the selected month
        // through onRefresh.
        refreshLayout.autoRefresh();
    }

    private  UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * "savePic" is handled first and needs no share info. Every other choice needs the record's
     * share_info and does nothing when it is null. Platform strings other than wx, wxCircle and
     * facebook fall through the switch with no action.
     */
    private void callBackRun(String platform) {
        if ("savePic".equals(platform)) {
            AlertDialogUtils.showShareImageDialog(getActivity(), mHealthSelectHistoryAdapter.getItem(mPosition), this::saveImage);
            return;
        }
        HistoryDeviceDataEntity.ShareInfoBean share_info = mHealthSelectHistoryAdapter.getItem(mPosition).getShare_info();
        if (share_info == null) {
            return;
        }
        // The shared link uses the logo as its thumbnail and the title as both title and
        // description.
        UMImage image = new UMImage(getActivity(), share_info.getLogo());
        UMWeb web = new UMWeb(share_info.getUrl());
        web.setTitle(share_info.getTitle());
        web.setThumb(image);
        web.setDescription(share_info.getTitle());

        switch (platform) {
            case "wx":
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                break;
            case "wxCircle":
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                break;
            case "facebook":
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.FACEBOOK).withMedia(web).setCallback(shareListener).share();

                break;
        }
    }


    /**
     * Shows the loading dialog, renders and writes the image on an io thread, and reports on the
     * main thread; either onNext or onError dismisses the dialog. Any exception thrown inside the
     * emitter, such as a failed cast in getScrollViewBitmap, reaches onError through
     * Observable.create, so the user sees Save_failed.
     */
    private void saveImage(View view) {
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String path = saveImageToGallery(getContext(), getScrollViewBitmap(view));
            // saveImageToGallery signals a failed write by returning null, which is turned into an
            // error here.
            if (path == null) {
                emitter.onError(new IOException());
                return;
            }
            emitter.onNext(path);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added to the presenter's CompositeDisposable so the save is kept among the
                // presenter's subscriptions and can be disposed with them.
                mHealthSelectPresent.getCompositeDisposable().add(d);
            }

            @Override
            public void onNext(String s) {
                dismissLoadingDialog();
                ToastUtils.show(R.string.Saved_successfully);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtils.show(R.string.Save_failed);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @OnClick({R.id.calendarPic})
    public void click(View view) {
        if (view.getId() == R.id.calendarPic) {
            // The dialog result arrives as Object and is cast to YearMonthDayBean.
            AlertDialogUtils.showDayChoseDialog(getActivity(), getResources().getString(R.string.filterDay), object -> {
                YearMonthDayBean yearMonthDayBean = (YearMonthDayBean) object;
                // The year and month strings are joined with no separator, so the filter holds
                // exactly the digits the dialog supplies for the month.
                mScreeningTime = yearMonthDayBean.year + yearMonthDayBean.month;
                // Shown in the same form as the first label (time_yy_mm).
                Calendar picked = Calendar.getInstance();
                // Calendar months count from 0, hence month - 1; the day is fixed at 1 because
                // only the month matters for the label.
                picked.set(Integer.parseInt(yearMonthDayBean.year), Integer.parseInt(yearMonthDayBean.month) - 1, 1);
                yearMonth.setText(TimeUtils.millis2String(picked.getTimeInMillis(), new SimpleDateFormat(getString(R.string.time_yy_mm), Locale.getDefault())));
                // Reloads the list from page 1 for the new month.
                refreshLayout.autoRefresh();
            }, false);

        }
    }


    @Override
    public void onUpdateDeviceDataSuccess(String info) {

    }

    @Override
    public void onHistoryDeviceDataListSuccess(List<HistoryDeviceDataEntity> historyDeviceDataList) {
        // Example: a refresh asks for page 1 and replaces the list with up to 15 rows; two
        // load-mores then ask for pages 2 and 3 and append, giving up to 45 rows.
        if (mIsRefresh) {
            mHealthSelectHistoryAdapter.setList(historyDeviceDataList);
        } else {
            mHealthSelectHistoryAdapter.addData(historyDeviceDataList);
        }
        // Both indicators are finished because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }


    @Override
    public void onDeviceDataDetailSuccess(HealthSelectEntity healthSelectEntity) {

    }

    @Override
    public void setPresent(BasePresent basePresent) {
        // The presenter hands itself in as a BasePresent; anything other than a
        // HealthSelectPresent would throw ClassCastException here.
        mHealthSelectPresent = (HealthSelectPresent) basePresent;

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsRefresh = false;
        mPage++;
        requestData();
    }

    private void requestData() {
        // Page size is fixed at 15 per request.
        mParams.put("date_month", mScreeningTime);
        mParams.put("page", mPage);
        mParams.put("size", 15);
        mHealthSelectPresent.historyDeviceListData(mParams);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefresh = true;
        mPage = 1;
        requestData();
    }

    /**
     * Writes into a "tellazo" folder on external storage, named by the current time in
     * milliseconds. The name ends in .jpg but the data is PNG at quality 100 (quality is ignored
     * for PNG).
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "tellazo");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = null;
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Null is returned when writing failed; the caller shows the failure.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The media scanner broadcast lets the gallery index the new file; it is sent only after a
        // successful write.
        Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return file.getAbsolutePath();
    }

    /**
     * The bitmap is as tall as the heights of all the scroll view's children added together, so
     * content scrolled out of sight is captured as well as the visible area. The view must be a
     * NestedScrollView or the cast throws. If the children have zero total height or the view has
     * zero width, createBitmap throws IllegalArgumentException.
     */
    public static Bitmap getScrollViewBitmap(View v) {
        NestedScrollView scrollView = (NestedScrollView) v;
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}

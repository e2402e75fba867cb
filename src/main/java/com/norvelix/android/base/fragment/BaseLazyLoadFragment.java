/*
 * Runs subclass setup in two steps: onCreateView calls initView and arms the load, and the next
 * onResume calls initData once. Because the flag is reset with each new view, a fragment whose
 * view is destroyed and rebuilt loads again, while a fragment that is only paused and resumed does
 * not. The navigation and session calls of IBaseInterface are forwarded to the host activity and
 * dropped when there is no host of the right type.
 */
package com.norvelix.android.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.base.interfaces.IBaseInterface;
import cn.tellazo.yankercare.activity.YCBaseActivity;

/**
 * Fragment that builds its view in initView and loads its data in initData, once per view, the
 * first time it is resumed. In a pager only the current page is resumed, so a page loads when it
 * is first shown. Navigation and a lost session are passed on to the host activity.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    /**
     * Set in onAttach, so it is available from initView on.
     */
    protected Context mContext;
    private boolean mDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset before initView, so each new view gets its own first load.
        mDataLoaded = false;
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mDataLoaded) {
            // Later resumes of the same view skip initData, for example when coming back from
            // another activity.
            mDataLoaded = true;
            initData();
        }
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    private IBaseInterface host() {
        Activity activity = getActivity();
        // Returns null both when the fragment is detached, since getActivity is then null, and
        // when the activity does not implement IBaseInterface.
        return activity instanceof IBaseInterface ? (IBaseInterface) activity : null;
    }

    @Override
    public void tokenInvalid() {
        // Session loss is passed on only to a YCBaseActivity host, not to any IBaseInterface.
        if (getActivity() instanceof YCBaseActivity) {
            ((YCBaseActivity) getActivity()).tokenInvalid();
        }
    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, boolean isFinish) {
        // Each jump is silently ignored when host returns null.
        if (host() != null) {
            host().jumpActivity(activity, isFinish);
        }
    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, int flag, boolean isFinish) {
        if (host() != null) {
            host().jumpActivity(activity, flag, isFinish);
        }
    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, Bundle bundle, boolean isFinish) {
        if (host() != null) {
            host().jumpActivity(activity, bundle, isFinish);
        }
    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, Bundle bundle, int flag, boolean isFinish) {
        if (host() != null) {
            host().jumpActivity(activity, bundle, flag, isFinish);
        }
    }

    @Override
    public void jumpActivity(Intent intent, boolean isFinish) {
        if (host() != null) {
            host().jumpActivity(intent, isFinish);
        }
    }

    @Override
    public void jumpActivityForResult(Class<? extends Activity> activity, int requestCode, boolean isFinish) {
        if (host() != null) {
            host().jumpActivityForResult(activity, requestCode, isFinish);
        }
    }

    @Override
    public void jumpActivityForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode, boolean isFinish) {
        if (host() != null) {
            host().jumpActivityForResult(activity, bundle, requestCode, isFinish);
        }
    }
}

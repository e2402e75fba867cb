/*
 * A base Fragment that implements the shared network interface and holds a single reusable loading
 * dialog. It caches the host's Resources when the fragment is created. showLoadingDialog builds
 * the dialog on first use, and dismissLoadingDialog and onDestroyView both close it only while it
 * is showing. Errors are passed to the hosting activity's show method. Most of the navigation and
 * message methods required by the interface have empty bodies here, so subclasses must override
 * any they use.
 */
package com.norvelix.android.base.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.tellazo.base.dialog.BaseLoadingDialog;
import cn.tellazo.base.interfaces.INetBaseInterface;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;

import java.util.HashMap;

public class BaseFragment extends Fragment implements INetBaseInterface {
    public final static String TAG = "BaseFragment";
    public String fragmentName = "FragmentName";
    protected Resources resources;
    protected ActionBar actionBar;
    protected String title = "";
    public Dialog mAlertDialog;

    public BaseFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resources field is set only here, so it stays null for any code that runs before
        // onCreate.
        this.resources = getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

	public <E extends View> E getView(int id) {
	        return null;
	}

    /**
     * This requires the host activity to be a YCBaseActivity, because the cast throws for any
     * other activity type. Once the fragment is detached, getActivity returns null, so the call
     * fails then as well.
     */
    public void onError(String msg){
        ((YCBaseActivity) getActivity()).show(msg);
    }

    public void tokenInvalid(){

    }


    @Override
    public Dialog createDialog() {
        // The dialog is built on the first call and the same instance is returned on every later
        // call, so the loading dialog is a single reused object.
        if (mAlertDialog == null){
            mAlertDialog = new BaseLoadingDialog(getActivity(),R.style.basedDialogStyle);
        }
        return mAlertDialog;
    }

    @Override
    public void onDestroyView() {
        // A showing dialog is dismissed before the view is torn down so that it is not left on
        // screen after the fragment's view is gone.
        if (null != mAlertDialog && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }

        super.onDestroyView();
    }




    @Override
    public void showLoadingDialog() {
        // This call makes sure mAlertDialog is non-null before show is called on it.
        createDialog();
        mAlertDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check covers a dismiss that arrives before the dialog has ever been shown.
        if (null != mAlertDialog && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
    }

    @Override
	public void show(String msg) {

	}

    public void show(int msgId){

    }

    @Override
    public boolean isLogined() {
        return false;
    }

    public void setParams(HashMap<String, String> params) {

    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, boolean isFinish) {

    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, int resultCode, boolean isFinish) {

    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, Bundle bundle, boolean isFinish) {

    }

    @Override
    public void jumpActivity(Class<? extends Activity> activity, Bundle bundle, int resultCode, boolean isFinish) {

    }

    @Override
    public void jumpActivity(Intent intent, boolean isFinish) {

    }

    @Override
    public void jumpActivityForResult(Class<? extends Activity> activity, int resultCode, boolean isFinish) {

    }

    @Override
    public void jumpActivityForResult(Class<? extends Activity> activity, Bundle bundle, int resultCode, boolean isFinish) {

    }


}

/*
 * Backs the INetBaseInterface calls for activities. One loading dialog is built lazily by
 * createDialog, shown by showLoadingDialog and dismissed on request or in onDestroy, so a visible
 * dialog is taken down before the activity is destroyed. Each class-based jumpActivity overload
 * builds an explicit Intent, adds its extras and ends in jumpActivity(Intent, boolean). The two
 * result variants share the bundle handling but call startActivityForResult instead.
 */
package cn.tellazo.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellazo.base.dialog.BaseLoadingDialog;
import cn.tellazo.base.interfaces.INetBaseInterface;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;

/**
 * Activity side of INetBaseInterface: the shared loading dialog, toasts and the jumpActivity
 * variants, which finish this screen after starting the next one when finish is true.
 */
public class NetBaseAppCompatActivity extends BaseAppCompatActivity implements INetBaseInterface {
    /**
     * Null until the first createDialog call. After that, the same instance serves every show and
     * dismiss.
     */
    private Dialog mLoadingDialog;

    @Override
    public Dialog createDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new BaseLoadingDialog(this, R.style.basedDialogStyle);
        }
        return mLoadingDialog;
    }

    @Override
    public void showLoadingDialog() {
        // Skips the dialog once finish() has been called, since showing a dialog on a window that
        // is going away can fail.
        if (!isFinishing()) {
            createDialog().show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Null when no dialog was ever created, and this path never creates one.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is removed while the activity
        // still owns it; otherwise Android reports a leaked window.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public <E extends View> E getView(int id) {
        // E is inferred at the call site. A view of another type fails there with
        // ClassCastException, and an unknown id gives null.
        return findViewById(id);
    }

    @Override
    public void show(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void show(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public boolean isLogined() {
        return DKUserManager.isLogin();
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, boolean finish) {
        jumpActivity(new Intent(this, cls), finish);
    }

    /**
     * flag travels to the next screen as the extra "flag".
     */
    @Override
    public void jumpActivity(Class<? extends Activity> cls, int flag, boolean finish) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("flag", flag);
        jumpActivity(intent, finish);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        jumpActivity(intent, finish);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, Bundle bundle, int flag, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Written after putExtras, so it replaces any "flag" already in the bundle: a bundle
        // holding flag 1 with a flag argument of 2 delivers 2.
        intent.putExtra("flag", flag);
        jumpActivity(intent, finish);
    }

    @Override
    public void jumpActivity(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    @Override
    public void jumpActivityForResult(Class<? extends Activity> cls, int requestCode, boolean finish) {
        // A null bundle is skipped by the check below, leaving an Intent with no extras and no
        // "flag".
        jumpActivityForResult(cls, null, requestCode, finish);
    }

    @Override
    public void jumpActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (finish) {
            finish();
        }
    }
}

/*
 * Small centered loading dialog, 60dp square, that the user cannot dismiss by tapping outside it
 * or pressing back.
 */
package cn.tellazo.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.yankercare.R;

public class BaseLoadingDialog extends Dialog {


    public BaseLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_circle, null);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(UIUtil.Dp2Px(context,60), UIUtil.Dp2Px(context,60));
        getWindow().setContentView(view);

        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the dialog shows, so only code that calls dismiss or cancel can
        // close it.
        if (isShowing()) {
            return;
        }

        super.onBackPressed();
    }

}

/*
 * Dialog that shows an optional tips message with cancel and confirm buttons and passes both
 * clicks to an OnClickBottomListener. It can be closed only from code, not by back or outside
 * touches. The buttons do not dismiss it themselves, so the listener must call dismiss.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.DensityUtils;
import cn.tellazo.yankercare.databinding.PermissionDialogBinding;

public class PermissionDialog extends CustomDialog<PermissionDialogBinding> {
    public interface OnClickBottomListener {

        void onCancelClick();

        void onConfirmClick();
    }

    public OnClickBottomListener onClickBottomListener;

    /**
     * Returns this for chaining; the listener is read at click time, so it can be set before or
     * after show.
     */
    public PermissionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private Context mContext;

    private String tips  ;


    public PermissionDialog(Context context , String tips ) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.tips = tips;
        // Explicit 3/4 of the screen width in pixels, the same width that customWidth 0 would
        // produce.
        setCustomWidth(DensityUtils.getDisplayWidth(context,true) * 3/4);
    }


    @Override
    public void getViewBinding() {
        viewBinding  = PermissionDialogBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initView() {
        // Null or empty tips hide the text view entirely rather than showing a blank line.
        if (TextUtils.isEmpty(tips))
            viewBinding.idTips.setVisibility(View.GONE);
         else {
             viewBinding.idTips.setVisibility(View.VISIBLE);
            viewBinding.idTips.setText(tips);
        }

        // Back press and outside touches cannot close this dialog, so the two buttons are the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initEvent();
    }



    private void initEvent() {
        viewBinding.idCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the dialog stays open.
                if (onClickBottomListener!= null)  onClickBottomListener.onCancelClick();

            }
        });
        viewBinding.idConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener!= null)  onClickBottomListener.onConfirmClick();

            }
        });
    }


    @Override
    public void show() {
        super.show();
    }
}

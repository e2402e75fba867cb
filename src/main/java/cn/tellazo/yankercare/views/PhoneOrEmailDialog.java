/*
 * Cancelable dialog styled by the PhoneAndEmailDialog theme with a single confirm button. Its
 * click goes to the listener, and the dialog does not dismiss itself. No size is set, so the base
 * class default applies: 3/4 of the screen width, with the height left as the theme gives.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.databinding.PhoneEmailDialogBinding;

public class PhoneOrEmailDialog extends CustomDialog<PhoneEmailDialogBinding> {
    public interface OnClickBottomListener {

        void onCancelClick();

        void onConfirmClick();
    }

    public OnClickBottomListener onClickBottomListener;

    public PhoneOrEmailDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private Context mContext;

    public PhoneOrEmailDialog(Context context) {
        super(context, R.style.PhoneAndEmailDialog);
        this.mContext =context;

    }


    @Override
    public void getViewBinding() {
        viewBinding  = PhoneEmailDialogBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initView() {


        // Outside touches and back close the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initEvent();
    }



    private void initEvent() {


        // Only confirm is wired; closing the dialog on confirm is left to the listener.
        viewBinding.idConfrm.setOnClickListener(new View.OnClickListener() {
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

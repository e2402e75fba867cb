/*
 * Drives the login screen: SMS-code login by phone number or email, WeChat authorization through
 * UMShareAPI, and one-tap login with an account saved in the local database. Every login path
 * first requires the agreement checkbox (check) to be selected, then fills the shared mParams map
 * and hands it to UserPresent. Results come back through the UserLoginContract and
 * BindEmailPhoneContract callbacks. On success, getBindPhoneNumOrEmailNum either opens a dialog
 * that makes the user bind a phone or email, or saves the user, records the account locally and
 * opens MainActivity. mLoginType (1 phone, 2 email, 6 WeChat) steers validation, request
 * parameters and which inputs are visible, and indexType tells onSendCodeSuccess which of the two
 * resend countdowns to start.
 */
package cn.tellazo.yankercare.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.WebActivity;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.BindEmailPhoneContract;
import cn.tellazo.yankercare.activity.login.contract.UserLoginContract;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntityDao;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.BindEmailPhonePresent;
import cn.tellazo.yankercare.activity.login.present.UserPresent;
import cn.tellazo.yankercare.eventbusmodel.LocalAccountSelectedEvent;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;
import cn.tellazo.yankercare.views.PhoneOrEmailDialog;
import cn.tellazo.yankercare.views.SpanTextView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters at once; each one reaches this instance through
 * setPresent, which sorts them by type into mPresent and bindEmailPhonePresent.
 */
public class LoginActivity extends YCBaseActivity implements UserLoginContract.View, BindEmailPhoneContract.View {
    public static final String TAG = "LoginActivity";
    /**
     * Request code for the country picker opened from the main screen; onActivityResult updates
     * tvCountryName and tvCountryCode for it.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * Request code for the country picker opened from the bind dialog; onActivityResult updates
     * bindCountryName and bindCountryCode for it.
     */
    public static final int REQUEST_CODE2 = 201;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.titleRightTxt)
    TextView titleRightTxt;
    @BindView(R.id.countryFrame)
    RelativeLayout countryFrame;
    @BindView(R.id.countryCode)
    TextView tvCountryCode;
    @BindView(R.id.countryName)
    TextView tvCountryName;
    @BindView(R.id.phoneFrame)
    RelativeLayout phoneFrame;
    @BindView(R.id.phoneInput)
    EditText phoneInput;
    @BindView(R.id.emailFrame)
    RelativeLayout emailFrame;
    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.getCode)
    TextView tvCode;
    @BindView(R.id.codeInput)
    EditText codeInput;
    @BindView(R.id.emailInput)
    EditText emailInput;
    @BindView(R.id.loginBtn)
    TextView loginBtn;
    @BindView(R.id.tv_text)
    SpanTextView textView;

    @BindView(R.id.accountFrame)
    RelativeLayout accountFrame;
    @BindView(R.id.lawFrame)
    LinearLayout lawFrame;
    @BindView(R.id.accountNum)
    TextView accountNum;

    private UMShareAPI umShareAPI;

    /**
     * Shared request map reused by code sending, password-free login, third-party login and the
     * mobile prefix request, so most paths clear it before filling it.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Parameters for the bind request, filled only by the bind dialog's confirm button; each
     * confirm overwrites the keys it sets.
     */
    private Map<String, Object> hashMap = new ArrayMap<>();
    /**
     * 1 selects phone plus SMS code, 2 selects email plus code, and 6 is set just before WeChat
     * authorization; the bind dialog also switches it between 1 and 2 while open.
     */
    private int mLoginType = 1;
    /**
     * Country calling code stored without the leading "+", for example "86"; the main screen and
     * the bind dialog both write it.
     */
    private String mMobilePrefix = "86";
    private UserPresent mPresent;
    /**
     * True only when the login came from a saved local account, which makes loginIn skip writing
     * the account back to the database.
     */
    private boolean mIsLocalLogin = false;
    /**
     * Holds the main screen's countdown subscription and is disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable mCompositeDisposable1 = new CompositeDisposable();
    /**
     * Saved accounts loaded in onCreate and shown by the account list dialog; stays null when
     * automatic login is turned off.
     */
    private List<LocalAccountEntity> mListData;
    /**
     * Non-null only while the main screen's countdown runs, which stops countDown from starting a
     * second timer.
     */
    private Flowable flowable;
    private Flowable flowable1;
    /**
     * 1 when the code was requested from the main screen, 0 when it was requested from the bind
     * dialog; onSendCodeSuccess uses it to pick countDown or countDown1.
     */
    private int indexType;
    private CountDownTimer countDownTimer;
    private PhoneOrEmailDialog phoneOrEmailDialog;

    //第三方授权
    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            Log.e("login_in", map.get("uid") + "\n" + map.get("name") + "\n" + map.get("iconurl"));
            DKUserManager.resetToken();
            // The agreement is checked again here, and when it is not selected no request is built
            // and mParams stays as it was.
            if (!check.isSelected()) {

                ToastUtils.show(R.string.Please_check_the_agreement);
                return;
            }
            mIsLocalLogin = false;
            mParams.clear();
            // Types 6 and 3 send the platform uid as third_party_id, plus nickname and avatar URL;
            // any other type sends only "type".
            if (mLoginType == 6) {
                mParams.put("third_party_id", map.get("uid"));
                mParams.put("nickname", map.get("name"));
                mParams.put("headimg", map.get("iconurl"));
            }
            if (mLoginType == 3) {
                mParams.put("third_party_id", map.get("uid"));
                mParams.put("nickname", map.get("name"));
                mParams.put("headimg", map.get("iconurl"));
            }
            mParams.put("type", mLoginType);
            mPresent.userLogin(mParams);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("login_in", String.valueOf(throwable.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Follows the same completion flow as mAuthListener; it differs only in logging start and
     * cancel and in showing the error message as a toast.
     */
    UMAuthListener mAuthFaceBookListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("zzzzzzzzz", "开始请求");

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            Log.e("login_in", map.get("uid") + "\n" + map.get("name") + "\n" + map.get("iconurl"));
            DKUserManager.resetToken();
            if (!check.isSelected()) {

                ToastUtils.show(R.string.Please_check_the_agreement);
                return;
            }
            mIsLocalLogin = false;
            mParams.clear();
            if (mLoginType == 6) {
                mParams.put("third_party_id", map.get("uid"));
                mParams.put("nickname", map.get("name"));
                mParams.put("headimg", map.get("iconurl"));
            }
            if (mLoginType == 3) {
                mParams.put("third_party_id", map.get("uid"));
                mParams.put("nickname", map.get("name"));
                mParams.put("headimg", map.get("iconurl"));
            }
            mParams.put("type", mLoginType);
            mPresent.userLogin(mParams);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("login_in", throwable.getMessage());
            // The toast is shown only when a throwable is present.
            if (throwable != null)
                ToastUtils.show(throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.i("zzzzzzzzz", "取消");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 第三方授权
        umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // The share config is set once here, before click can call getPlatformInfo.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);

        // Both presenters are created with this activity as their view; mPresent is assigned only
        // in setPresent, so that callback must already have run before getMobilePrefix is called a
        // few lines below.
        getLifecycle().addObserver(new UserPresent(this));
        getLifecycle().addObserver(new BindEmailPhonePresent(this));
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBarColor(this, android.R.color.transparent);
        title.setText(getResources().getString(R.string.login));
        titleRightTxt.setVisibility(View.VISIBLE);
        titleRightTxt.setText(getResources().getString(R.string.emailLogin));
        check.setSelected(false);
        // Asks for the default country prefix; onMobilePrefixSuccess fills the country row and
        // mMobilePrefix from the answer.
        mPresent.getMobilePrefix(mParams);

        // combineLatest recomputes whenever any of the three inputs changes and drives the enabled
        // and selected state of the login button. Example: in phone mode with phone "138…" and an
        // empty code, case 1 gives false and the button stays disabled.
        Observable.combineLatest(RxTextView.textChanges(phoneInput), RxTextView.textChanges(codeInput), RxTextView.textChanges(emailInput), new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) throws Exception {
                switch (mLoginType) {
                    case 1:
                        return !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2);
                    case 2:
                        return !TextUtils.isEmpty(charSequence3) && !TextUtils.isEmpty(charSequence2);
                    // Types other than 1 and 2 always enable the button.
                    default:
                        return true;
                }
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    loginBtn.setEnabled(true);
                    loginBtn.setSelected(true);
                } else {
                    loginBtn.setEnabled(false);
                    loginBtn.setSelected(false);
                }
            }
        });
        //获取本地存储账号
        if (SPUtils.getInstance().getBoolean("automatic_login", true)) {
            // Loads every saved account in ascending order; the count shown in accountNum is the
            // list size.
            mListData = DbController.getInstance(this).getDaoSession().getLocalAccountEntityDao().queryBuilder().orderAsc().list();
            if (mListData.size() > 0) {
                accountNum.setText(String.valueOf(mListData.size()));
                // The dialog callback reveals accountFrame; tapping it later opens the account
                // list built from mListData.
                AlertDialogUtils.showVerfiedAccountsDialg(this, () -> {
                    accountFrame.setVisibility(View.VISIBLE);
                });
            }
        }
        // Span types 1 and 3 open WebActivity with different "type" extras; other span types do
        // nothing.
        textView.setText(createSpanTexts(), new SpanTextView.SpanClickListener() {
            @Override
            public void OnClickListener(int spanType) {
                // 1: user agreement, 3: privacy policy
                switch (spanType) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "zcxy");
                        jumpActivity(WebActivity.class, bundle, false);
                        break;
                    case 3:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "yszc");
                        jumpActivity(WebActivity.class, bundle2, false);
                        break;
                }
            }
        });

    }

    /**
     * Builds the agreement sentence as five pieces: plain text, the clickable user agreement link,
     * plain text, the clickable privacy policy link, and plain text. The clickable entries are at
     * indices 1 and 3 of the list.
     */
    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        List<SpanTextView.BaseSpanModel> spanDatas = new ArrayList<>();

        SpanTextView.TextSpanModel textSpanModel = new SpanTextView.TextSpanModel();
        textSpanModel.setContent(getString(R.string.tip_one));
        spanDatas.add(textSpanModel);


        SpanTextView.ClickSpanModel clickSpanModel = new SpanTextView.ClickSpanModel();
        clickSpanModel.setContent(getString(R.string.userLoginLaw));
        spanDatas.add(clickSpanModel);

        SpanTextView.TextSpanModel textSpanModel2 = new SpanTextView.TextSpanModel();
        textSpanModel2.setContent(getString(R.string.tip_tow));
        spanDatas.add(textSpanModel2);

        SpanTextView.ClickSpanModel clickSpanModel2 = new SpanTextView.ClickSpanModel();
        clickSpanModel2.setContent(getString(R.string.privacy_policy));
        spanDatas.add(clickSpanModel2);


        SpanTextView.TextSpanModel textSpanModel3 = new SpanTextView.TextSpanModel();
        textSpanModel3.setContent(getString(R.string.tip_three));
        spanDatas.add(textSpanModel3);

        return spanDatas;
    }

    /**
     * One handler for every clickable view bound by ButterKnife, dispatched on the view id.
     */
    @OnClick({R.id.loginBtn, R.id.weChat, R.id.getCode, R.id.countryFrame, R.id.countryCode, R.id.titleRightTxt, R.id.lawFrame, R.id.titleBackBtn, R.id.accountFrame})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.accountFrame:
                AlertDialogUtils.showLocalAccountListDialog(this, mListData);
                break;
            case R.id.titleBackBtn:
                onBackPressed();
                break;
            case R.id.titleRightTxt:
                // Toggles between email mode (selected, type 2) and phone mode (unselected, type
                // 1), and shows only the matching input frames.
                titleRightTxt.setSelected(!titleRightTxt.isSelected());
                if (titleRightTxt.isSelected()) {
                    mLoginType = 2;
                    titleRightTxt.setText(getResources().getString(R.string.smsLogin));
                    countryFrame.setVisibility(View.GONE);
                    phoneFrame.setVisibility(View.GONE);
                    emailFrame.setVisibility(View.VISIBLE);

                } else {
                    mLoginType = 1;
                    titleRightTxt.setText(getResources().getString(R.string.emailLogin));
                    countryFrame.setVisibility(View.VISIBLE);
                    phoneFrame.setVisibility(View.VISIBLE);
                    emailFrame.setVisibility(View.GONE);
                }
                // Clearing the code makes the text observable emit, so the button check in
                // onCreate runs again under the new mLoginType.
                codeInput.setText("");
                break;
            case R.id.lawFrame:
                check.setSelected(!check.isSelected());
                break;
            case R.id.loginBtn:
                // The stored token is reset before any new login request is sent.
                DKUserManager.resetToken();
                if (!check.isSelected()) {
                    ToastUtils.show(R.string.Please_check_the_agreement);
                    return;
                }
                mIsLocalLogin = false;
                mParams.clear();
                mParams.put("type", mLoginType);
                // Empty fields stop the request with a toast. Any mLoginType other than 1 or 2
                // sends a request containing only "type".
                if (mLoginType == 1) {
                    String phone = phoneInput.getText().toString().trim();
                    String code = codeInput.getText().toString().trim();

                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show(R.string.Please_enter_the_phone_number);
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show(R.string.please_enter_verification_code);
                        return;
                    }
                    mParams.put("type", mLoginType);
                    mParams.put("phone", phone);
                    mParams.put("phone_prefix", mMobilePrefix);
                    mParams.put("code", code);
                } else if (mLoginType == 2) {
                    String email = emailInput.getText().toString().trim();
                    String code = codeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        ToastUtils.show(R.string.please_input_your_email);
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show(R.string.please_enter_verification_code);
                        return;
                    }
                    mParams.put("type", mLoginType);
                    mParams.put("email", email);
                    mParams.put("code", code);
                }
                mPresent.userLogin(mParams);
                break;
            case R.id.weChat:
                if (!check.isSelected()) {
                    ToastUtils.show(R.string.Please_check_the_agreement);
                    return;
                }
                // mLoginType is set to 6 before authorization so that mAuthListener.onComplete
                // adds the third-party fields.
                mLoginType = 6;
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
                break;
            case R.id.getCode:
                // Requests a code for whichever mode is showing, and sets indexType to 1 so that a
                // successful send starts the main screen's countdown.
                mParams.clear();
                if (mLoginType == 1) {
                    String phone = phoneInput.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show(R.string.Please_enter_the_phone_number);
                        return;
                    }
                    mParams.put("phone", phone);
                    mParams.put("phone_prefix", mMobilePrefix);
                    mPresent.sendCode(mParams, mLoginType);
                    indexType = 1;

                } else if (mLoginType == 2) {
                    String email = emailInput.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        ToastUtils.show(R.string.please_input_your_email);
                        return;
                    }
                    mParams.put("email", email);
                    mPresent.sendCode(mParams, mLoginType);
                    indexType = 1;

                }

                break;
            case R.id.countryCode:
            case R.id.countryFrame:
                jumpActivityForResult(CountrySelectActivity.class, REQUEST_CODE, false);
                break;
        }
    }

    /**
     * Runs on the main thread when a saved account is chosen from the list dialog; it logs in with
     * the stored token and uid, so no code is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalAccountSelectedEvent(LocalAccountSelectedEvent event) {
        if (!check.isSelected()) {

            ToastUtils.show(R.string.Please_check_the_agreement);
            return;
        }
        DKUserManager.resetToken();
        // Marks this as a local login so loginIn does not rewrite the saved record.
        mIsLocalLogin = true;
        LocalAccountEntity bean = event.bean;
        //免登录
        mParams.put("token", bean.getToken());
        mParams.put("uid", bean.getUuid());
        mPresent.localLogin(mParams);
    }

    /**
     * The bind dialog is rebuilt each time getBindPhoneNumOrEmailNum decides binding is needed;
     * this field keeps the current one so that it can be dismissed.
     */
    private AlertDialog dialogBind;
    /**
     * The server-chosen default prefix from onMobilePrefixSuccess; the bind dialog starts from it.
     */
    private MobilePrefixEntity.MobilePrefixSelectBean mobilePrefixSelectBean;
    /**
     * The user returned by the last successful login, which is read again after a successful bind.
     */
    private UserInfoEntity entity;
    private TextView bindCountryCode;
    private TextView bindCountryName;
    private String phoneEmail;
    private BindEmailPhonePresent bindEmailPhonePresent;
    /**
     * Language code sent with the bind request: 1 for "zh", 2 for "en", 3 for "es"; any other
     * language keeps the previous value, which starts at 0.
     */
    private int lang_type;

    @Override
    public void onUserLoginSuccess(UserInfoEntity entity) {
        this.entity = entity;
        getBindPhoneNumOrEmailNum();

    }

    /*
     * 获取绑定的手机号或邮箱
     * */
    private void getBindPhoneNumOrEmailNum() {
        if (entity == null || (TextUtils.isEmpty(entity.getEmail()) || entity.getEmail().contains("-del")) && (TextUtils.isEmpty(entity.getPhone()) || entity.getPhone().contains("-del"))) {
            //创建一个dialog对象
            if (dialogBind != null && dialogBind.isShowing()) {
                dialogBind.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View layoutView = getLayoutInflater().inflate(R.layout.phone_email_dialog, null);
            builder.setView(layoutView);
            TextView titleEmail = layoutView.findViewById(R.id.id_titleEmail);
            TextView titlePhone = layoutView.findViewById(R.id.id_titlePhone);
            EditText phoneOrEmail = layoutView.findViewById(R.id.id_phoneOrEmail);
            tvCode1 = layoutView.findViewById(R.id.getCode);
            TextView confrm = layoutView.findViewById(R.id.id_confrm);
            RelativeLayout country = layoutView.findViewById(R.id.countryFrame);
            ImageView phonePic = layoutView.findViewById(R.id.phonePic);
            TextView line = layoutView.findViewById(R.id.line);
            bindCountryCode = layoutView.findViewById(R.id.countryCode);
            bindCountryName = layoutView.findViewById(R.id.countryName);
            // This codeInput is the dialog's own field and shadows the main screen's field of the
            // same name.
            EditText codeInput = layoutView.findViewById(R.id.codeInput);

            AppCompatImageView close = layoutView.findViewById(R.id.id_close);
            country.setVisibility(View.GONE);
            phoneOrEmail.setHint(getResources().getString(R.string.inputEmail));
            titleEmail.setTextColor(getResources().getColor(R.color.color_orange));
            // Opening the dialog switches mLoginType to 2, because email is the default tab. Closing
            // it gives back the main screen's login type and prefix.
            mLoginType = 2;
            // The two tabs clear both inputs, set mLoginType, and show or hide the country row,
            // icon and line, so that the confirm and code handlers read the right mode.
            titleEmail.setOnClickListener(v -> {
                phoneOrEmail.setText("");
                codeInput.setText("");
                mLoginType = 2;
                titleEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titlePhone.setTextSize(16);
                country.setVisibility(View.GONE);
                phoneOrEmail.setHint(getResources().getString(R.string.inputEmail));
                titleEmail.setTextColor(getResources().getColor(R.color.color_orange));
                titlePhone.setTextColor(getResources().getColor(R.color.color_333333));
                phonePic.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                bindCountryCode.setVisibility(View.GONE);
            });

            titlePhone.setOnClickListener(v -> {
                phoneOrEmail.setText("");
                codeInput.setText("");
                mLoginType = 1;
                titleEmail.setTextSize(16);
                titlePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                country.setVisibility(View.VISIBLE);
                phoneOrEmail.setHint(getResources().getString(R.string.Please_enter_the_phone_number));
                titlePhone.setTextColor(getResources().getColor(R.color.color_orange));
                titleEmail.setTextColor(getResources().getColor(R.color.color_333333));
                phonePic.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                bindCountryCode.setVisibility(View.VISIBLE);
            });
            // The dialog cannot be cancelled by back press or an outside touch; only the close
            // button or a successful bind dismisses it.
            dialogBind = builder.create();
            dialogBind.setCanceledOnTouchOutside(false);
            dialogBind.setCancelable(false);

            switch (LocalStore.getAppLanguageName()) {
                case "zh":
                    lang_type = 1;
                    break;
                case "en":
                    lang_type = 2;
                    break;
                case "es":
                    lang_type = 3;
                    break;
            }
            // Enables confirm only when both the account field and the code field are non-empty;
            // both cases check the same thing.
            Observable.combineLatest(RxTextView.textChanges(phoneOrEmail), RxTextView.textChanges(codeInput), new BiFunction<CharSequence, CharSequence, Boolean>() {
                @Override
                public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                    switch (mLoginType) {
                        case 1:
                            return !TextUtils.isEmpty(charSequence2) && !TextUtils.isEmpty(charSequence);
                        case 2:
                            return !TextUtils.isEmpty(charSequence2) && !TextUtils.isEmpty(charSequence);
                        default:
                            return true;
                    }
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        confrm.setEnabled(true);
                        confrm.setSelected(true);

                    } else {
                        confrm.setEnabled(false);
                        confrm.setSelected(false);
                    }
                }
            });

            // Builds hashMap for the current tab, then adds lang_type and the login token from
            // entity; success arrives in onBindEmailPhoneSuccess.
            confrm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mLoginType == 1) {
                        String phone = phoneOrEmail.getText().toString().trim();
                        String code = codeInput.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.show(R.string.Please_enter_the_phone_number);
                            return;
                        }
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.show(R.string.please_enter_verification_code);
                            return;
                        }
                        hashMap.put("phone", phone);
                        hashMap.put("code", code);
                        hashMap.put("phone_prefix", mMobilePrefix);
                        hashMap.put("type", mLoginType);

                    } else if (mLoginType == 2) {
                        String email = phoneOrEmail.getText().toString().trim();
                        String code = codeInput.getText().toString().trim();
                        if (TextUtils.isEmpty(email)) {
                            ToastUtils.show(R.string.inputEmail);
                            return;
                        }
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.show(R.string.please_enter_verification_code);
                            return;
                        }
                        hashMap.put("code", code);
                        hashMap.put("email", email);
                        hashMap.put("type", mLoginType);

                    }
                    hashMap.put("lang_type", lang_type);
                    hashMap.put("token", entity.getToken());
                    bindEmailPhonePresent.bindEmailPhone(hashMap);

                }
            });
            // Writes the typed value into entity before the code is sent, so that when the bind
            // succeeds and the check runs again, entity already holds a phone or email and the
            // login continues. indexType 0 routes the countdown to this dialog's button.
            tvCode1.setOnClickListener(v -> {
                mParams.clear();
                phoneEmail = phoneOrEmail.getText().toString().trim();
                if (mLoginType == 2) {
                    if (!TextUtils.isEmpty(phoneEmail)) {
                        entity.setEmail(phoneEmail);
                        mParams.put("email", phoneEmail);
                        mPresent.sendCode(mParams, mLoginType);
                        indexType = 0;
                    } else {
                        ToastUtils.show(R.string.inputEmail);
                    }
                } else {
                    if (!TextUtils.isEmpty(phoneEmail)) {
                        entity.setPhone(phoneEmail);
                        mParams.put("phone", phoneEmail);
                        mParams.put("phone_prefix", mMobilePrefix);
                        mPresent.sendCode(mParams, mLoginType);
                        indexType = 0;
                    } else {
                        ToastUtils.show(R.string.Please_enter_the_phone_number);
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restores the main screen's mode from titleRightTxt and its prefix from the
                    // displayed code, for example "+852" becomes "852".
                    mLoginType = titleRightTxt.isSelected() ? 2 : 1;
                    mMobilePrefix = tvCountryCode.getText().toString().substring(1);
                    dialogBind.dismiss();
                }
            });
            // The dialog uses its own request code so that the picked country updates the dialog's
            // labels and not the main screen's.
            country.setOnClickListener(v -> {
                jumpActivityForResult(CountrySelectActivity.class, REQUEST_CODE2, false);
            });

            // Opening the dialog resets mMobilePrefix to the server default (or "86"), not to the
            // country picked on the main screen.
            if (mobilePrefixSelectBean == null) {
                mMobilePrefix = "86";
                bindCountryCode.setText("+" + mMobilePrefix);
                bindCountryName.setText(R.string.chineseMainLand);
            } else {
                mMobilePrefix = mobilePrefixSelectBean.getMobile_prefix();
                bindCountryName.setText(mobilePrefixSelectBean.getCountry());
                bindCountryCode.setText("+" + mobilePrefixSelectBean.getMobile_prefix());
            }
            dialogBind.show();
        } else {
            // Binding is satisfied: the user is saved, the app is marked as logged in, and a
            // HealthEventEntity is posted before navigating.
            DKUserManager.saveUserInfo(entity);
            YankerCareApplication.setUserLogin();
            EventBus.getDefault().post(new HealthEventEntity());
            // New users are asked whether to fill in their profile. "No" clears both new-user
            // flags and finishes the login; "OK" opens MyInfoActivity without calling loginIn.
            if (entity.isNew_user()) {
                AlertDialogUtils.showIsUpdateInfo(this, new AlertDialogUtils.CallBackShare() {
                    @Override
                    public void run(View view) {
                        int id = view.getId();
                        if (id == R.id.noBtn) {
                            entity.setNew_user(false);
                            entity.setIs_new_user(0);
                            loginIn(entity);
                        } else if (id == R.id.okBtn) {
                            // Updates the copy held by DKUserManager rather than entity, then
                            // passes the current mLoginType to MyInfoActivity.
                            UserInfoEntity userInfo = DKUserManager.getUserInfo();
                            userInfo.setIs_new_user(entity.isNew_user() ? 1 : 0);
                            DKUserManager.saveUserInfo(userInfo);
                            Bundle bundle = new Bundle();
                            bundle.putInt("login_type", mLoginType);
                            jumpActivity(MyInfoActivity.class, bundle, false);
                        }
                    }
                });
            } else {
                loginIn(entity);
            }
        }

    }

    /**
     * Records the account for later password-free login, unless this was a local login or
     * automatic login is off, and then opens MainActivity.
     */
    private void loginIn(UserInfoEntity entity) {
        //是否存储本地
        if (!mIsLocalLogin && SPUtils.getInstance().getBoolean("automatic_login", true)) {
            LocalAccountEntityDao localAccountEntityDao = DbController.getInstance(this).getDaoSession().getLocalAccountEntityDao();
            // Saved accounts are keyed by the uid as a string; an existing row is updated instead
            // of adding a duplicate.
            List<LocalAccountEntity> list = localAccountEntityDao.queryBuilder().where(LocalAccountEntityDao.Properties.Uuid.eq((entity.getUid()))).list();
            //存在
            if (list.size() > 0) {
                LocalAccountEntity localAccountEntity = list.get(0);
                localAccountEntity.setUuid(String.valueOf(entity.getUid()));
                localAccountEntity.setUserName(entity.getNickname());
                localAccountEntity.setToken(entity.getToken());
                localAccountEntity.setLoginType(mLoginType);
                // Phone logins save the phone input and the prefix; every other type saves the
                // email input text, which is empty for a WeChat login that never used it.
                if (localAccountEntity.getLoginType() == 1) {
                    localAccountEntity.setAccountName(phoneInput.getText().toString().trim());
                    localAccountEntity.setPhoneCode(mMobilePrefix);
                } else {
                    localAccountEntity.setAccountName(emailInput.getText().toString().trim());
                }
                localAccountEntityDao.update(localAccountEntity);
            } else {
                LocalAccountEntity localAccountEntity = new LocalAccountEntity();
                localAccountEntity.setUuid(String.valueOf(entity.getUid()));
                localAccountEntity.setUserName(entity.getNickname());
                localAccountEntity.setToken(entity.getToken());
                localAccountEntity.setLoginType(mLoginType);
                if (mLoginType == 1) {
                    localAccountEntity.setAccountName(phoneInput.getText().toString().trim());
                    localAccountEntity.setPhoneCode(mMobilePrefix);
                } else {
                    localAccountEntity.setAccountName(emailInput.getText().toString().trim());
                }
                localAccountEntityDao.insertOrReplace(localAccountEntity);
            }
        }
        jumpActivity(MainActivity.class, true);

    }

    @Override
    public void onSendCodeSuccess(String msg) {
        if (mLoginType == 1) {
            phoneInput.setTextColor(ContextCompat.getColor(this, R.color.color_212145));
        }
        if (indexType == 1)
            countDown();
        if (indexType == 0)
            countDown1();
        ToastUtils.show(msg);
    }

    @Override
    public void onMobilePrefixSuccess(MobilePrefixEntity entity) {
        // A null selection falls back to "86" and the mainland China label; otherwise the server's
        // country and prefix are shown.
        mobilePrefixSelectBean = entity.getMobile_prefix_select();
        if (mobilePrefixSelectBean == null) {
            mMobilePrefix = "86";
            tvCountryCode.setText("+" + mMobilePrefix);
            tvCountryName.setText(R.string.chineseMainLand);
        } else {
            mMobilePrefix = mobilePrefixSelectBean.getMobile_prefix();
            tvCountryName.setText(mobilePrefixSelectBean.getCountry());
            tvCountryCode.setText("+" + mobilePrefixSelectBean.getMobile_prefix());
        }
    }

    @Override
    public void onSendCodeFailure(int code, String message) {
        ToastUtils.show(message);
        // Code 101 marks the phone input with a different color until the next successful send.
        if (code == 101) {
            phoneInput.setTextColor(ContextCompat.getColor(this, R.color.color_FF7A7A));

        }
    }

    @Override
    public void setPresent(BasePresent present) {
        if (present instanceof UserPresent) {
            mPresent = (UserPresent) present;
        }
        if (present instanceof BindEmailPhonePresent) {
            bindEmailPhonePresent = (BindEmailPhonePresent) present;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The prefix changes only when the result carries both a country and a non-empty prefix; a
        // cancelled picker with no data leaves everything unchanged.
        if (requestCode == REQUEST_CODE && data != null) {
            String country = data.getStringExtra("country");
            String mobilePrefix = data.getStringExtra("mobile_prefix");
            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(mobilePrefix)) {
                mMobilePrefix = mobilePrefix;
                tvCountryName.setText(country);
                tvCountryCode.setText("+" + mobilePrefix);
            }
        } else if (requestCode == REQUEST_CODE2 && data != null) {
            String country = data.getStringExtra("country");
            String mobilePrefix = data.getStringExtra("mobile_prefix");
            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(mobilePrefix)) {
                mMobilePrefix = mobilePrefix;
                bindCountryName.setText(country);
                bindCountryCode.setText("+" + mobilePrefix);
            }
        }
    }

    /**
     * Opens the login screen from another activity; a null activity does nothing.
     */
    public static void start(Activity activity) {
        if (activity == null) return;
        Intent starter = new Intent(activity, LoginActivity.class);
        activity.startActivity(starter);
    }

    /**
     * Starts the 60-second resend timer on the main screen's code button unless one is already
     * running.
     */
    public void countDown() {
        if (flowable != null)
            return;
        // Emits values 1 through 60 at one-second intervals, starting immediately. The label counts
        // from 59s down to 0s, and then the button becomes "resend" again.
        flowable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    tvCode.setText(getResources().getString(R.string.resend) + "(" + (60 - aLong) + "s)");
                    tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_CFCFCF));
                    tvCode.setEnabled(false);
                }).doOnComplete(() -> {
                    // Clearing the field when the timer ends lets the next successful send start a
                    // new countdown.
                    flowable = null;
                    tvCode.setEnabled(true);
                    tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_212145));
                    tvCode.setText(getResources().getString(R.string.resend));

                });
        // The subscription is held in mCompositeDisposable so that onDestroy can stop the timer.
        mCompositeDisposable.add(flowable.subscribe());
    }

    /**
     * The code button of the most recently built bind dialog, reassigned each time the dialog is
     * created.
     */
    private TextView tvCode1;

    /**
     * Same 60-second timer as countDown, but it drives tvCode1 in the bind dialog and is guarded
     * by flowable1.
     */
    public void countDown1() {
        if (flowable1 != null)
            return;
        flowable1 = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    tvCode1.setText(getResources().getString(R.string.resend) + "(" + (60 - aLong) + "s)");
                    tvCode1.setTextColor(ContextCompat.getColor(this, R.color.color_CFCFCF));
                    tvCode1.setEnabled(false);
                }).doOnComplete(() -> {
                    flowable1 = null;
                    tvCode1.setEnabled(true);
                    tvCode1.setTextColor(ContextCompat.getColor(this, R.color.color_212145));
                    tvCode1.setText(getResources().getString(R.string.resend));

                });
        mCompositeDisposable1.add(flowable1.subscribe());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            unRegister(mCompositeDisposable);
            mCompositeDisposable = null;
        }
        if (mCompositeDisposable1 != null) {
            unRegister(mCompositeDisposable1);
            mCompositeDisposable1 = null;
        }
    }

    /**
     * Disposes each non-null argument that is not yet disposed; a null or empty array returns
     * right away.
     */
    public void unRegister(Disposable... disposables) {
        if (disposables == null || disposables.length == 0) return;
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    @Override
    public void onBindEmailPhoneSuccess() {
        if (dialogBind != null) {
            dialogBind.dismiss();
        }
        getBindPhoneNumOrEmailNum();
    }


}

/*
 * Asks the user to confirm an account deletion, then has CancellationPresent carry it out. The
 * presenter is registered as a lifecycle observer, comes back through setPresent and answers in
 * onCancellationSuccess. That callback clears local state in a fixed order: first the matching
 * saved accounts, then the logged-in state, then the jump to the login screen.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.util.ArrayMap;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntityDao;
import cn.tellazo.yankercare.activity.personalcenter.contract.CancellationContract;
import cn.tellazo.yankercare.activity.personalcenter.present.CancellationPresent;
import cn.tellazo.yankercare.databinding.ActivityCancelationBinding;
import cn.tellazo.yankercare.databinding.SublayoutTitleBarBinding;

import java.util.Map;

/**
 * 注销账号: after a confirmation the account and its data are deleted on the server, the user is
 * logged out, its saved local account is removed and the login screen opens.
 */
public class CancelationActivity extends YCBaseActivity implements CancellationContract.View {

    /**
     * Filled only through setPresent, and the confirm action dereferences it, so it has to be set
     * before the delete button is used.
     */
    private CancellationPresent mCancellationPresent;
    /**
     * Used as the request parameters. Nothing in this class adds an entry, so the cancellation
     * request goes out with an empty map.
     */
    private Map<String, Object> mParams = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new CancellationPresent(this));
        ActivityCancelationBinding binding = ActivityCancelationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SublayoutTitleBarBinding titleBar = SublayoutTitleBarBinding.bind(findViewById(R.id.titleBar));
        titleBar.title.setText(getString(R.string.cancelAccount));
        titleBar.titleBackBtn.setOnClickListener(v -> onBackPressed());

        // The request is made only from the dialog's confirm action; cancelling the dialog sends
        // nothing.
        binding.writeOffBtn.setOnClickListener(v -> AlertDialogUtils.showCommonConfirmAndCancelDialog(this,
                getString(R.string.sureCancelAccount), () -> mCancellationPresent.callCancellation(mParams)));
    }

    @Override
    public void onCancellationSuccess() {
        LocalAccountEntityDao accounts = DbController.getInstance(this).getDaoSession().getLocalAccountEntityDao();
        // Deletes, in one greenDAO transaction, every saved account whose Uuid equals the current
        // uid as text; uid 1024, for example, matches Uuid "1024". This runs before setUserLogout,
        // so it uses the uid of the account being removed.
        accounts.deleteInTx(accounts.queryBuilder().where(LocalAccountEntityDao.Properties.Uuid.eq(String.valueOf(DKUserManager.getUserInfo().getUid()))).list());
        YankerCareApplication.setUserLogout();
        jumpActivity(LoginActivity.class, true);
    }

    @Override
    public void setPresent(BasePresent present) {
        mCancellationPresent = (CancellationPresent) present;
    }
}

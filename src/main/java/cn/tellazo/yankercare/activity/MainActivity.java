package cn.tellazo.yankercare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.norvelix.android.base.adapter.BaseFragmentAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.databinding.ActivityMainBinding;
import cn.tellazo.yankercare.eventbusmodel.ShowMenuEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;

/**
 * Home screen: four tabs over a pager and the "my" menu in a drawer.
 */
public class MainActivity extends YCBaseActivity {
    private ActivityMainBinding binding;
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));

        tabs = new View[]{binding.tab1, binding.tab2, binding.tab3, binding.tab4};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);

        binding.loginBtn.setOnClickListener(v -> jumpActivity(LoginActivity.class, false));
        binding.currentVersion.setText(getVersionName());
        updateUserInfo();
    }

    private void selectTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The drawer's user block: name and avatar when logged in, the login button otherwise. */
    private void updateUserInfo() {
        boolean logined = YankerCareApplication.isUserLogin();
        binding.loginBtn.setVisibility(logined ? View.GONE : View.VISIBLE);
        binding.name.setVisibility(logined ? View.VISIBLE : View.GONE);
        if (logined) {
            UserInfoEntity user = DKUserManager.getUserInfo();
            binding.name.setText(user.getNickname());
        } else {
            binding.headPic.setImageResource(R.mipmap.ic_default_avart);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogined(UserLoginedEvent event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMenu(ShowMenuEvent event) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    // The tabs pass finish=true for screens that need a login; the home screen stays open.
    @Override
    public void jumpActivity(Class<? extends Activity> cls, boolean finish) {
        super.jumpActivity(cls, false);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, int flag, boolean finish) {
        super.jumpActivity(cls, flag, false);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, Bundle bundle, boolean finish) {
        super.jumpActivity(cls, bundle, false);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, Bundle bundle, int flag, boolean finish) {
        super.jumpActivity(cls, bundle, flag, false);
    }

    @Override
    public void jumpActivity(Intent intent, boolean finish) {
        super.jumpActivity(intent, false);
    }
}

/*
 * Lets the user pick one of three language codes: "zh", "en" or "es". Each click stores the code
 * through LocalStore, refreshes the marks on the three rows and posts a ChangeAppLanguageEvent on
 * the default EventBus for any subscribers.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.databinding.ActivityLanguageSettingBinding;
import cn.tellazo.yankercare.databinding.SublayoutTitleBarBinding;
import cn.tellazo.yankercare.eventbusmodel.ChangeAppLanguageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 语言设置: Chinese, English or Spanish. The choice is stored at once and sent to the server with
 * every later request; the current one is highlighted.
 */
public class LanguageSettingActivity extends YCBaseActivity {

    private ActivityLanguageSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SublayoutTitleBarBinding titleBar = SublayoutTitleBarBinding.bind(findViewById(R.id.titleBar));
        titleBar.title.setText(getString(R.string.language));
        titleBar.titleBackBtn.setOnClickListener(v -> onBackPressed());

        binding.chineseFrame.setOnClickListener(v -> setLanguage("zh"));
        binding.englishFrame.setOnClickListener(v -> setLanguage("en"));
        binding.spanishFrame.setOnClickListener(v -> setLanguage("es"));
        updateStatus();
    }

    private void setLanguage(String language) {
        // The code is stored before updateStatus runs, because updateStatus reads the stored value
        // back instead of using this argument.
        LocalStore.setAppLanguage(language);
        updateStatus();
        EventBus.getDefault().post(new ChangeAppLanguageEvent());
    }

    private void updateStatus() {
        // If the stored name matches none of the three codes, no row is marked.
        String language = LocalStore.getAppLanguageName();
        setStatus(binding.chineseStatus, language.equals("zh"));
        setStatus(binding.englishStatus, language.equals("en"));
        setStatus(binding.spanishStatus, language.equals("es"));
    }

    /**
     * A selected row turns orange and the others use color_333333, so exactly one row stands out
     * when the stored code matches.
     */
    private void setStatus(TextView status, boolean selected) {
        status.setSelected(selected);
        status.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_orange : R.color.color_333333));
    }
}

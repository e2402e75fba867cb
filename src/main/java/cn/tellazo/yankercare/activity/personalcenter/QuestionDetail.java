/*
 * The title bar shows a fixed title; the question's name goes in a TextView and its HTML content
 * in a WebView.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.personalcenter.entity.CommonQuestionEntity;
import cn.tellazo.yankercare.databinding.ActivityQuestionDetailBinding;
import cn.tellazo.yankercare.databinding.SublayoutTitleBarBinding;

/**
 * One common question with its answer; started with the question as the Serializable extra
 * "bean".
 */
public class QuestionDetail extends YCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQuestionDetailBinding binding = ActivityQuestionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SublayoutTitleBarBinding titleBar = SublayoutTitleBarBinding.bind(findViewById(R.id.titleBar));
        titleBar.title.setText(getString(R.string.commonQuestion));
        titleBar.titleBackBtn.setOnClickListener(v -> onBackPressed());

        // The extra is required; without it, bean is null and the next line throws.
        CommonQuestionEntity bean = (CommonQuestionEntity) getIntent().getSerializableExtra("bean");
        binding.tvTitle.setText(bean.getName());
        // The HTML is loaded with a null base URL and UTF-8 encoding, so relative links and images
        // in the content have no base to resolve against.
        binding.wbView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }
}

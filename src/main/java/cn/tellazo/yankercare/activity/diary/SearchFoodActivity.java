package cn.tellazo.yankercare.activity.diary;

import android.content.Intent;
import android.os.Bundle;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.databinding.ActivitySearchFoodBinding;

/**
 * Edits the search word of AddFoodActivity. Opened with the current word as "name"; search hands
 * the typed word back as "name", and back leaves the word as it was.
 */
public class SearchFoodActivity extends YCBaseActivity {
    private ActivitySearchFoodBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebarFrame.title.setText(R.string.searchFood);
        // Back finishes without setResult, so the caller gets RESULT_CANCELED and keeps its word.
        binding.titlebarFrame.titleBackBtn.setOnClickListener(v -> finish());

        binding.input.setText(getIntent().getStringExtra("name"));
        binding.search.setOnClickListener(v -> search());
    }

    private void search() {
        Intent intent = new Intent();
        // The word is trimmed, and an empty word is still returned with RESULT_OK.
        intent.putExtra("name", binding.input.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}

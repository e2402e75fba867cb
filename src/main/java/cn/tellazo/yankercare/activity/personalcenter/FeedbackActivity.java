/*
 * Collects feedback text and optional pictures and submits them through FeedbackParent. Both
 * presenters are registered as lifecycle observers and handed back through one setPresent, which
 * tells them apart by type. Picked pictures arrive in picHasToken and are appended to mPics, the
 * list the grid adapter shows. On submit, their files are uploaded with CosUploadUtil, and only
 * after the keys come back are content and images sent together. A successful reply shows the
 * server's message and closes the screen.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.tellazo.base.cos.CosUploadUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCTakePhotoBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.QiniuContract;
import cn.tellazo.yankercare.activity.login.entity.QiniuEntity;
import cn.tellazo.yankercare.activity.login.present.QiniuPresent;
import cn.tellazo.yankercare.activity.personalcenter.contract.FeedbackContract;
import cn.tellazo.yankercare.activity.personalcenter.present.FeedbackParent;
import cn.tellazo.yankercare.adapter.GridImageAdapter;
import cn.tellazo.yankercare.databinding.ActivityFeedbackBinding;
import cn.tellazo.yankercare.databinding.SublayoutTitleBarBinding;
import cn.tellazo.yankercare.eventbusmodel.PicNumChangedEvent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈: a description of up to MAX_WORDS characters and up to MAX_PICS pictures. The pictures
 * are uploaded first (with a token fetched when the screen opens) and their keys sent with the
 * text as "images", comma-separated.
 */
public class FeedbackActivity extends YCTakePhotoBaseActivity implements FeedbackContract.View, QiniuContract.View {
    private static final int MAX_WORDS = 200;
    /**
     * Also used as the grid's column count.
     */
    private static final int MAX_PICS = 4;

    private ActivityFeedbackBinding binding;
    private FeedbackParent mFeedbackParent;
    private QiniuPresent mQiniuPresent;
    private GridImageAdapter mAdapter;
    /**
     * The pictures picked so far. The adapter is given this list, and picHasToken appends to it.
     */
    private List<LocalMedia> mPics = new ArrayList<>();
    /**
     * Reused on every submit and cleared first, so an "images" value from an earlier attempt is
     * not sent with a later text-only submit.
     */
    private Map<String, Object> mParams = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new FeedbackParent(this));
        getLifecycle().addObserver(new QiniuPresent(this));
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SublayoutTitleBarBinding titleBar = SublayoutTitleBarBinding.bind(findViewById(R.id.titleBar));
        titleBar.title.setText(getString(R.string.feedback));
        titleBar.titleBackBtn.setOnClickListener(v -> onBackPressed());

        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORDS)});
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is already capped by the LengthFilter; 57 characters, for example, show as
                // "57/200".
                binding.wordsNum.setText(s.length() + "/" + MAX_WORDS);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sets the counter before any typing, because the watcher fires only on changes.
        binding.wordsNum.setText("0/" + MAX_WORDS);

        // The second dialog action caps the pick at the free slots, MAX_PICS - mPics.size(), which
        // is 3 when one picture is already chosen. The count is computed each time the action
        // runs, not when the adapter is built.
        mAdapter = new GridImageAdapter(this, () -> AlertDialogUtils.showPicChoseDialog(this,
                () -> takePic(new TakePhotoConfig(true, false, 1, 1, MAX_PICS, true, false), getString(R.string.str_feedback_img)),
                () -> takePic(new TakePhotoConfig(false, false, MAX_PICS - mPics.size(), 1, MAX_PICS, false, false), getString(R.string.str_feedback_img))));
        mAdapter.setSelectMax(MAX_PICS);
        mAdapter.setAddPicRes(R.drawable.feedback_add_pic);
        mAdapter.setList(mPics);
        binding.listView.setLayoutManager(new GridLayoutManager(this, MAX_PICS));
        binding.listView.setAdapter(mAdapter);
        updatePicNum();

        binding.serviceBtn.setOnClickListener(v -> AlertDialogUtils.showCallServiceDialog(this));
        binding.submit.setOnClickListener(v -> submit());

        // mQiniuPresent must already have been handed over through setPresent at this point for
        // this call to reach the presenter.
        mQiniuPresent.getQiniuToken();
    }

    @Override
    protected void picHasToken() {
        // Appends the pictures just picked (mSelectList from the base class) to those already
        // held, then redraws the grid and the counter.
        mPics.addAll(mSelectList);
        mAdapter.setList(mPics);
        mAdapter.notifyDataSetChanged();
        updatePicNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicNumChangedEvent(PicNumChangedEvent event) {
        updatePicNum();
    }

    private void updatePicNum() {
        binding.picNum.setText(mPics.size() + "/" + MAX_PICS);
    }

    private void submit() {
        // Trimmed, so input of only spaces counts as empty and is rejected with a toast.
        String content = binding.input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.feedback_empty);
            return;
        }
        mParams.clear();
        mParams.put("content", content);
        if (mPics.isEmpty()) {
            mFeedbackParent.getFeedbackProblem(mParams);
            return;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mPics) {
            // Uploads the compressed file when there is one, and otherwise the picture's available
            // path.
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getAvailablePath());
        }
        showLoadingDialog();
        CosUploadUtil.getInstance().uploadPicture(this, paths, new CosUploadUtil.ImageUpReturnListener() {
            @Override
            public void uploadSuccess(List<String> keys) {
                dismissLoadingDialog();
                // Keys are joined in the order returned; ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                mParams.put("images", TextUtils.join(",", keys));
                mFeedbackParent.getFeedbackProblem(mParams);
            }

            @Override
            public void uploadError() {
                // Only the loading dialog is closed and nothing is sent. mParams keeps the content
                // until the next submit clears it.
                dismissLoadingDialog();
            }

            @Override
            public void uploadProgress(double progress) {

            }
        });
    }

    @Override
    public void onFeedbackSuccess(String success) {
        ToastUtils.show(success);
        finish();
    }

    @Override
    public void onQiniuTokenSuccess(QiniuEntity qiniuEntity) {

    }

    @Override
    public void onCommonRichSuccess(String content) {

    }

    @Override
    public void onBaseInfoSuccess(String content) {

    }

    @Override
    public void setPresent(BasePresent present) {
        // Both contracts share this one setPresent, so the presenter's type decides which field it
        // fills; any other type is ignored.
        if (present instanceof FeedbackParent) {
            mFeedbackParent = (FeedbackParent) present;
        } else if (present instanceof QiniuPresent) {
            mQiniuPresent = (QiniuPresent) present;
        }
    }
}

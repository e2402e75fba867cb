/*
 * Launches the PictureSelector library either straight into the camera or into a styled gallery
 * picker, and delivers the chosen media to the caller's OnResultCallbackListener. Both paths share
 * the language lookup, sandbox file engine, image compress engine and the two permission listener
 * classes at the bottom. The description listener adds a tagged explanation TextView to the picker
 * fragment's root while a permission request is shown, and removes it by that tag on dismiss. The
 * denied listener shows a RemindDialog whose button leads to the app settings screen.
 */
package cn.tellazo.yankercare.Utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.tellazo.yankercare.R;

import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.io.File;

public class PickiFileUtils {
    /**
     * Links the view added in addPermissionDescription to the lookup in
     * removePermissionDescription; both must use this same value.
     */
    private final static String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";

    /**
     * Forwards every argument unchanged to showDialogCamera.
     */
    public static void takeCamera(Context context, String permissionText, OnResultCallbackListener onResultCallbackListener) {
        showDialogCamera(context,permissionText,onResultCallbackListener);
    }

    /**
     * 调用相机
     */
    public static void showDialogCamera(Context activity, String permissionText, OnResultCallbackListener onResultCallbackListener) {
            // Opens the camera for images only, with no selector style or image engine, unlike
            // picDialog; permissionText becomes the body of the explanation view shown during the
            // permission request.
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .setLanguage(getLanguage())
                    .setSandboxFileEngine(new MeSandboxFileEngine())
                    .setCompressEngine(new ImageFileCompressEngine())
                    .setPermissionDescriptionListener(new MeOnPermissionDescriptionListener(activity, permissionText))
                    .setPermissionDeniedListener(new MeOnPermissionDeniedListener(activity))
                    .forResult(onResultCallbackListener);

    }

    /**
     * Forwards unchanged to picDialog; chooseModel goes to openGallery as the media-type choice
     * and maxSelectNum caps how many items can be picked.
     */
    public static void getFile(Context context, String permissionText, int chooseModel, boolean isSingleMode, int maxSelectNum, OnResultCallbackListener onResultCallbackListener) {
        picDialog(context, permissionText, chooseModel, isSingleMode, maxSelectNum, onResultCallbackListener);
    }

    /**
     * isSingleMode picks between SINGLE and MULTIPLE selection mode, and with
     * isDirectReturnSingle(false) a single pick is not returned directly. Glide loads the
     * thumbnails, and the permission listeners are the same classes the camera path uses.
     */
    public static void picDialog(Context context, String permissionText, int chooseModel, boolean isSingleMode,int maxSelectNum, OnResultCallbackListener onResultCallbackListener) {
        PictureSelector.create(context)
                .openGallery(chooseModel)
                .setSelectorUIStyle(weiXInStyle(context))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .isPreviewFullScreenMode(true)
                .isAutoVideoPlay(false)
                .isLoopAutoVideoPlay(false)
                .isUseSystemVideoPlayer(false)
                .isPageSyncAlbumCount(true)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        // Gives the same answer, false, for every LocalMedia the query passes in,
                        // so no item is treated differently by this listener.
                        return false;
                    }
                })
                .setPermissionDescriptionListener(new MeOnPermissionDescriptionListener(context, permissionText))
                .setPermissionDeniedListener(new MeOnPermissionDeniedListener(context))
                .setInjectLayoutResourceListener(null)
                .setSelectionMode(isSingleMode ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setCompressEngine(new ImageFileCompressEngine())
                .setLanguage(getLanguage())
                .isDisplayTimeAxis(true)
                .isOnlyObtainSandboxDir(false)
                .isPageStrategy(true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum)
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .isGif(false)
                .forResult(onResultCallbackListener);
    }

    /**
     * Returns the Thumbnail subfolder of the app's external files directory with a trailing
     * separator, creating it on first use. getExternalFilesDir can return null when shared storage
     * is unavailable, and getAbsolutePath then throws NullPointerException.
     */
    private static String getVideoThumbnailDir(Context activity) {
        File externalFilesDir = activity.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Thumbnail");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // For a files directory of /x/files this gives /x/files/Thumbnail/, so a file name can be
        // appended directly.
        return customFile.getAbsolutePath() + File.separator;
    }





    /**
     * Builds the style used only by picDialog from three parts: the main grid and selection style,
     * the top title bar and the bottom preview bar. Colours are resolved through ContextCompat
     * against the given context.
     */
    private static PictureSelectorStyle weiXInStyle(Context activity) {
        // 相册主题
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        selectMainStyle.setSelectNormalTextSize(DensityUtils.sp2px(activity, 4));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(activity, 52));
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(activity, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        // Paired with the SelectNormal setters above: those style the complete button in its
        // normal state, these in its selected state.
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextSize(DensityUtils.sp2px(activity, 4));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(activity, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleTextSize(DensityUtils.sp2px(activity, 5));
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        // 底部NavBar 风格
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(activity, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(activity, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    /**
     * 获取使用语言（相册选择器的语言编号）
     */
    private static int getLanguage() {
        // Maps the stored app language to the picker's numeric language code: "en" gives 2, "es"
        // gives 8, any other value gives 0. A null name would make the String switch throw
        // NullPointerException.
        String languageName = LocalStore.getAppLanguageName();
        int language;
        switch (languageName) {
            case "en":
                language = 2;
                break;
            case "es":
                language = 8;
                break;
            default:
                language = 0;
                break;
        }
        return language;
    }

    /**
     * 获取权限文案
     *
     * @param context           上下文
     * @param isHasPermissionUI 是有悬浮 UI
     */
    private static void addPermissionDescription(Context context, boolean isHasPermissionUI, String content, ViewGroup container, String[] permissionArray) {
        // The title depends only on permissionArray[0]: the camera permission selects camera_4,
        // RECORD_AUDIO clears both title and content, and anything else selects camera_5. An empty
        // permissionArray throws ArrayIndexOutOfBoundsException. margin (10dp) pads the sides and
        // padding (15dp) the top and bottom.
        int margin = DensityUtil.dip2px(container.getContext(), 10);
        int padding = DensityUtil.dip2px(container.getContext(), 15);
        MediumBoldTextView textView = new MediumBoldTextView(container.getContext());
        textView.setTag(TAG_EXPLAIN_VIEW);
        textView.setTextSize(18);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(margin, padding, margin, padding);
        String mainTitle;
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            mainTitle = context.getString(R.string.camera_4);
        } else {
            if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
                // For audio the view is still added but with empty text, and index becomes 0, so
                // both spans below cover nothing.
                mainTitle = "";
                content="";
            } else {
                mainTitle = context.getString(R.string.camera_5);
            }
        }
        // The title is placed on its own line before the content. The 16dp size and #333333 colour spans cover
        // the first mainTitle.length() characters, which is the title itself.
        int index = 0 + mainTitle.length();
        // With an empty title the text is just the content, so no newline leads it. Example: title
        // "T" and content "C" give "T\nC" with index 1.
        SpannableStringBuilder ssb = new SpannableStringBuilder(TextUtils.isEmpty(mainTitle) ? content : mainTitle + "\n" + content);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(container.getContext(), 16)), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF333333), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
        textView.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.ps_demo_permission_desc_bg));
        // The only caller in this class passes false, so the ConstraintLayout branch is the one
        // that runs.
        if (isHasPermissionUI) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.getStatusBarHeight(container.getContext());
            params.leftMargin = margin;
            params.rightMargin = margin;
            container.addView(textView, params);
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The constraints anchor the view under title_bar and to the parent's left. A
            // FrameLayout ignores constraint fields but keeps margins, so there the status bar
            // height plus 100 pixels is what positions it.
            params.topToBottom = R.id.title_bar;
            if (container instanceof FrameLayout) {
                params.topMargin = DensityUtil.getStatusBarHeight(container.getContext()) + 100;

            } else {
                params.topMargin = 0;
            }
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = margin;
            params.rightMargin = margin;
            container.addView(textView, params);

        }
    }

    /**
     * 删除权限文案
     */
    private static void removePermissionDescription(ViewGroup container) {
        // removeView only detaches direct children, which the view added by
        // addPermissionDescription is.
        View removeView = container.findViewWithTag(TAG_EXPLAIN_VIEW);
        container.removeView(removeView);
    }

    /**
     * 自定义权限说明
     */
    private static class MeOnPermissionDescriptionListener implements OnPermissionDescriptionListener {

        /**
         * Body text for the explanation view; addPermissionDescription blanks it for RECORD_AUDIO.
         */
        private String permissionContent;
        private Context mContext;

        public MeOnPermissionDescriptionListener(Context activity, String permissionText) {
            this.mContext = activity;
            this.permissionContent = permissionText;
        }

        @Override
        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
            // requireView throws IllegalStateException if the fragment has no view yet. A root
            // that is not a ViewGroup gets no explanation.
            View rootView = fragment.requireView();
            if (rootView instanceof ViewGroup) {
                addPermissionDescription(mContext, false, permissionContent, (ViewGroup) rootView, permissionArray);
            }
        }

        @Override
        public void onDismiss(Fragment fragment) {
            // Casts the root to ViewGroup, throwing ClassCastException otherwise, and removes the
            // tagged view.
            removePermissionDescription((ViewGroup) fragment.requireView());
        }
    }

    /**
     * 自定义权限拒绝提示
     */
    private static class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {

        /**
         * Resolves the message and button strings; the dialog itself is built with the fragment's
         * context.
         */
        private final Context mContext;

        public  MeOnPermissionDeniedListener(Context activity) {
            this.mContext = activity;
        }

        @Override
        public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
            // Same permission order as addPermissionDescription: camera gives camera_1,
            // RECORD_AUDIO camera_2, anything else camera_3.
            String showContent;
            if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
                showContent = mContext.getString(R.string.camera_1);
            } else {
                if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
                    showContent = mContext.getString(R.string.camera_2);
                } else {
                    showContent = mContext.getString(R.string.camera_3);
                }
            }
            RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), showContent);
            dialog.setButtonText(mContext.getString(R.string.str_open_permission_setting));
            dialog.setButtonTextColor(0xFF7D7DFF);
            dialog.setContentTextColor(0xFF333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the app settings screen with the requestCode the picker handed to
                    // onDenied, then closes the dialog.
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}

/*
 * Base class for screens that take a photo or pick images from the gallery. Each successful result
 * is stored in mSelectList, and then the subclass's picHasToken hook is called. takePic chooses
 * between camera and gallery with istakePhotoType and also reads isSingle and maxNum from the
 * config. A cancelled pick leaves mSelectList as it was and does not call the hook.
 */
package cn.tellazo.yankercare.activity;

import android.util.Log;

import cn.tellazo.yankercare.Utils.PickiFileUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public abstract class YCTakePhotoBaseActivity extends YCBaseActivity {
    /**
     * Options for one pick; the constructor takes single after picNumPerRow, not in the order the
     * fields are declared.
     */
    public static class TakePhotoConfig {
        public boolean istakePhotoType;
        public boolean canTakePhoto;
        public int maxNum;
        public boolean isSingle;
        public int minNum;
        public int picNumPerRow;
        public boolean canCrop;

        public TakePhotoConfig(boolean takePhotoType, boolean canTakePhoto, int maxNum, int minNum, int picNumPerRow, boolean single, boolean canCrop) {
            this.istakePhotoType = takePhotoType;
            this.canTakePhoto = canTakePhoto;
            this.maxNum = maxNum;
            this.minNum = minNum;
            this.picNumPerRow = picNumPerRow;
            this.isSingle = single;
            this.canCrop = canCrop;
        }
    }


    /**
     * Each successful pick replaces this list instead of adding to it, and subclasses read it
     * inside picHasToken.
     */
    protected List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * istakePhotoType 为 true 时拍照，否则从相册选图
     */
    protected void takePic(TakePhotoConfig config, String path) {
        if (config.istakePhotoType) {
            PickiFileUtils.takeCamera(this, path, new OnResultCallbackListener() {
                @Override
                public void onResult(ArrayList result) {
                    Log.i("TakePhoto", "===" + new Gson().toJson(result));
                    // The result list replaces mSelectList before the hook runs, so picHasToken
                    // sees the new selection.
                    mSelectList = result;
                    picHasToken();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // isSingle and maxNum limit the gallery picker, and path is passed through to
            // PickiFileUtils unchanged.
            PickiFileUtils.getFile(this, path, SelectMimeType.ofImage(), config.isSingle, config.maxNum, new OnResultCallbackListener() {
                @Override
                public void onResult(ArrayList result) {
                    Log.i("TakePhoto", "===" + new Gson().toJson(result));
                    mSelectList = result;
                    picHasToken();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


    /**
     * Called after each successful camera shot or gallery pick, once mSelectList holds the result.
     */
    protected abstract void picHasToken();

}

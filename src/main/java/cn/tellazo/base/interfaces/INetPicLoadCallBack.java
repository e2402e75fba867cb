/*
 * Reports an image load: the decoded Bitmap on success, only the view and URI on failure.
 */
package cn.tellazo.base.interfaces;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface INetPicLoadCallBack {
    void onLoadCompleted(ImageView view, String uri, Bitmap bitmap);

    void onLoadFailed(ImageView view, String uri);
}

/*
 * Loads a URL into an ImageView, optionally reporting the result to a callback, or shows a local
 * path.
 */
package cn.tellazo.base.interfaces;

import android.widget.ImageView;

public interface INetPicInterface {
    void display(ImageView imageView, String url);

    void display(ImageView imageView, String url,INetPicLoadCallBack callBack);

    void displayLocalPic(ImageView imageView, String path);
}

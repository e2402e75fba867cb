/*
 * Declares the image loading contract that ImageManager calls and GlideCall implements. It covers
 * disk cache size and clearing, memory trimming, and overloads that load a URL, file, resource id
 * or Uri as a still image or a GIF into a generic target, with or without explicit placeholder and
 * error resources.
 */
package cn.tellazo.base.net.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public interface ImageCall {
    /**
     * get disk cache size
     */
    long getDiskCacheSize();

    /**
     * clear disk cache
     */
    void clearDiskCacheSize();

    /**
     * GlideCall forwards this to Glide, which requires the main thread.
     */
    void clearMemory();

    /**
     * In GlideCall, level is forwarded unchanged to Glide's trimMemory.
     */
    void trimMemory(int level);

    /* load image */

    <T> void load(Context source, String url, T target);

    <T> void load(Context source, File file, T target);

    <T> void load(Context source, int resId, T target);

    <T> void load(Context source, Uri uri, T target);

    <T> void loadRadius(Context source, String url, T target, int radius, int placeholderRes, int errorRes);

    <T> void load(Context source, String url, T target, int placeholderRes, int errorRes);

    <T> void load(Context source, File file, T target, int placeholderRes, int errorRes);

    <T> void load(Context source, int resId, T target, int placeholderRes, int errorRes);

    <T> void load(Context source, Uri uri, T target, int placeholderRes, int errorRes);

    /* load gif */

    <T> void loadGif(Context source, String url, T target);

    <T> void loadGif(Context source, File file, T target);

    <T> void loadGif(Context source, int resId, T target);

    <T> void loadGif(Context source, Uri uri, T target);

    <T> void loadGif(Context source, String url, T target, int placeholderRes, int errorRes);

    <T> void loadGif(Context source, File file, T target, int placeholderRes, int errorRes);

    <T> void loadGif(Context source, int resId, T target, int placeholderRes, int errorRes);

    <T> void loadGif(Context source, Uri uri, T target, int placeholderRes, int errorRes);

    /* load with staggered */

    void loadWithStaggered(Context source, String url, ImageView imageView);

    /**
     * In GlideCall, the staggered variants also set the view's height to match the loaded image's
     * aspect ratio.
     */
    void loadWithStaggered(Context source, String url, ImageView imageView, int placeholderRes, int errorRes);

}

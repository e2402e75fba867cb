/*
 * Gives the process one shared entry point for image loading: each load turns its source object
 * into a context and forwards to a fixed GlideCall. When no context can be found, the call does
 * nothing. Sources may be of any type, but only activities and attached fragments yield a context;
 * an Application, a detached fragment, a View, any other Context or null makes the load a silent
 * no-op. Cache and memory calls pass straight through without that check.
 */
package cn.tellazo.base.net.image;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public class ImageManager {

    /**
     * volatile is needed for the double-checked locking in get(), so another thread never sees a
     * reference to a partly constructed instance.
     */
    private static volatile ImageManager mInstance;

    private ImageCall mImageCall;

    private ImageManager() {
        // The backend is chosen here and has no setter, so every call goes to Glide.
        mImageCall = new GlideCall();
    }

    public static ImageManager get() {
        // The unlocked first check keeps the usual path free of locking. The second check inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (ImageManager.class) {
                if (mInstance == null) {
                    mInstance = new ImageManager();
                }
            }
        }
        return mInstance;
    }

    public long getDiskCacheSize() {
        return mImageCall.getDiskCacheSize();
    }

    public void clearDiskCacheSize() {
        mImageCall.clearDiskCacheSize();
    }

    public void clearMemory() {
        mImageCall.clearMemory();
    }

    public void trimMemory(int level) {
        mImageCall.trimMemory(level);
    }

    /* load image */

    public <K, V> void load(K source, String url, V target) {
        // A null context means the source is unsupported or detached; the load is dropped and the
        // target is left untouched.
        Context context = getContext(source);
        if (context == null) return;
        // The short overloads leave the placeholder and error choice to the backend's defaults.
        mImageCall.load(context, url, target);
    }

    public <K, V> void load(K source, File file, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, file, target);
    }

    public <K, V> void load(K source, int resId, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, resId, target);
    }

    public <K, V> void load(K source, Uri uri, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, uri, target);
    }

    public <K, V> void load(K source, String url, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, url, target, placeholderRes, errorRes);
    }

    /**
     * radius is passed unchanged to GlideCall, which uses it as a pixel corner radius after a
     * center crop.
     */
    public <K, V> void loadRadius(K source, String url, V target, int radius, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadRadius(context, url, target, radius, placeholderRes, errorRes);
    }

    public <K, V> void load(K source, File file, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, file, target, placeholderRes, errorRes);
    }

    public <K, V> void load(K source, int resId, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, resId, target, placeholderRes, errorRes);
    }

    public <K, V> void load(K source, Uri uri, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.load(context, uri, target, placeholderRes, errorRes);
    }

    /* load gif */

    public <K, V> void loadGif(K source, String url, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, url, target);
    }

    public <K, V> void loadGif(K source, File file, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, file, target);
    }

    public <K, V> void loadGif(K source, int resId, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, resId, target);
    }

    public <K, V> void loadGif(K source, Uri uri, V target) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, uri, target);
    }

    public <K, V> void loadGif(K source, String url, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, url, target, placeholderRes, errorRes);
    }

    public <K, V> void loadGif(K source, File file, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, file, target, placeholderRes, errorRes);
    }

    public <K, V> void loadGif(K source, int resId, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, resId, target, placeholderRes, errorRes);
    }

    public <K, V> void loadGif(K source, Uri uri, V target, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadGif(context, uri, target, placeholderRes, errorRes);
    }

    /* load with staggered */

    public <T> void loadWithStaggered(T source, String imageUrl, ImageView imageView) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadWithStaggered(context, imageUrl, imageView);
    }

    /**
     * Unlike the other loads, the target is typed as ImageView because the backend resizes it.
     */
    public <T> void loadWithStaggered(T source, String imageUrl, ImageView imageView, int placeholderRes, int errorRes) {
        Context context = getContext(source);
        if (context == null) return;
        mImageCall.loadWithStaggered(context, imageUrl, imageView, placeholderRes, errorRes);
    }


    /**
     * Get the source's Activity
     */
    private <T> Context getContext(T source) {
        if (source == null) {
            return null;
        }
        // An Application is rejected here even though GlideCall would accept one, so
        // application-scoped loads through this manager never run.
        if (source instanceof Application) {
            return null;
        } else if (source instanceof FragmentActivity) {
            return (FragmentActivity) source;
        } else if (source instanceof Activity) {
            return (Activity) source;
        } else if (source instanceof Fragment) {
            // Both the platform and the AndroidX Fragment classes are handled; getActivity()
            // returns null while a fragment is detached, which cancels the load.
            return ((Fragment) source).getActivity();
        } else if (source instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) source).getActivity();
        }
        // Any other type, such as a Service or a View, gives null.
        return null;
    }
}

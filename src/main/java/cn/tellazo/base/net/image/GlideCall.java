/*
 * Implements ImageCall on top of Glide. Each load first checks that the context is still usable,
 * then builds a Glide request for a still bitmap or an animated GIF with shared placeholder, error
 * and disk cache options. The request goes to an ImageView or to a Glide Target. Short overloads
 * forward to the long ones with the instance's default resources, and a 0 passed for either
 * resource is also replaced by that default. Cache maintenance goes to the app-wide Glide instance
 * obtained from the application context.
 */
package cn.tellazo.base.net.image;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.tellazo.base.net.image.glide.GlideApp;
import cn.tellazo.base.net.image.glide.RmGlideModule;
import cn.tellazo.base.utils.FileUtils;
import cn.tellazo.yankercare.YankerCareApplication;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideCall implements ImageCall {

    /*Default Config */
    private int mPlaceHolder = 0;
    private int mErrorHolder = 0;
    /**
     * RESOURCE keeps only the decoded, transformed result on disk. A repeat load with the same
     * options skips decoding, but a different size or transform fetches the source again.
     */
    private DiskCacheStrategy mDefaultCacheStrategy = DiskCacheStrategy.RESOURCE;

    /**
     * set Default RequestOptions
     */
    private RequestOptions getRequestOptions(int placeHolder, int errorHolder) {
        // A 0 argument means "not given" and takes the instance default. The placeholder also
        // serves as the fallback shown for a null model.
        if (placeHolder == 0) placeHolder = mPlaceHolder;
        if (errorHolder == 0) errorHolder = mErrorHolder;
        return new RequestOptions().placeholder(placeHolder)
                .fallback(placeHolder)
                .error(errorHolder)
                .diskCacheStrategy(mDefaultCacheStrategy);
    }

    private RequestOptions getRequestOptionsRounded(int radius, int placeHolder, int errorHolder) {
        if (placeHolder == 0) placeHolder = mPlaceHolder;
        if (errorHolder == 0) errorHolder = mErrorHolder;
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds that
        // fill the target; radius is in pixels.
        return new RequestOptions().placeholder(placeHolder)
                .fallback(placeHolder)
                .error(errorHolder)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .diskCacheStrategy(mDefaultCacheStrategy);
    }

    @Override
    public long getDiskCacheSize() {
        // Reported as the total size of the directory RmGlideModule gives as Glide's disk cache
        // path.
        return FileUtils.getDirLength(RmGlideModule.getDiskCacheDirPath());
    }

    @Override
    public void clearDiskCacheSize() {
        // Glide requires clearDiskCache to run off the main thread; calling it on the UI thread
        // throws.
        GlideApp.get(YankerCareApplication.getContext()).clearDiskCache();
    }

    @Override
    public void clearMemory() {
        // Glide requires clearMemory to be called on the main thread.
        GlideApp.get(YankerCareApplication.getContext()).clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        // level is an Android ComponentCallbacks2 trim level, passed straight to Glide.
        GlideApp.get(YankerCareApplication.getContext()).trimMemory(level);
    }

    @Override
    public <T> void load(Context context, String url, T target) {
        // Forwards with the instance defaults; the other short overloads do the same for their own
        // source type.
        load(context, url, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void load(Context context, File file, T target) {
        load(context, file, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void load(Context context, int resId, T target) {
        load(context, resId, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void load(Context context, Uri uri, T target) {
        load(context, uri, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void loadRadius(Context context, String url, T target, int radius, int placeholderRes, int errorRes) {
        // Skips the request entirely when the context is null or belongs to a destroyed activity.
        if (!isCanLoadImg(context))
            return;
        // asBitmap decodes a GIF source as its first frame only.
        RequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
                .asBitmap()
                .load(url)
                .apply(getRequestOptionsRounded(radius, placeholderRes, errorRes));
        // Only ImageView and Glide Target are accepted. Any other target type means the built
        // request is never started and nothing is reported.
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void load(Context context, String url, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        // Same chain as loadRadius without the crop and rounding transform. The File, resource id
        // and Uri overloads below differ only in the model passed to load().
        RequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
                .asBitmap()
                .load(url)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void load(Context context, File file, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        RequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
                .asBitmap()
                .load(file)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void load(Context context, int resId, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        RequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
                .asBitmap()
                .load(resId)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void load(Context context, Uri uri, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        RequestBuilder<Bitmap> requestBuilder = GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void loadGif(Context context, String url, T target) {
        loadGif(context, url, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void loadGif(Context context, File file, T target) {
        loadGif(context, file, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void loadGif(Context context, int resId, T target) {
        loadGif(context, resId, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void loadGif(Context context, Uri uri, T target) {
        loadGif(context, uri, target, mPlaceHolder, mErrorHolder);
    }

    @Override
    public <T> void loadGif(Context context, String url, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        // asGif keeps the animation; a source that is not a GIF fails to decode, and the error
        // resource is shown.
        RequestBuilder<GifDrawable> requestBuilder = GlideApp.with(context)
                .asGif()
                .load(url)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void loadGif(Context context, File file, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        RequestBuilder<GifDrawable> requestBuilder = GlideApp.with(context)
                .asGif()
                .load(file)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void loadGif(Context context, int resId, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        RequestBuilder<GifDrawable> requestBuilder = GlideApp.with(context)
                .asGif()
                .load(resId)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public <T> void loadGif(Context context, Uri uri, T target, int placeholderRes, int errorRes) {
        if (!isCanLoadImg(context))
            return;
        RequestBuilder<GifDrawable> requestBuilder = GlideApp.with(context)
                .asGif()
                .load(uri)
                .apply(getRequestOptions(placeholderRes, errorRes));
        if (target instanceof ImageView) {
            requestBuilder.into((ImageView) target);
        } else if (target instanceof Target) {
            requestBuilder.into((Target) target);
        }
    }

    @Override
    public void loadWithStaggered(Context context, String imageUrl, ImageView imageView) {
        loadWithStaggered(context,imageUrl,imageView,mPlaceHolder,mErrorHolder);
    }

    @Override
    public void loadWithStaggered(Context context, String imageUrl, ImageView imageView, int placeHolder, int errorHolder) {
        if (!isCanLoadImg(context))
            return;
        GlideApp.with(context)
                .asBitmap()
                .fitCenter()
                .load(imageUrl)
                .apply(getRequestOptions(placeHolder, errorHolder))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Content width is the laid-out width minus horizontal padding. A view not
                        // yet measured gives 0, so its height becomes just its vertical padding.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        // Example: a 300 px view with 10 px side padding has vw 280. A 560x400
                        // bitmap then gives scale 0.5, vh 200, and a final height of 200 plus top
                        // and bottom padding.
                        float scale = (float) vw / (float) resource.getWidth();
                        int vh = Math.round(resource.getHeight() * scale);
                        params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still set the bitmap into the view after the
                        // height change.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, which shows the error
                        // resource.
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Glide must be attached Activity's Life Cycle
     */
    private boolean isCanLoadImg(Context context) {
        // Order matters: Application and Activity are both ContextWrapper subclasses, so they are
        // tested before the unwrapping branch. Otherwise an activity would be judged by its base
        // context and its destroyed state ignored.
        if (context == null) {
            return false;
        }
        if (context instanceof Application) {
            return true;
        } else if (context instanceof FragmentActivity) {
            return isCanLoadImg((FragmentActivity) context);
        } else if (context instanceof Activity) {
            return isCanLoadImg(((Activity) context));
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // Unwraps one layer and checks again, so a wrapper around an activity is judged by
            // that activity.
            return isCanLoadImg(baseContext);
        }
        // A context that is neither an activity nor a wrapper passes.
        return true;
    }

    private boolean isCanLoadImg(Activity activity) {
        if (activity == null) {
            return false;
        }
        // A destroyed activity is rejected because Glide refuses to start a load for one.
        return !activity.isDestroyed();
    }

    private boolean isCanLoadImg(FragmentActivity activity) {
        if (activity == null) {
            return false;
        }
        return !activity.isDestroyed();
    }

    private boolean isCanLoadImg(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        // A fragment passes only while it is attached to an activity.
        return fragment.getActivity() != null;
    }

    private boolean isCanLoadImg(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        return fragment.getActivity() != null;
    }
}

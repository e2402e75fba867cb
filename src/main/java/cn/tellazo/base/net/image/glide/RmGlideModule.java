package cn.tellazo.base.net.image.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import cn.tellazo.yankercare.YankerCareApplication;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp from it. Images are
 * cached on disk in the "glide_cache" folder of the app's cache directory.
 */
@GlideModule
public class RmGlideModule extends AppGlideModule {
    /**
     * Folder name inside getCacheDir(); getDiskCacheDirPath builds the same path, so both must
     * change together.
     */
    private static final String DISK_CACHE_DIR = "glide_cache";
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; past this cap Glide evicts the least recently used
     * entries.
     */
    private static final long DISK_CACHE_SIZE = 100 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_DIR, DISK_CACHE_SIZE));
    }

    /**
     * With false, Glide skips scanning the manifest for old-style modules, so only this module's
     * options apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    public static String getDiskCacheDirPath() {
        // Must match the directory InternalCacheDiskCacheFactory uses, so callers that size or
        // clear it reach Glide's files.
        return new File(YankerCareApplication.getContext().getCacheDir(), DISK_CACHE_DIR).getAbsolutePath();
    }
}

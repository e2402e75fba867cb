/*
 * Uploads local files to cloud object storage through one shared UploadManager, either one file at
 * a time via upload or as a batch via uploadPicture, which hands the list to
 * HnUploadListImageControl, which in turn calls upload for each file. The upload token is read
 * from SPUtils when a batch starts and kept in a field that every later upload uses. Listeners are
 * also held in fields, so results go to whichever listener the latest call stored. When the
 * yankercare.qiniuUpHost system property is set, the manager targets that host over plain HTTP and
 * keepLocal turns off the SDK's calls to its public hosts.
 */
package cn.tellazo.base.cos;

import android.content.Context;
import android.util.Log;

import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.DnsPrefetcher;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.custom.DnsCacheKey;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AndroidNetwork;
import com.qiniu.android.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class CosUploadUtil {

    /**
     * Built once in the constructor and reused for every put, so chunking, timeouts and zone are
     * fixed for the life of the singleton.
     */
    private UploadManager uploadManager;
    private UpStatusListener mListener;
    private ImageUpReturnListener mImageUpReturnListener;

    //上传用的 token，从本地缓存读取
    private String token ;

    /**
     * The setting yankercare.qiniuUpHost ("host:port", e.g. the stand-in in stubs/server) sends
     * uploads to that host over plain HTTP instead of the zone the SDK looks up.
     */
    private static final String UP_HOST = System.getProperty("yankercare.qiniuUpHost");


    /**
     * Files over the 1 MiB threshold go up in 512 KiB chunks, so a 3 MiB photo is sent as six
     * chunks, while smaller files go in a single request.
     */
    private CosUploadUtil() {
        //配置项
        Configuration.Builder builder = new Configuration.Builder().
                chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10)          // 链接超时，单位秒
                .dns(null)
                .useHttps(true)              // 是否使用https上传域名
                .responseTimeout(60); // 服务器响应超时，单位秒
        // UP_HOST is read once when the class loads, so setting the property later has no effect;
        // keepLocal(null) runs before the UploadManager is created so the prefetch flag is already
        // set when its constructor runs.
        if (UP_HOST != null) {
            builder.zone(new FixedZone(new String[]{UP_HOST})).useHttps(false);
            keepLocal(null);
        }
        Configuration config = builder.build();
        //重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
    }


    /**
     * The holder class is initialized only on the first call, and the JVM runs that initialization
     * once, so every caller shares one instance.
     */
    public static CosUploadUtil getInstance() {
        return COS_UPLOAD_UTIL.COS_UPLOAD_UTIL;
    }

    private static class COS_UPLOAD_UTIL {
        private static final CosUploadUtil COS_UPLOAD_UTIL = new CosUploadUtil();
    }


    /**
     * 批量上传图片方法
     * */
    public void uploadPicture(Context context, List<String> imagePaths, ImageUpReturnListener mImageUpReturnListener){
        // The callbacks below read this field rather than the parameter, so they reach the
        // listener stored by the most recent call.
        this.mImageUpReturnListener = mImageUpReturnListener;
        // Loaded before any file is sent; upload reads this field and not the cache, so it uses
        // whatever value the last batch loaded, or null if no batch has run.
        token = SPUtils.getInstance().getString("qiniu_token");
        HnUploadListImageControl.putImgs(imagePaths, new HnUploadListImageControl.UploadCallback() {
            @Override
            public void onSuccess(List<String> imagePaths) {
                // imagePaths holds the generated storage keys in upload order; get(0) has an
                // element because onSuccess fires only after at least one key has arrived.
                Log.i("headimg_123", imagePaths.get(0));
                CosUploadUtil.this.mImageUpReturnListener.uploadSuccess(imagePaths);
            }

            @Override
            public void uploadProgress(double progress) {
                CosUploadUtil.this.mImageUpReturnListener.uploadProgress(progress);
            }

            @Override
            public void onError(String msg) {
                // Shows the failure toast on every error and then notifies the listener; no
                // partial list of keys is passed on.
                ToastUtils.show(context.getString(R.string.upload_failed));
                CosUploadUtil.this.mImageUpReturnListener.uploadError();
            }

        });
    }


    /**
     * 上传方法
     */
    public void upload(final String filePath, final UpStatusListener listener) {

        mListener = listener;
        // The key is the file name plus a millisecond stamp, so uploading the same file twice
        // gives two distinct keys.
        final String cosPath = getFormatKey(filePath);
        // Marks this token's DNS entry as already fetched before the put, as described on
        // keepLocal.
        if (UP_HOST != null) {
            keepLocal(token);
        }
        //图片上传，异步操作
        uploadManager.put(filePath, cosPath, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //info内包含了上传结果的各种信息，重要的info.isOK()
                if (info.isOK()) {
                    // Reports the generated key rather than a full URL, with an empty extra object
                    // and type 1.
                    mListener.uploadSuccess(cosPath, "", 1);
                    Log.i("qiniu", "Upload Success");
                } else {
                    mListener.uploadError(1, "上传失败");
                    Log.i("qiniu", "Upload Fail");
                }

                Log.i("qiniu", key + ",\r\n " + info + ",\r\n ");
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniu", key + ": " + (100 * percent));
                // percent runs from 0 to 1 for each file; progress goes to the listener passed in
                // here, while completion goes through mListener.
                listener.uploadProgress(percent);
            }
        }, null));

    }

    /**
     * With an upload host set, the SDK's own calls to the public hosts are switched off: the
     * upload log, the DNS prefetch that a new UploadManager starts (token null) and the one a
     * put starts for a token it has not seen.
     */
    @SuppressWarnings("unchecked")
    private static void keepLocal(String token) {
        // Stops the SDK from recording and sending its upload log, and points its pre-query host
        // at the configured host.
        Config.isRecord = false;
        Config.isUpload = false;
        Config.preQueryHost = UP_HOST;
        try {
            // A null token means the call comes from the constructor, so this sets the static flag
            // for the prefetch a new UploadManager starts and it is treated as already done.
            if (token == null) {
                Field prefetch = UploadManager.class.getDeclaredField("atomicLocalPrefetch");
                prefetch.setAccessible(true);
                ((AtomicBoolean) prefetch.get(null)).set(true);
            } else {
                // For a put, the static cache key is replaced with one built from the current
                // time, this device's IP and the token's key-and-scope, so the token counts as
                // already seen.
                Field cacheKey = DnsPrefetcher.class.getDeclaredField("mDnsCacheKey");
                cacheKey.setAccessible(true);
                ((AtomicReference<Object>) cacheKey.get(null)).set(new DnsCacheKey(String.valueOf(System.currentTimeMillis()),
                        AndroidNetwork.getHostIP(), StringUtils.getAkAndScope(token)));
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an unchecked error; thrown from the constructor, it
            // surfaces as a failed class initialization on the first getInstance call.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 格式话文件名称
     */
    private String getFormatKey(String path) {
        //key值的获取，截取上次 “/”的最后字符串
        String key = path.substring(path.lastIndexOf("/") + 1);
        String newKey = "";
        // For example '/sdcard/DCIM/photo.jpg' gives 'photo.jpg', which splits into 'photo' and
        // 'jpg' and becomes 'photo_' plus the current millis plus '.jpg'; a name with no dot is
        // returned unchanged.
        String[] split = key.split("\\.");
        if (split.length > 1) {
            newKey = split[0] + "_" + System.currentTimeMillis() + "." + split[1];
        } else {
            newKey = key;
        }
        return newKey;
    }

    /**
     * Batch-level results for uploadPicture: one success call with all keys, the progress of the
     * file currently uploading, and an error with no details.
     */
    public interface ImageUpReturnListener {
        void uploadSuccess(List<String> imagePaths);

        void uploadError();

        void uploadProgress(double progress);
    }

    /**
     * Per-file results from upload: success carries the generated key, error carries code 1 and a
     * message, and progress carries a fraction from 0 to 1.
     */
    public interface UpStatusListener {
        void uploadSuccess(String url, Object object, int i);
        void uploadError(int i, String msg);
        void uploadProgress(double i);
    }
}

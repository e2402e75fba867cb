/*
 * Uploads a list of files strictly one after another and reports the batch as a whole. concatMap
 * wraps each path in an Observable that calls CosUploadUtil.upload and waits for its callback, and
 * it subscribes the next file only after the previous one completes, so the singleton's listener
 * field never serves two uploads at once. Each generated key is collected on the main thread, and
 * onSuccess fires once the count matches the input; the first failure ends the chain and goes to
 * onError.
 */
package cn.tellazo.base.cos;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HnUploadListImageControl {
    public static void putImgs(final List<String> imgList, final UploadCallback callback) {
        // Filled only from the main-thread consumer, and its order matches imgList because
        // concatMap keeps input order.
        final List<String> optionImgList = new ArrayList<>();
        try {
            Observable.fromIterable(imgList)
                    .concatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String s) throws Exception {
                            final String imgName = s;
                            // The emitter bridges the callback API: on success it emits the key
                            // and then completes, which lets concatMap move on to the next file.
                            return Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(final ObservableEmitter<String> e) throws Exception {
                                    CosUploadUtil.getInstance().upload(imgName, new CosUploadUtil.UpStatusListener() {
                                        @Override
                                        public void uploadSuccess(String url, Object object, int type) {
                                            e.onNext(url);
                                            e.onComplete();
                                        }

                                        @Override
                                        public void uploadProgress(double progress) {
                                            // Passed straight through, so progress restarts from 0
                                            // for each file rather than covering the whole batch.
                                            callback.uploadProgress(progress);
                                        }

                                        @Override
                                        public void uploadError(int type, String msg) {
                                            // A failed file ends the batch with an error, which
                                            // reaches the callback through onError.
                                            e.onError(new Exception(msg));
                                        }
                                    });
                                }
                            }).subscribeOn(Schedulers.io());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            optionImgList.add(s);
                            // With an empty imgList no item ever arrives, so neither onSuccess nor
                            // onError is called.
                            if (optionImgList.size() == imgList.size()) {
                                callback.onSuccess(optionImgList);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Receives the message of the first failed upload; once the chain
                            // errors, the remaining files are never subscribed, so they are not
                            // uploaded.
                            callback.onError(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building the chain land here; upload failures and
            // errors after subscribing reach the callback through the error consumer above.
            callback.onError(e.getMessage());
        }
    }

    /**
     * Implemented by CosUploadUtil.uploadPicture; onSuccess and onError arrive on the main thread
     * through observeOn.
     */
    public interface UploadCallback {
        void onSuccess(List<String> imagePaths);
        void uploadProgress(double progress);
        void onError(String msg);
    }
}

/*
 * Turns each DiaryService call into a cold Observable of BaseResult. Nothing goes to the server
 * until someone subscribes, and each new subscription sends the request again. Every method runs
 * the same chain, so a subscriber gets its result or error on the main thread, with HTTP and
 * network failures already turned into LocalException. Maps and ids reach the service unchanged;
 * the caller builds and owns them.
 */
package cn.tellazo.base.net.factory;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.RefreshTokenHelper;
import cn.tellazo.base.net.service.DiaryService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Builds diary requests in TrendFactory's pipeline: errors mapped by the token refresh helper,
 * work on the io scheduler, delivery on the main thread.
 */
public class DiaryFactory {

    public static Observable<BaseResult> addDiary(Map<String, Object> map) {

        // A service proxy is created from BaseApi's Retrofit instance on every call. The call is
        // only described here, not run.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .addDiary(map);

        // Operator order matters. The error mapping sits before the scheduler operators, so it
        // runs on the io thread, and observeOn then carries the LocalException to the main thread:
        // a 500 reply arrives as code 500, and a timeout or lost connection as -1. subscribeOn
        // keeps the network call off the main thread, observeOn lets subscribers touch views, and
        // unsubscribeOn moves the cancellation done on dispose to the io scheduler.
        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Same chain as addDiary; only the service method differs.
     */
    public static Observable<BaseResult> batchAddDiary(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .batchAddDiary(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> diarySave(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .diarySave(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> diaryList(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .diaryList(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * dateDay goes to the service as given, with no check here on null or format.
     */
    public static Observable<BaseResult> diaryDetail(String dateDay) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .diaryDetail(dateDay);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Takes the same unchecked dateDay as diaryDetail. A failed delete reaches onError as a
     * LocalException carrying the HTTP status.
     */
    public static Observable<BaseResult> deleteDiary(String dateDay) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .deleteDiary(dateDay);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> foodList(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .foodList(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The food id is a String and is not checked here.
     */
    public static Observable<BaseResult> deleteFood(String id) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .deleteFood(id);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * type is passed as a plain int, and no range is enforced here.
     */
    public static Observable<BaseResult> foodType(int type) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(DiaryService.class)
                .foodType(type);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}

/*
 * Wraps UserService calls for sign-in, verification codes, profile, region lists and help content
 * in the shared request chain. Each method returns a cold Observable that runs the call on the io
 * scheduler and delivers on the main thread. HTTP failures become LocalException with the status,
 * and network failures become -1. All but getTypeWebViewContent emit BaseResult; that one emits
 * the raw ResponseBody. Maps and strings are passed to the service unchanged, and none go through
 * BaseApi.createRequest.
 */
package cn.tellazo.base.net.factory;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.RefreshTokenHelper;
import cn.tellazo.base.net.service.UserService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Builds account and help-centre requests in TrendFactory's pipeline.
 */
public class UserServiceFactory {

    public static Observable<BaseResult> countryList() {

        // No arguments. Nothing is cached here, so every subscription requests the list again.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .countryList();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> areaList(String pid) {

        // pid is passed through unchecked; a null pid is left to UserService and the server.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .areaList(pid);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> commonProblem(Map<String, Object> map) {

        // The caller's map is handed over as is.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .commonProblem(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> viewSave(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .viewSave(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> cancellation(Map<String, Object> map) {

        // Uses the same mapping as every other call, so a rejected request shows up as
        // LocalException with the HTTP status rather than as an HttpException.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .cancellation(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<ResponseBody> getTypeWebViewContent(String type) {

        // Typed on ResponseBody. refreshTokenFunc is generic, so the error mapping works unchanged
        // for a stream that is not BaseResult.
        Observable<ResponseBody> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .getTypeWebViewContent(type);

        // The subscriber gets the unparsed body on the main thread and must read and close it. No
        // BaseResult status check applies.
        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> login(Map<String, Object> map) {

        // Login failures use the same mapping: a 401 from the server here reaches onError as
        // LocalException code 401, the same code other calls produce.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .login(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> localLogin(Map<String, Object> map) {

        // Runs the same chain as login but calls a different service method with the caller's map.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .localLogin(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> sendPhoneCode(Map<String, Object> map) {

        // The Observable is cold, so resubscribing, for example on a retry, sends the request
        // again and asks for another code.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .sendPhoneCode(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> sendEmailCode(Map<String, Object> map) {

        // Like sendPhoneCode, each subscription sends a new request.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .sendEmailCode(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> bindEmailPhone(Map<String, Object> map) {

        // The caller's map is passed unchanged.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .bindEmailPhone(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getUserInfo() {

        // No arguments; no user id is passed from here.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .getUserInfo();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> editUserInfo(Map<String, Object> map) {

        // The caller's map is passed unchanged, and which fields it holds is up to the caller.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .editUserInfo(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getMobilePrefix(Map<String, Object> map) {

        // Takes a map, while countryList takes nothing; the two call different service methods.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .getMobilePrefix(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getQiniuToken() {

        // No arguments; the result arrives as BaseResult like the other calls.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .getQiniuToken();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getBaseSetting() {

        // No arguments; same error mapping and threads as the rest of the file.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(UserService.class)
                .getBaseSetting();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}

/*
 * Wraps EquipmentService calls for devices, measurement data and the home screen in the same cold,
 * io-to-main-thread Observable chain as the other request builders, with HTTP errors mapped to
 * LocalException. Arguments reach the service in one of three forms. Five methods (myDeviceList,
 * deviceBind, deviceUnbind, deviceListHistory, getHomeData) pass a map through
 * BaseApi.createRequest. The other map-taking methods hand the caller's map over as is, and the
 * rest pass a single value or nothing. A method's form is fixed by the EquipmentService signature
 * it calls, so moving a call to another form means changing that signature too.
 */
package cn.tellazo.base.net.factory;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.RefreshTokenHelper;
import cn.tellazo.base.net.service.EquipmentService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds device, measurement and home-page requests in TrendFactory's pipeline. The POST calls
 * send their parameters as a JSON body.
 */
public class EquipmentFactory {

    /**
     * type is an int here, but deviceConfig takes a String; the two are not interchangeable at the
     * call site.
     */
    public static Observable<BaseResult> deviceType(int type) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceType(type);

        // The error mapping runs first, then the call on io and delivery on the main thread;
        // disposal runs on io. An HTTP 404 reaches the subscriber as LocalException code 404, and
        // a dropped connection as -1.
        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The caller's map is passed straight to the service, not through BaseApi.createRequest.
     */
    public static Observable<BaseResult> deviceList(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceList(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * type arrives as a String and is not checked here.
     */
    public static Observable<BaseResult> deviceConfig(String type) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceConfig(type);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * No arguments are sent from here. Each subscription asks the server again.
     */
    public static Observable<BaseResult> myDevice() {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .myDevice();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> myDeviceList() {

        // A fresh empty map is built on each call and wrapped by BaseApi.createRequest, so the
        // service receives the wrapped form even with no parameters.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .myDeviceList(BaseApi.createRequest(new HashMap<String, Object>()));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> deviceBind(Map<String, Object> map) {

        // Unlike deviceList, the caller's map is wrapped by BaseApi.createRequest before it
        // reaches the service.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceBind(BaseApi.createRequest(map));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> deviceUnbind(Map<String, Object> map) {

        // Uses the same wrapped form as deviceBind. Failures such as a 401 still arrive as
        // LocalException with that code, not as a raw HttpException.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceUnbind(BaseApi.createRequest(map));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * type is an int, like deviceType's.
     */
    public static Observable<BaseResult> getDeviceTip(int type) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .getDeviceTip(type);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> moreEquipmentList(Map<String, Object> map) {

        // The raw map is passed as is.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .moreEquipmentList(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> uploadData(Map<String, Object> map) {

        // uploadData and saveDeviceData both take a raw map but call different service methods;
        // nothing here links the two.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .uploadData(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> deviceDataDetail() {

        // No parameters. The Observable is cold, so every subscription sends a new request.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceDataDetail();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> deviceDataHistory(Map<String, Object> map) {

        // Passes a raw map, unlike deviceListHistory, which wraps its map with
        // BaseApi.createRequest.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceDataHistory(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> saveDeviceData(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .saveDeviceData(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getHomeTrend(Map<String, Object> map) {

        // The raw map is passed unchanged.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .getHomeTrend(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> deviceListHistory(Map<String, Object> map) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .deviceListHistory(BaseApi.createRequest(map));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getHomeData() {

        // An empty map is built anew on each call and wrapped by BaseApi.createRequest, as in
        // myDeviceList.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .getHomeData(BaseApi.createRequest(new HashMap<String, Object>()));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getHomeIndex() {

        // Takes nothing, unlike getHomeData, which sends a wrapped empty map.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .getHomeIndex();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getIndexLevelInfo() {

        // No arguments; same mapping and threads as the other calls.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(EquipmentService.class)
                .getIndexLevelInfo();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}

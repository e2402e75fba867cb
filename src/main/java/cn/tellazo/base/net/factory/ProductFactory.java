/*
 * Wraps ProductService calls for banners, products, product groups and types, and device details
 * in the shared request chain. Each returns a cold Observable of BaseResult, delivered on the main
 * thread, with HTTP and network errors turned into LocalException. Several methods are named
 * differently from the service call they make, such as getBanners calling bannerList, so search
 * for the service name when tracing a request.
 */
package cn.tellazo.base.net.factory;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.RefreshTokenHelper;
import cn.tellazo.base.net.service.ProductService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds product and device catalogue requests in TrendFactory's pipeline.
 */
public class ProductFactory {

    public static Observable<BaseResult> getBanners() {

        // bannerList takes no arguments, so the request carries none from here.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .bannerList();

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getProducts(Map<String, Object> map) {

        // The caller's map goes to productList unchanged.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .productList(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getProductDetail(Map<String, Object> map) {

        // productDetail also takes a raw map, and the key names are set by the caller.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .productDetail(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getProductGroup() {

        // A new empty map is wrapped by BaseApi.createRequest on every call, the same form
        // getProductTypes uses.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .productGroupList(BaseApi.createRequest(new HashMap<String, Object>()));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getProductTypes() {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .productTypeList(BaseApi.createRequest(new HashMap<String, Object>()));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Detail of the device with the given model, sent as the query parameter "model".
     */
    public static Observable<BaseResult> getDeviceDetailInfo(String model) {
        // The map is built here with the single key "model", so callers cannot add other
        // parameters. A null model is still stored under that key.
        Map<String, Object> map = new HashMap<>();
        map.put("model", model);

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .getDeviceDetailInfo(map);

        // The error mapping runs on io and delivery on the main thread; a 401 here reaches onError
        // as LocalException code 401.
        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getAllDeviceBlueNameInfo(Map<String, Object> map) {

        // Takes the caller's raw map, unlike getDeviceDetailInfo, which builds its own.
        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(ProductService.class)
                .getAllDeviceBlueNameInfo(map);

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}

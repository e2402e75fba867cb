/*
 * Builds the trend and statistics requests, each as a cold RxJava Observable. The parameter map is
 * wrapped by BaseApi.createRequest and sent through a Retrofit TrendService, and nothing goes over
 * the network until the caller subscribes.
 */
package cn.tellazo.base.net.factory;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.net.base.RefreshTokenHelper;
import cn.tellazo.base.net.service.TrendService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TrendFactory {

    public static Observable<BaseResult> getTrendData(Map<String, Object> pars) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(TrendService.class)
                .getTrendData(BaseApi.createRequest(pars));

        // Errors go to the function from RefreshTokenHelper.refreshTokenFunc, built with the
        // original observable, which supplies the replacement stream. The work runs on the IO
        // scheduler, and results arrive on the main thread.
        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> getStatisticsValues(Map<String, Object> pars) {

        Observable<BaseResult> observable = BaseApi.getRetrofit()
                .create(TrendService.class)
                .getStatisticsValues(BaseApi.createRequest(pars));

        return observable.onErrorResumeNext(RefreshTokenHelper.refreshTokenFunc(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}

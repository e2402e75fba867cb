/*
 * Declares two POST endpoints for trend and statistic data. Both take a caller-built RequestBody,
 * which CommonIntercept extends as JSON.
 */
package cn.tellazo.base.net.service;

import cn.tellazo.base.entity.BaseResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrendService {

    @POST("api/index/targetTrend")
    Observable<BaseResult> getTrendData(@Body RequestBody body);

    @POST("api/index/statisticValue")
    Observable<BaseResult> getStatisticsValues(@Body RequestBody body);

}

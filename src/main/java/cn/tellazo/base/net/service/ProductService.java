/*
 * Declares Retrofit endpoints for the product banner, product lists, product details and device
 * model data. GETs and @QueryMap POSTs carry their map in the URL, while @Body POSTs send a
 * caller-built RequestBody.
 */
package cn.tellazo.base.net.service;

import cn.tellazo.base.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ProductService {
    /**
     * This POST has no parameters, so Retrofit sends an empty body. That body reaches the JSON
     * branch of CommonIntercept.
     */
    @POST("api/goods/slide")
    Observable<BaseResult> bannerList();

    @GET("api/goods/list")
    Observable<BaseResult> productList(@QueryMap Map<String, Object> map);

    @GET("api/goods/detail")
    Observable<BaseResult> productDetail(@QueryMap Map<String, Object> map);

    @POST("api/device/deviceCategoryData")
    Observable<BaseResult> productGroupList(@Body RequestBody body);

    @POST("api/device/getDeviceType")
    Observable<BaseResult> productTypeList(@Body RequestBody body);

    @POST("api/device/getDeviceInfoByModel")
    Observable<BaseResult> getDeviceDetailInfo(@QueryMap Map<String,Object> map);

    @POST("api/device/getAllDevice")
    Observable<BaseResult>getAllDeviceBlueNameInfo(@QueryMap Map<String,Object> map);
}

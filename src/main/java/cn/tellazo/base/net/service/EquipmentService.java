/*
 * Declares Retrofit endpoints for the device catalogue, device binding, device readings and
 * home-page summaries. The GET methods carry their data as query parameters. The POST methods take
 * a caller-built RequestBody, which CommonIntercept parses as JSON and extends with the shared
 * fields. If parsing throws JsonSyntaxException, the body is sent unchanged.
 */
package cn.tellazo.base.net.service;

import cn.tellazo.base.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface EquipmentService {
    @GET("api/device/cate")
    Observable<BaseResult> deviceType(@Query("type")int type);
    @GET("api/device/index")
    Observable<BaseResult> deviceList(@QueryMap Map<String,Object> map);
    @GET("api/device/config1")
    Observable<BaseResult> deviceConfig(@Query("type")String type);
    /**
     * Takes no arguments, so the only query parameters sent are the ones CommonIntercept adds.
     */
    @GET("api/device/config2")
   Observable<BaseResult> deviceConfigTow();
    @GET("api/device/my_device")
    Observable<BaseResult> myDevice();
    @POST("api/device/myDeviceList")
    Observable<BaseResult> myDeviceList(@Body RequestBody body);
    @POST("api/device/bing")
    Observable<BaseResult> deviceBind(@Body RequestBody body);
    @POST("api/device/unbind")
    Observable<BaseResult> deviceUnbind(@Body RequestBody body);
    @GET("api/device/tip")
    Observable<BaseResult> deviceTip(@Query("type")int type);
    @GET("api/device/moreDevice")
    Observable<BaseResult> moreEquipmentList(@QueryMap Map<String,Object> map);
    /**
     * Uses the same path and parameter as deviceTip, so the two methods issue identical requests.
     */
    @GET("api/device/tip")
    Observable<BaseResult> getDeviceTip(@Query("type") int type);
    /**
     * The whole map of readings is encoded into the URL of a GET rather than sent as a body.
     */
    @GET("api/device_data/sava")
    Observable<BaseResult> uploadData(@QueryMap Map<String,Object> map);
    @GET("api/device_data/detail")
    Observable<BaseResult> deviceDataDetail();
    @GET("api/device_data/list")
    Observable<BaseResult> deviceDataHistory(@QueryMap Map<String,Object> map);
    @GET("api/device_data/savaDiary")
    Observable<BaseResult> saveDeviceData(@QueryMap Map<String,Object> map);
    @GET("api/index/trend")
    Observable<BaseResult> getHomeTrend(@QueryMap Map<String,Object> map);
    @POST("api/device/deviceCheckLog")
    Observable<BaseResult> deviceListHistory(@Body RequestBody body);
    @POST("api/index/homeTarget")
    Observable<BaseResult> getHomeData(@Body RequestBody body);
    @GET("api/index/index")
    Observable<BaseResult> getHomeIndex();
    @GET("api/index/getPressure")
    Observable<BaseResult> getIndexLevelInfo();
}

/*
 * Declares Retrofit endpoints for verification codes, login, profile, settings, and country and
 * area lookups. The @FormUrlEncoded POSTs build a FormBody, so CommonIntercept appends the shared
 * fields as form fields and keeps the method as POST. The GETs receive those fields as query
 * parameters.
 */
package cn.tellazo.base.net.service;

import cn.tellazo.base.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserService {
    @FormUrlEncoded
    @POST("api/login/sms_send")
    Observable<BaseResult> sendPhoneCode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("api/login/email_send")
    Observable<BaseResult> sendEmailCode(@FieldMap Map<String, Object> map);
    /**
     * Before login neither interceptor has a token to add, so this request carries only lang_type
     * and app_type besides the caller's fields.
     */
    @FormUrlEncoded
    @POST("api/login/index")
    Observable<BaseResult> login(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("api/login/local_login")
    Observable<BaseResult> localLogin(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("api/login/bindPhoneOremail")
    Observable<BaseResult> bindEmailPhone(@FieldMap Map<String, Object> map);
    @GET("api/user/userinfo")
    Observable<BaseResult> getUserInfo();
    @FormUrlEncoded
    @POST("api/user/userinfo_save")
    Observable<BaseResult> editUserInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("api/user/cancelAccount")
    Observable<BaseResult> cancellation(@FieldMap Map<String, Object> map);
    @GET("api/common/base_setting")
    Observable<BaseResult> getBaseSetting();
@GET("api/user/country")
    Observable<BaseResult>countryList();
    @GET("api/login/mobile_prefix")
    Observable<BaseResult>getMobilePrefix(@QueryMap Map<String, Object> map);
    @GET("api/common/getQiniuToken")
    Observable<BaseResult>getQiniuToken();
    /**
     * Retrofit leaves out a null pid rather than sending it as an empty value.
     */
    @GET("api/user/area")
    Observable<BaseResult>areaList(@Query("pid") String pid);
    @FormUrlEncoded
    @POST("api/common/problem")
    Observable<BaseResult>commonProblem(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("api/common/view_save")
    Observable<BaseResult>viewSave(@FieldMap Map<String, Object> map);
    /**
     * Returns the raw ResponseBody rather than BaseResult, so the caller must read and close the
     * content itself.
     */
    @GET("api/common/rich")
    Observable<ResponseBody>getTypeWebViewContent(@Query("type") String type);
}

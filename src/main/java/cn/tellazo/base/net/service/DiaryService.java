/*
 * Declares Retrofit endpoints for diary and food records. Each call returns an RxJava Observable
 * of BaseResult, and nothing is sent until it is subscribed. Every endpoint here is a GET,
 * including add, save and delete, so all parameters travel in the query string. CommonIntercept
 * appends token, lang_type and app_type to that query string as well.
 */
package cn.tellazo.base.net.service;

import cn.tellazo.base.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DiaryService {
    @GET("api/diary/add")
    Observable<BaseResult> addDiary(@QueryMap Map<String, Object> map);
    @GET("api/diary/batch_add")
    Observable<BaseResult> batchAddDiary(@QueryMap Map<String, Object> map);
    @GET("api/diary/save")
    Observable<BaseResult> diarySave(@QueryMap Map<String, Object> map);
    @GET("api/diary/list")
    Observable<BaseResult> diaryList(@QueryMap Map<String, Object> map);
    @GET("api/diary/detail")
    Observable<BaseResult> diaryDetail(@Query("date_day") String dateDay);
    @GET("api/diary/del")
    Observable<BaseResult> deleteDiary(@Query("date_day") String dateDay);
    @GET("api/diary/food")
    Observable<BaseResult> foodList(@QueryMap Map<String, Object> map);

    @GET("api/diary/del_food")
    Observable<BaseResult> deleteFood(@Query("id") String id);
    @GET("api/diary/food_cate")
    Observable<BaseResult> foodType(@Query("type") int type);
}

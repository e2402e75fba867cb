/*
 * Builds Retrofit clients for the app's HTTP APIs and caches one per base URL in a static map.
 * getRetrofit() uses BASE_URL, read once from a system property with a default host, while
 * getRetrofit(String) takes any other base. Each new Retrofit gets its own OkHttpClient from
 * getOkHttpInstance, plus fastjson conversion and RxJava2 call adapters. createRequest turns an
 * object into a JSON request body with Gson, outside the Retrofit converters.
 */
package cn.tellazo.base.net.api;

import android.util.Log;

import cn.tellazo.base.net.interceptor.CommonIntercept;
import cn.tellazo.base.net.interceptor.HttpLoggingInterceptor;
import cn.tellazo.base.net.interceptor.TokenInterceptor;
import cn.tellazo.base.utils.Logger;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * BaseApi
 */
public class BaseApi {
    /**
     * Maps base URL to its built Retrofit; entries are only ever added, never removed or replaced.
     */
    private static LinkedHashMap<String, Retrofit> linkedHashMap = new LinkedHashMap<>(3);

    private BaseApi() {
    }

    /**
     * Set once when the class loads, from getBaseUrl.
     */
    public static final String BASE_URL = getBaseUrl();

    /**
     * 生成Retrofit设置完成 单例
     *
     * @return Retrofit对象
     */
    public static Retrofit getRetrofit() {
        // Checks outside the lock for the common cached case, then again inside it so two racing
        // callers do not both build and store a Retrofit.
        if (linkedHashMap.isEmpty() || !linkedHashMap.containsKey(BASE_URL)) {
            synchronized (BaseApi.class) {
                if (linkedHashMap.isEmpty() || !linkedHashMap.containsKey(BASE_URL)) {
                    linkedHashMap.put(BASE_URL, new Retrofit.Builder()
                            .client(getOkHttpInstance())
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(BASE_URL).build());
                }
            }
        }
        return linkedHashMap.get(BASE_URL);
    }

    /**
     * 生成Retrofit设置完成 单例
     *
     * @param baseUrl 基础路径
     * @return Retrofit对象
     */
    public static Retrofit getRetrofit(String baseUrl) {
        // Same check, lock and recheck, keyed by the caller's URL; Retrofit rejects a base whose
        // path does not end in a slash, so such a URL throws and nothing is cached.
        if (linkedHashMap.isEmpty() || !linkedHashMap.containsKey(baseUrl)) {
            synchronized (BaseApi.class) {
                if (linkedHashMap.isEmpty() || !linkedHashMap.containsKey(baseUrl)) {
                    linkedHashMap.put(baseUrl, new Retrofit.Builder()
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .client(getOkHttpInstance())
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build());
                }
            }
        }
        return linkedHashMap.get(baseUrl);
    }

    /**
     * 基础路径
     *
     * @return 路径
     */
    private static String getBaseUrl() {
        // Used as the Retrofit base URL; relative paths in API interfaces are resolved against it.
        // The setting yankercare.baseUrl points it at another server (the stand-in in stubs/server).
        return System.getProperty("yankercare.baseUrl", "https://www.api-host.example");
    }

    /**
     * 生成OkHttpClient
     *
     * @return OkHttpClient对象
     */
    public static OkHttpClient getOkHttpInstance() {

        //日志拦截器，创建后未加入builder
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 这里是okhttp的日志，通过Logger进行打印
                Logger.e(message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A fresh builder on each call, so every cached Retrofit has its own client, connection
        // pool and dispatcher.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 7000 ms is seven seconds; a read or a connect that stalls longer fails the call with a
        // timeout.
        builder.readTimeout(7000, TimeUnit.MILLISECONDS);//设置超时
        builder.connectTimeout(7000, TimeUnit.MILLISECONDS);//设置超时
        /**
         * 自定义的token过期拦截器
         */
        builder.addInterceptor(new TokenInterceptor());
        // Interceptors run in the order added: the token interceptor sees each call first, then
        // this header interceptor, then the body logger, which sees the request as the first two
        // pass it on.
        builder.addInterceptor(CommonIntercept.getHeaderInterceptor());
        /**
         * 自定义的log拦截器
         */
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));

        return builder.build();
    }


    /**
     * 与账号相关的对象转请求对象
     *
     * @param object 需要转化的对象
     * @return 请求对象
     */
    public static RequestBody createRequest(Object object) {
        // Serialised with Gson rather than the fastjson used by the Retrofit converter, so field
        // naming follows Gson's rules.
        String toJson = new Gson().toJson(object);
        Log.d("createRequest", toJson);
        // No charset is given, so OkHttp encodes the string as UTF-8 and appends charset=utf-8 to
        // the content type.
        return RequestBody.create(MediaType.parse("application/json"), toJson);
    }

    /**
     * 拦截器中获取请求参数的方法
     *
     * @param request 请求体对象
     * @return 请求参数体
     */
    private static String bodyToString(final RequestBody request) {
        // Writes the body into an in-memory buffer and reads it back as UTF-8; a null body yields
        // an empty string and an IOException yields the fixed text in the catch.
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}

/*
 * Adds the shared request fields token, lang_type and app_type to outgoing OkHttp requests. It
 * does this by rewriting the request's payload, not its headers. Form bodies get extra form
 * fields, GET requests get extra query parameters, and any other body is parsed as JSON and given
 * extra properties. The token comes from DKUserManager and the language code from LocalStore, and
 * both are read again on every request. Requests that match no branch are passed on unchanged.
 */
package cn.tellazo.base.net.interceptor;

import android.text.TextUtils;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.yankercare.Utils.LocalStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class CommonIntercept {
    /**
     * Every rewritten JSON body is sent with this media type, whatever type the original body
     * declared.
     */
    private final static String CONTENT_TYPE = "application/json;charset=utf-8";
    private static String USER_AGENT = "";



    /**
     * 设置头部公共参数拦截器
     */
    public static Interceptor getHeaderInterceptor() {
        // The branches are tried in order and the first match wins: a form body, then any GET,
        // then any other request with a body. Requests with no body that are not GETs skip all of
        // them and go through unchanged.
        Interceptor headerInterceptor = chain -> {
            Request originalRequest = chain.request();
            String token = "";
            // The token is taken only when user info exists and the user is logged in. Otherwise
            // it stays empty, and the isEmpty checks below leave it out of the request.
            if (DKUserManager.getUserInfo() != null&& DKUserManager.isLogin()){
                token = DKUserManager.getUserToken();
            }
            String language = LocalStore.getAppLanguageName();
            int lang_type = 1;
            // The language name maps to a number, for example "en" gives 2 and "es" gives 3. Any
            // other name keeps 1. The name must be non-null, because a String switch throws on
            // null.
            switch (language) {
                case "zh":
                    lang_type = 1;
                    break;
                case "en":
                    lang_type = 2;
                    break;
                case "es":
                    lang_type = 3;
                    break;
            }
            // The form is copied field by field into a new builder, because FormBody cannot be
            // changed in place. post() forces the method to POST. add() appends, so a form that
            // already has a token field ends up with two.
            if (originalRequest.body() instanceof FormBody) { //在这里可以做一些参数拦截，如添加token
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = (FormBody) originalRequest.body();
                for (int i = 0; i < formBody.size(); i++) {
                    builder.add(formBody.name(i), formBody.value(i));
                }
                if (!TextUtils.isEmpty(token)) {
                    builder.add("token", token);
                }
                builder.add("lang_type", String.valueOf(lang_type));
                builder.add("app_type", String.valueOf(2));
                Request request = originalRequest.newBuilder()
                        .post(builder.build())
                        .build();
                return chain.proceed(request);
            } else if (originalRequest.method().equals("GET")) { //在这里可以做一些参数拦截，如添加token
                // addQueryParameter appends, so any existing token or lang_type parameter remains
                // alongside the new one.
                HttpUrl.Builder builder = originalRequest.url()
                        .newBuilder();
                if (!TextUtils.isEmpty(token)) {
                    builder.addQueryParameter("token", token);
                }
                builder.addQueryParameter("lang_type", String.valueOf(lang_type));
                builder.addQueryParameter("app_type", String.valueOf(2));
                HttpUrl httpUrl = builder.build();
                //一般重写一个Request直接把做好的东西加进去就行
                Request request = originalRequest.newBuilder()
                        .method(originalRequest.method(), originalRequest.body())
                        .url(httpUrl)
                        .build();
                return chain.proceed(request);
            } else if (originalRequest.body() instanceof RequestBody) {
                RequestBody originalRequestBody = originalRequest.body();
                Buffer buffer = new Buffer();
                // The whole body is copied into an in-memory buffer and decoded as UTF-8 to get
                // its JSON text.
                originalRequestBody.writeTo(buffer);
                String oldContent = buffer.readUtf8();
                try {
                    JsonObject jsonObject = GsonUtils.fromJson(oldContent, JsonObject.class);
                    // If parsing yields null, an empty object is used so the common fields are
                    // still sent with the JSON content type.
                    if (jsonObject == null) {
                        jsonObject = new JsonObject();
                    }
                    if (jsonObject != null) {
                        if (!TextUtils.isEmpty(token)) {
                            // addProperty replaces an existing key, so the session token overrides
                            // any token already in the payload. lang_type and app_type are stored
                            // as strings, not numbers.
                            jsonObject.addProperty("token", token);
                        }
                        jsonObject.addProperty("lang_type", String.valueOf(lang_type));
                        jsonObject.addProperty("app_type", String.valueOf(2));
                    }
                    RequestBody newRequestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE),
                            GsonUtils.toJsonWtihNullField(jsonObject));
                    HttpUrl httpUrl = originalRequest.url()
                            .newBuilder()
                            .build();
                    //一般重写一个Request直接把做好的东西加进去就行
                    Request request = originalRequest.newBuilder()
                            .method(originalRequest.method(), newRequestBody)
                            .url(httpUrl)
                            .build();
                    return chain.proceed(request);
                } catch (JsonSyntaxException e) {
                    // If parsing throws, control drops to the final proceed and the original
                    // request is sent without the common fields.
                    e.printStackTrace();
                }
            }


            return chain.proceed(originalRequest);


        };
        return headerInterceptor;
    }
}

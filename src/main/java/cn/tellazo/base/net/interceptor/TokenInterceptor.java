/*
 * Adds token, app_type and lang_type as HTTP headers, but only when a user is logged in with a
 * non-null token; otherwise the request is forwarded untouched. header() replaces any existing
 * header of the same name. lang_type uses the same zh/en/es mapping as CommonIntercept, so the two
 * must be kept in step.
 */
package cn.tellazo.base.net.interceptor;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.Utils.LocalStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    //拦截器负责将header内容添加到请求头，实现Interceptor接口，并实现的intercept方法

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (DKUserManager.getUserInfo() == null || !DKUserManager.isLogin()){
            return chain.proceed(originalRequest);
        }
        String userToken = DKUserManager.getUserToken();
        // An empty token still passes this check and is sent as an empty header.
        if (userToken == null) return chain.proceed(originalRequest);
        String language = LocalStore.getAppLanguageName();
        int lang_type = 1;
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
        Request.Builder builder = originalRequest.newBuilder().header("token", userToken)
                .header("app_type", String.valueOf(2))
                .header("lang_type", String.valueOf(lang_type));
        return chain.proceed(builder.build());
    }

}

/*
 * Keeps the signed-in user's profile, auth token, health record JSON and unit preferences in
 * shared preferences, and serves them through static methods. The profile is stored in the private
 * "userinfo" file and cached in userInfo after the first read. The token is stored under "token"
 * in the SPUtils store and cached in userToken. Getters load lazily, and the reset methods
 * overwrite both storage and cache.
 */
package cn.tellazo.base.net.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.tellazo.base.net.base.DkHandler;
import cn.tellazo.base.utils.ActivityUtils;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.PreferenceUtil;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.entity.BaseInfoEntity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;

public class DKUserManager {
    /**
     * Captured once when the class initializes, so YankerCareApplication.getContext() must already
     * return a context before any member here is first used.
     */
    private static Context mContext = YankerCareApplication.getContext();
    private static final String PreferenceUserInfo = "userinfo";
    private static final  String PreferenceToken = "token";
    private static final  String PreferenceQiniuToken = "qiniu";
    //存放用户信息的sp
    private static SharedPreferences mSpUserInfo = mContext.getSharedPreferences(PreferenceUserInfo, Context.MODE_PRIVATE);
    //存放用户七牛token的sp
    private static SharedPreferences mQiniuInfo;

    /**
     * 缓存登陆后的用户信息到sp，同时也缓存了用户的token
     * @param info 用户信息实体
     */
    public static void saveUserInfo(UserInfoEntity info){
        String token = info != null ? info.getToken() : null;
        if(info != null){
            // getUserInfo() loads the cache from storage first if needed, so updateBean receives
            // the current entity together with the new one.
            PreferenceUtil.updateBean(mSpUserInfo,getUserInfo(),info);
        }
        // A null or empty token leaves the stored token unchanged. This method and updateUserToken
        // do not touch the in-memory userToken, and getUserToken re-reads storage only while that
        // cache is empty.
        if(!TextUtils.isEmpty(token)){
            SPUtils.getInstance().put(PreferenceToken,token);
        }
    }

    /**
     * 将用户信息缓存到sp，不对token进行操作
     * @param info 用户信息实体
     */
    public static void updateUserInfo(UserInfoEntity info){
        if(info != null){
            PreferenceUtil.updateBean(mSpUserInfo,getUserInfo(),info);
        }
    }

    /**
     * 更新用户的token
     * @param token 用户的token
     */
    public static void updateUserToken(String token){
        if(!TextUtils.isEmpty(token)){
            SPUtils.getInstance().put(PreferenceToken,token);
        }
    }

    /**
     * Filled lazily by readUserInfo. After that, only resetUserInfo reassigns it, so getUserInfo
     * does not read storage again.
     */
    private static UserInfoEntity userInfo;
    //初始化用户信息到userInfo中
    private static void readUserInfo(){
        userInfo = PreferenceUtil.getBeanValue(mSpUserInfo, UserInfoEntity.class);
        // Falls back to an empty entity when nothing is stored, so getUserInfo never returns null.
        if(userInfo == null) userInfo = new UserInfoEntity();
    }

    private static String userToken;
    //初始化token到userToken中
    private static void readUserToken(){
        userToken = SPUtils.getInstance().getString(PreferenceToken);
        // A missing token becomes an empty string, and an empty value makes getUserToken try the
        // read again on its next call.
        if(userToken == null) userToken = "";

    }

    /**
     * 重置用户信息
     */
    public static void resetUserInfo(){
        SharedPreferences.Editor editor = mSpUserInfo.edit();
        editor.clear();
        editor.apply();
        // The cache is set to an empty entity rather than null, so getUserInfo returns it without
        // re-reading the cleared file.
        userInfo = new UserInfoEntity();
    }

    /**
     * 重置用户token
     */
    public static void resetToken(){
        // Stores an empty string instead of removing the key; with the cache also empty, isLogin()
        // returns false until a new token is saved.
        SPUtils.getInstance().put(PreferenceToken,"");
        userToken = "";
    }

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin() {
        // Login state is judged only by a non-empty token, not by the profile or by the
        // application flag checked in exitToLogin.
        return !TextUtils.isEmpty(getUserToken());
    }


    /**
     * 获取用户token
     */
    public static String getUserToken(){
       // Re-reads storage whenever the cached token is empty, so a token saved after resetToken is
       // picked up on the next call.
       if(TextUtils.isEmpty(userToken)) readUserToken();
        return userToken;
    }


    /**
     * 获取七牛域名
     */
    public static String getQiniuDomain(){
        return SPUtils.getInstance().getString("qiniu_domain") + "/";
    }

    /**
     * 获取本地的用户信息
     */
    public static UserInfoEntity getUserInfo() {
        if(userInfo == null) readUserInfo();
        return userInfo;
    }

    /**
     * 返回登录界面，同时清除所有activity
     */
    public static void exitToLogin(){
        // Guarded by YankerCareApplication.isUserLogin() rather than by the stored token.
        if (YankerCareApplication.isUserLogin()) {
            LoginActivity.start(ActivityUtils.sTopActivityWeakRef.get());
            // ActivityUtils.exitToLogin runs 200 ms later on DkHandler, after LoginActivity.start
            // has been called from the current top activity.
            DkHandler.postDelayed(ActivityUtils::exitToLogin, 200);
            YankerCareApplication.setUserLogout();
        }

    }

    /**
     * 缓存健康档案
     * @param string 健康档案json
     */
    public static void saveBaseInfo(String string){
        // Stored as the raw string; getBaseInfo parses it with Gson on every call and keeps no
        // cache.
        SPUtils.getInstance().put("baseInfo",string);
    }

    /**
     * 获取本地的健康档案信息
     * @return  档案基本信息实体类
     */
    public static BaseInfoEntity getBaseInfo(){
        String baseInfoJson = SPUtils.getInstance().getString("baseInfo");
        return  GsonUtils.fromJson(baseInfoJson,BaseInfoEntity.class);
    }

    public static String getWeightUnit(){
        if(ActivityUtils.sTopActivityWeakRef != null){
            Activity activity = ActivityUtils.sTopActivityWeakRef.get();
            if (activity != null){
                UserInfoEntity userInfoEntity = getUserInfo();
                if(userInfoEntity != null){
                    // A weight_unit of 0 gives the kilogram string, and any other value (for
                    // example 1) gives the pound string. The live top activity's resources are
                    // preferred, so its configuration applies.
                    return userInfoEntity.getWeight_unit() == 0 ? activity.getResources().getString(R.string.kilogram) : activity.getResources().getString(R.string.pound);
                }else{
                    return activity.getResources().getString(R.string.kilogram);
                }
            }
        }
        UserInfoEntity userInfoEntity = getUserInfo();
        if(userInfoEntity != null){
            return userInfoEntity.getWeight_unit() == 0 ? YankerCareApplication.getContext().getResources().getString(R.string.kilogram) : YankerCareApplication.getContext().getResources().getString(R.string.pound);
        }else{
            return YankerCareApplication.getContext().getResources().getString(R.string.kilogram);
        }
    }

    public static String getHeightUnit(){
        if(ActivityUtils.sTopActivityWeakRef != null){
            Activity activity = ActivityUtils.sTopActivityWeakRef.get();
            if (activity != null){
                UserInfoEntity userInfoEntity = getUserInfo();
                if(userInfoEntity != null){
                    // Same rule as weight: height_unit 0 gives the centimeter string and any other
                    // value the foot string.
                    return userInfoEntity.getHeight_unit() == 0 ? activity.getString(R.string.centerMeter) : activity.getString(R.string.foot);
                }else{
                    return activity.getResources().getString(R.string.centerMeter);
                }
            }
        }
        UserInfoEntity userInfoEntity = getUserInfo();
        if(userInfoEntity != null){
            return userInfoEntity.getHeight_unit() == 0 ? YankerCareApplication.getContext().getResources().getString(R.string.centerMeter) : YankerCareApplication.getContext().getResources().getString(R.string.foot);
        }else{
            return YankerCareApplication.getContext().getResources().getString(R.string.centerMeter);
        }
    }

    /**
     * 当前用户的体温单位
     */
    public static int getTemperatureUnit(){
        UserInfoEntity userInfoEntity = getUserInfo();
        if(userInfoEntity != null){
            // Returns the stored numeric code, not a label.
            return userInfoEntity.getTemperature_unit();
        }else{
            return 0;
        }
    }

    public static int getBloodPressureUnit(){
        UserInfoEntity userInfoEntity = getUserInfo();
        if(userInfoEntity != null){
            return userInfoEntity.getBlood_pressure_unit();
        }else{
            return 0;
        }
    }
}

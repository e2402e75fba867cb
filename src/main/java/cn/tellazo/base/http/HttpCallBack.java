/*
 * Request callback without a dialog that parses the server's JSON envelope the same way as
 * DialogHttpCallBack and shows any failure as a short toast. On status 200 it passes vars to
 * saveUserVarsData and the cleaned data text to successCallBack; the info message is not shown on
 * success.
 */
package cn.tellazo.base.http;

import android.text.TextUtils;
import android.widget.Toast;

import cn.tellazo.base.interfaces.IHttpCallBack;
import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.yankercare.YankerCareApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCallBack implements IHttpCallBack {

    /**
     * 请求前回调的函数(弹出对话框)
     */
    @Override
    public void requestStart() {

    }

    /**
     * 请求成功回调的函数
     */
    @Override
    public void requestSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.optInt("status", 0);
            if (status == 200) {
                String result = jsonObject.optString("data");
                String userData = jsonObject.optString("vars");
                if (!TextUtils.isEmpty(userData)) {
                    saveUserVarsData(userData);
                }
                result = result.replace("\"page\":[]", "\"page\":{}");
                result = result.replace("\"page\":\"\"", "\"page\":{}");
                result = result.replace("\"last_time\":[]", "\"last_time\":{}");
                successCallBack(result);
            } else {
                // info is read only on failure; the status is passed on as text, so 500 becomes
                // "500".
                String msg = jsonObject.optString("info", "服务器繁忙，请稍后再试！");
                requestFailure(String.valueOf(status), msg);
            }
        } catch (JSONException e) {
            // Malformed JSON is reported through requestFailure with code -1, so it shows a toast
            // as well.
            requestFailure("-1", "服务器返回数据出错！");
            LogUtils.e("解析失败", e.getMessage());
        }
    }

    @Override
    public void successCallBack(String response) {

    }

    @Override
    public void saveUserVarsData(String response) {

    }

    /**
     * 请求失败回调的函数
     */
    @Override
    public void requestFailure(String errorCode, String errorMessage) {
        // Uses the application context, so the toast can be shown without an Activity reference.
        Toast.makeText(YankerCareApplication.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestOffLine() {

    }

    /**
     * 请求结束回调的函数(关闭对话框。不管成功与否)
     */
    @Override
    public void requestFinish() {

    }

    /**
     * 下载文件失败的时候的回调
     *
     * @param result 返回信息
     */
    @Override
    public void downLoadFailure(String result) {

    }

    /**
     * 下载文件成功的时候的回调
     *
     * @param result 返回信息
     */
    @Override
    public void downLoadSuccess(String result) {

    }
}

/*
 * Request callback that parses the server's JSON envelope like HttpCallBack but only logs
 * failures, with no toast or dialog. On success it passes vars and the cleaned data text to the
 * same hooks; on failure it passes the status as text and the info message to requestFailure.
 */
package cn.tellazo.base.http;

import android.text.TextUtils;

import cn.tellazo.base.interfaces.IHttpCallBack;
import cn.tellazo.base.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NOToastHttpCallBack implements IHttpCallBack {
    public static final String TAG = "NOToastHttpCallBack";
    private boolean needLoginWithLocaldata = true;

    public NOToastHttpCallBack() {
    }

    public NOToastHttpCallBack(boolean needLoginWithLocaldata) {
        this.needLoginWithLocaldata = needLoginWithLocaldata;
    }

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
                // Same text rewrite as the other callbacks: "page":[] and "page":"" become {}, and
                // "last_time":[] becomes {}.
                result = result.replace("\"page\":[]", "\"page\":{}");
                result = result.replace("\"page\":\"\"", "\"page\":{}");
                result = result.replace("\"last_time\":[]", "\"last_time\":{}");
                successCallBack(result);

            } else {
                String msg = jsonObject.optString("info", "服务器繁忙，请稍后再试！");

                // A JSON null info comes back from optString as the text "null" and is turned into
                // an empty message here.
                if (msg.equals("null")) {
                    msg = "";
                }
                requestFailure(String.valueOf(status), msg);
            }
        } catch (JSONException e) {
            // Malformed JSON goes to requestFailure with code -1 and is also logged with the
            // parser's message.
            requestFailure("-1", "服务器返回数据出错！");
            LogUtils.e("解析失败", e.getMessage());
        }
    }

    @Override
    public void successCallBack(String response) {

    }

    /**
     * 请求失败回调的函数
     */
    @Override
    public void requestFailure(String errorCode, String errorMessage) {
        // Only logs the message; subclasses that must react to a failure override this.
        LogUtils.e("请求失败", errorMessage);
    }

    @Override
    public void saveUserVarsData(String response) {
        LogUtils.e("AAAA", "**** saveUserVarsData");
        new Gson();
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

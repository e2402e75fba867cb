/*
 * Request callback that shows a loading dialog from the hosting screen while a request runs,
 * parses the server's JSON envelope and routes the outcome. requestStart shows the dialog,
 * requestSuccess unpacks status, info, data and vars, and requestFinish closes the dialog whatever
 * the result. Subclasses override successCallBack to receive the cleaned data text, and may also
 * override saveUserVarsData and requestFailure.
 */
package cn.tellazo.base.http;

import android.app.Dialog;
import android.text.TextUtils;

import cn.tellazo.base.activity.NetBaseAppCompatActivity;
import cn.tellazo.base.interfaces.IHttpCallBack;
import cn.tellazo.base.interfaces.INetBaseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹出等待框的网络请求回调
 * */
public class DialogHttpCallBack implements IHttpCallBack {
    private INetBaseInterface activity;
    // 服务器返回的 info 信息
    public String msg = "";
    // 当请求成功的时候是否显示info信息,默认为 true ,需要隐藏时,请使用有参数的构造函数
    public boolean showInfoWhenRequestSuccess = true;
    //请求服务器的时候的弹出框
    private Dialog mAlertDialog;

    public DialogHttpCallBack(INetBaseInterface activity) {
        this.activity = activity;
        // The dialog is created once here; requestStart recreates it only if it is null.
        mAlertDialog = activity.createDialog();
    }

    public DialogHttpCallBack(INetBaseInterface context, boolean showInfoWhenRequestSuccess) {
        this(context);
        this.showInfoWhenRequestSuccess = showInfoWhenRequestSuccess;
    }

    /**
     * 请求前回调的函数(弹出对话框)
     */
    @Override
    public void requestStart() {
        // dialog 为空时重新创建一次
        if (mAlertDialog == null) {
            mAlertDialog = activity.createDialog();
        }
        if (activity != null) {
            // Shown only for a NetBaseAppCompatActivity that is not finishing; other
            // INetBaseInterface implementations get no dialog.
            if (activity instanceof NetBaseAppCompatActivity) {
                if (((NetBaseAppCompatActivity) activity).isFinishing()) {
                    return;
                }
                mAlertDialog.show();
            }
        }

    }

    /**
     * 请求成功回调的函数
     */
    @Override
    public void requestSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing status reads as 0 and takes the failure path with code "0"; info falls
            // back to a generic busy message when it is absent.
            int status = jsonObject.optInt("status", 0);
            msg = jsonObject.optString("info", "服务器繁忙，请稍后再试！");
            if (status == 200) {
                String result = jsonObject.optString("data");
                String userData = jsonObject.optString("vars");
                if (!TextUtils.isEmpty(userData)) {
                    saveUserVarsData(userData);
                }
                if (!TextUtils.isEmpty(msg)) {
                    if (showInfoWhenRequestSuccess) {
                        // optString turns a JSON null info into the text "null", which is not
                        // shown.
                        if (!msg.equals("null")) {
                            activity.show(msg);
                        }

                    }
                }
                // These are plain text replacements, so only the exact no-space forms change:
                // {"page":[],"list":[1]} becomes {"page":{},"list":[1]}, while "page": [] with a
                // space is left as it is.
                result = result.replace("\"page\":[]", "\"page\":{}");
                result = result.replace("\"page\":\"\"", "\"page\":{}");
                result = result.replace("\"last_time\":[]", "\"last_time\":{}");
                successCallBack(result);
            } else {
                requestFailure(String.valueOf(status), msg);
            }
        } catch (JSONException e) {
            // A parse failure only shows an error message; requestFailure is not called, so
            // subclasses see neither the success path nor the failure path.
            msg = "服务器返回数据出错！";
            activity.show("服务器返回数据出错！");
            e.printStackTrace();
        }
    }

    @Override
    public void saveUserVarsData(String response) {
    }

    /**
     * 请求失败回调的函数
     */
    @Override
    public void requestFailure(String errorCode, String errorMessage) {
        activity.show(errorMessage);
    }

    @Override
    public void requestOffLine() {
    }

    /**
     * 请求结束回调的函数(关闭对话框。不管成功与否)
     *
     */
    @Override
    public void requestFinish() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            // cancel is used rather than dismiss, so any cancel listener set on the dialog also
            // runs.
            mAlertDialog.cancel();
        }

    }

    public String getInfo() {
        return msg;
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

    @Override
    public void successCallBack(String response) {

    }
}

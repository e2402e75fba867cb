/*
 * Callback that does no parsing: requestSuccess is empty, so subclasses override it to read the
 * raw response, and failures are only logged.
 */
package cn.tellazo.base.http;

import cn.tellazo.base.interfaces.IHttpCallBack;
import cn.tellazo.base.utils.LogUtils;

public class NoDataProcessNOToastHttpCallBack implements IHttpCallBack {
    public static final String TAG = "NoDataProcessNOToastHttpCallBack";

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

    }

    /**
     * Never called from this class, since requestSuccess neither parses nor forwards anything.
     */
    @Override
    public void successCallBack(String response) {

    }

    /**
     * 请求失败回调的函数
     */
    @Override
    public void requestFailure(String errorCode, String errorMessage) {
        // Logs the message only; nothing is shown to the user.
        LogUtils.e("请求失败", errorMessage);
    }

    @Override
    public void saveUserVarsData(String response) {
        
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

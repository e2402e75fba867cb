/*
 * Upload listener: start, progress as total and current counts, success with a file path, failure,
 * finish, offline and cancel.
 */
package cn.tellazo.base.interfaces;

public interface IHttpPostFileCallBack {
    void requestStart();
    void onLoading(long total,long current);
    void successCallBack(String filePath);
    void requestFailure(String msg);
    void requestFinish();
    void requestOffLine();
    void onCancle();
}

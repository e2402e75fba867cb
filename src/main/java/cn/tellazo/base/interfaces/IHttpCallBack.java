/*
 * HTTP request listener: start, success with the response text, offline, failure with URL and
 * message, finish, plus download and user-data hooks.
 */
package cn.tellazo.base.interfaces;

public interface IHttpCallBack {
    void requestStart();

    void requestSuccess(String source);

    void requestOffLine();

    void requestFailure(String url, String msg);

    void requestFinish();

    void successCallBack(String app_server_url);

    void saveUserVarsData(String userId);

    void downLoadSuccess(String app_server_url);

    void downLoadFailure(String url);
}

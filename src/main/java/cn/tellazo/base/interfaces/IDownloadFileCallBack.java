/*
 * Download callbacks: a start signal, then success or failure with the file path.
 */
package cn.tellazo.base.interfaces;

public interface IDownloadFileCallBack {
    void downloadStart();

    void downloadSuccess(String filePath);

    void downloadFailure(String filePath);

}

/*
 * Empty implementation of the download callbacks, so callers can subclass it and override only the
 * events they need.
 */
package cn.tellazo.base.http;

import cn.tellazo.base.interfaces.IDownloadFileCallBack;

public class FileDownloadHttpCallBack implements IDownloadFileCallBack {
    @Override
    public void downloadStart() {

    }

    @Override
    public void downloadSuccess(String filePath) {

    }

    @Override
    public void downloadFailure(String errorMessage) {

    }
}

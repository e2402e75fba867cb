/*
 * Presenter with three independent requests, each reporting back to one view. Two of them go
 * through AbstractNoDialogSubscriber and store their result before the view callback runs. The
 * rich-text request instead subscribes with two lambdas and passes the body or the error message
 * straight through. Every subscription is added to the presenter's composite disposable.
 */
package cn.tellazo.yankercare.activity.login.present;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.yankercare.activity.login.contract.QiniuContract;
import cn.tellazo.yankercare.activity.login.entity.BaseInfoEntity;
import cn.tellazo.yankercare.activity.login.entity.QiniuEntity;
import cn.tellazo.yankercare.eventbusmodel.Constant;

import com.alibaba.fastjson.JSON;

import io.reactivex.disposables.Disposable;

/**
 * Gets the upload token, a rich-text page and the base settings. The token and its domain are
 * stored for CosUploadUtil, the base settings for DKUserManager, before the view is told.
 */
public class QiniuPresent extends QiniuContract.Present {

    private QiniuContract.View mView;

    public QiniuPresent(QiniuContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void getQiniuToken() {
        UserServiceFactory.getQiniuToken()
                .subscribe(new AbstractNoDialogSubscriber<QiniuEntity>(mView) {
                    @Override
                    public void onResult(QiniuEntity result) {
                        // Saved before the view hears of success, so code run from
                        // onQiniuTokenSuccess already finds the new token and domain in SPUtils.
                        SPUtils.getInstance().put(Constant.QINIU_TOKEN, result.getToken());
                        SPUtils.getInstance().put(Constant.QINIU_DOMAIN, result.getDomain());
                        if (mView != null) {
                            mView.onQiniuTokenSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * The argument is the page type of api/common/rich (zcxy, yszc, gywm or rzxx).
     */
    @Override
    public void getCommonRich(String token) {
        // Unlike the other two calls, the result is a raw response body, not a parsed entity, and
        // errors are handled here rather than by a subscriber class.
        getCompositeDisposable().add(UserServiceFactory.getTypeWebViewContent(token)
                .subscribe(responseBody -> {
                    if (mView != null) {
                        // string() reads the whole body as text; the view gets the page content
                        // unparsed.
                        mView.onCommonRichSuccess(responseBody.string());
                    }
                }, throwable -> {
                    if (mView != null) {
                        // The view gets only the throwable's message, which can be null.
                        mView.onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getBaseInfo() {
        UserServiceFactory.getBaseSetting()
                .subscribe(new AbstractNoDialogSubscriber<BaseInfoEntity>(mView) {
                    @Override
                    public void onResult(BaseInfoEntity result) {
                        // The entity is turned back into a JSON string with fastjson; that one
                        // string is both stored and given to the view, so both see the same
                        // content.
                        String content = JSON.toJSONString(result);
                        DKUserManager.saveBaseInfo(content);
                        if (mView != null) {
                            mView.onBaseInfoSuccess(content);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }
}

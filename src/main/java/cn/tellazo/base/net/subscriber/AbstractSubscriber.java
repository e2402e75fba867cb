/*
 * Common RxJava observer for BaseResult streams that holds the MVP view shared by every subscriber
 * subclass. It turns transport-level LocalException codes into view callbacks. onComplete releases
 * the view, so later callbacks see null.
 */
package cn.tellazo.base.net.subscriber;

import android.util.Log;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.base.net.base.LocalException;
import cn.tellazo.base.net.data.DKUserManager;

import io.reactivex.Observer;

public abstract class AbstractSubscriber implements Observer<BaseResult> {

    /**
     * Null after onComplete, which is why subclasses null-check it before each use.
     */
    protected BaseView view;

    public AbstractSubscriber(BaseView v) {
        this.view = v;
    }

    /**
     * 只有错误号为412/401的时候，才在控制层关闭界面，其余都由Subscriber处理
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        if (e != null && view != null) {
            // Nothing happens if e or view is null, for example after completion.
            if (e instanceof LocalException) {
                LocalException exception = (LocalException) e;
                // 412 and 401 both invalidate the session: the view is told first, then the stored
                // token and user info are cleared.
                if (exception.getErrorCode() == 412 || exception.getErrorCode() == 401) {
                    view.tokenInvalid();
                    DKUserManager.resetToken();
                    DKUserManager.resetUserInfo();
                } else {
                    view.onError(exception.getMsg());
                }
            } else {
                // Other throwables are only logged and no error reaches the view.
                Log.e("SubscriberThrowable", String.valueOf(e.getMessage()));
            }
        }
    }


    @Override
    public void onComplete() {
        // Drops the view reference, so subclasses that touch the view must do so before calling
        // super.
        view = null;
    }
}

/*
 * Base RxJava observer for requests whose payload is a single JSON object, parsed with fastjson
 * into T and handed to onResult. The view's loading dialog is shown in onSubscribe and hidden in
 * onComplete or onError. Statuses other than 200 go to view.onError, and 401 also exits to login.
 * A 200 with empty data calls nothing. T comes from the direct superclass's type argument, so the
 * concrete subclass must fix it to a plain class.
 */
package cn.tellazo.base.net.subscriber;

import android.text.TextUtils;
import android.util.Log;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;

import com.alibaba.fastjson.JSON;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractDialogSubscriber<T> extends AbstractSubscriber {

    public AbstractDialogSubscriber(BaseView v) {
        super(v);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            // Must run before super.onComplete(), which nulls view.
            view.dismissLoadingDialog();
        }
        super.onComplete();

    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.showLoadingDialog();
        }
        onAddDisposable(d);
    }


    @Override
    public void onNext(BaseResult result) {
        if (result.getStatus() != 200) {//一些常规错误框架处理下
            if (view != null) {
                view.onError(result.getInfo());
            }

            if (result.getStatus() == 401) {
                // A 401 in the envelope both shows the server's info text and sends the user to
                // login.
                DKUserManager.exitToLogin();
            }
            return;
        } else if (!TextUtils.isEmpty(result.getData())) {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Class clazz = (Class) type;
            try {
                Object obj =  JSON.parseObject(result.getData(), clazz);
                // When T is String, the parsed value is dropped and the envelope's info text is
                // delivered instead, so a String subscriber receives the message rather than data.
                if (obj instanceof String){
                    onResult((T)result.getInfo());
                }else {
                    onResult((T)obj);
                }
            } catch (Exception e) {
                // The try also wraps onResult, so an exception thrown by the subclass's own
                // handler is logged and reported as the generic Parsing_error text.
                Log.i("errResult", "===" + e.getMessage());
                if (view != null) {
                    view.onError(YankerCareApplication.getContext().getString(R.string.Parsing_error));
                }
                e.printStackTrace();
            }
        }

    }

    /**
     * @param bean 返回的数据
     */
    public abstract void onResult(T bean);

    /**
     * 用于解除订阅
     *
     * @param d
     */
    public abstract void onAddDisposable(Disposable d);
}

/*
 * Loading-dialog observer for single-object payloads that parses the data with fastjson into T,
 * the class taken from the subclass's type argument. It shows the dialog in onSubscribe and hides
 * it in onComplete or onError. Non-200 statuses are reported through view.onError, and 401 also
 * exits to login. Unlike AbstractDialogSubscriber, a 200 with empty data still reaches onResult,
 * so every successful response produces exactly one onResult call.
 */
package cn.tellazo.base.net.subscriber;

import android.text.TextUtils;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;

import com.alibaba.fastjson.JSON;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractDialogSubscriber1<T> extends AbstractSubscriber {

    public AbstractDialogSubscriber1(BaseView v) {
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
            view.dismissLoadingDialog();
        }
        // Order matters: super.onComplete() nulls view, so the dismissal has to come first.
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
                DKUserManager.exitToLogin();
            }

        } else if (!TextUtils.isEmpty(result.getData())) {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Class clazz = (Class) type;
            try {
                Object obj =  JSON.parseObject(result.getData(), clazz);
                // For T = String, the envelope's info text is delivered in place of the parsed
                // data.
                if (obj instanceof String){
                    onResult((T)result.getInfo());
                }else {
                    onResult((T)obj);
                }
            } catch (Exception e) {
                if (view != null) {
                    view.onError(YankerCareApplication.getContext().getString(R.string.Parsing_error));
                }
                e.printStackTrace();
            }
        }else {
            // Empty or null data yields onResult(null), so implementations must accept null.
            onResult(null);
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

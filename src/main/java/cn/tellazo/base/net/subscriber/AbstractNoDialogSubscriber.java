/*
 * Observer for single-object payloads without any loading dialog. It parses the data with fastjson
 * into the subclass's type argument T and passes it to onResult. Error and completion handling
 * come unchanged from AbstractSubscriber. Statuses other than 200 go to view.onError, 401 also
 * exits to login, and a 200 with empty data triggers nothing.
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

/**
 * Description:	没有对话框直接获取bean
 */

public abstract class AbstractNoDialogSubscriber<T> extends AbstractSubscriber {

    public AbstractNoDialogSubscriber(BaseView v) {
        super(v);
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
                // When T is String, the envelope's info field is delivered instead of the data.
                if (obj instanceof String){
                    onResult((T)result.getInfo());
                }else {
                    onResult((T)obj);
                }
            } catch (Exception e) {
                if (view != null) {
                    if (e.getMessage() != null) {
                        // The class's toString is prepended, so for a Foo class the text reads
                        // "class " plus its qualified name, "：", and then the exception message.
                        view.onError(clazz + "：" + e.getMessage());
                    } else {
                        // Only used when the exception carries no message.
                        view.onError(YankerCareApplication.getContext().getString(R.string.Parsing_error));
                    }
                }
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Just forwards the disposable so the caller can cancel the request later.
        onAddDisposable(d);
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

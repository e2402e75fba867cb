/*
 * Observer for JSON-array payloads that shows no loading dialog. It parses the data into List<T>
 * and passes it to onResult. onError and onComplete are inherited unchanged, so only the base
 * token handling and the view release apply. Statuses other than 200 are reported through
 * view.onError, and 401 exits to login.
 */
package cn.tellazo.base.net.subscriber;

import android.text.TextUtils;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.base.net.base.JsonConvert;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Description:	没有对话框直接获取集合
 */

public abstract class AbstractNoDialogListSubscriber<T> extends AbstractSubscriber {
    public AbstractNoDialogListSubscriber(BaseView v) {
        super(v);
    }

    @Override
    public void onNext(BaseResult result) {
        // A 200 with empty data produces no callback at all.
        if (result.getStatus() != 200) {
            if (view != null) {
                view.onError(result.getInfo());
            }
            if (result.getStatus() == 401) {
                DKUserManager.exitToLogin();
            }

        } else if (!TextUtils.isEmpty(result.getData())) {
            // T must be fixed to a concrete class by the direct subclass, or this cast throws
            // before the try.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Class clazz = (Class) type;
            try {
                onResult(JsonConvert.fromListJson(result.getData(), clazz));
            } catch (Exception e) {
                if (view != null) {
                    // Every failure, including one raised by onResult itself, shows the same
                    // generic Parsing_error message.
                    view.onError(YankerCareApplication.getContext().getString(R.string.Parsing_error));
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only registers the disposable; no dialog is shown or dismissed here.
        onAddDisposable(d);
    }

    /**
     * @param list 返回的数据
     */
    public abstract void onResult(List<T> list);

    /**
     * 用于解除订阅
     *
     * @param d
     */
    public abstract void onAddDisposable(Disposable d);
}

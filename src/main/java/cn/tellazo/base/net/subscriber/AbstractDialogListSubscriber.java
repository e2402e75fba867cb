/*
 * Base RxJava observer for requests whose payload is a JSON array. It shows the view's loading
 * dialog on subscribe and hides it on completion or error. When the envelope status is 200 it
 * passes a List<T> to onResult. The element class is read by reflection, so subclasses must extend
 * it directly with a concrete class, as in new AbstractDialogListSubscriber<Foo>(view){...}.
 */
package cn.tellazo.base.net.subscriber;

import android.text.TextUtils;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.base.net.base.JsonConvert;
import cn.tellazo.base.net.data.DKUserManager;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class AbstractDialogListSubscriber<T> extends AbstractSubscriber {

    public AbstractDialogListSubscriber(BaseView v) {
        super(v);
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first and leaves view set, so the dialog can still be
        // dismissed afterwards.
        super.onError(e);
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }

    @Override
    public void onComplete() {
        // Dismiss before super.onComplete(), because that call sets view to null and the dismissal
        // would then be skipped.
        if (view != null) {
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
        // A 200 with empty or null data calls neither onResult nor view.onError.
        if (result.getStatus() != 200) {
            if (view != null) {
                view.onError(result.getInfo());
            }

            if (result.getStatus() == 401) {
                DKUserManager.exitToLogin();
            }

        } else if (!TextUtils.isEmpty(result.getData())) {
            // This sits outside the try, so it throws from onNext if the superclass is not
            // parameterized or T is not a plain Class (for example List<Foo>).
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Class clazz = (Class) type;
            try {
                onResult(JsonConvert.fromListJson(result.getData(), clazz));
            } catch (Exception e) {
                if (view != null) {
                    // Prefers the cause's message, then the exception's own; if both are null,
                    // nothing is shown and only the stack trace is printed.
                    if (e.getCause() != null && e.getCause().getMessage() != null) {
                        view.onError(e.getCause().getMessage());
                    } else if(e.getMessage()!=null){
                        view.onError(e.getMessage());
                    }
                }
                e.printStackTrace();
            }
        }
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

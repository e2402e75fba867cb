package cn.tellazo.base.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter. Building one hands it to its view through setPresent. Added as an observer to
 * the view's lifecycle, it disposes its requests and lets go of the view when that is destroyed.
 */
public abstract class BasePresent<V extends BaseView> implements LifecycleEventObserver {

    protected V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresent(V view) {
        mView = view;
        // Runs inside the super constructor, so the subclass's own fields are not yet set when the
        // view receives this presenter.
        view.setPresent(this);
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Cancels every request added so far; a disposable added after this is disposed at
            // once.
            mCompositeDisposable.dispose();
            // Code reaching mView after destroy sees null and must check for it.
            mView = null;
            source.getLifecycle().removeObserver(this);
        }
    }
}

package cn.tellazo.yankercare.Utils.rxtimer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Repeating timers on RxJava. Each interval runs until the Disposable it returns is handed to
 * removeDis.
 */
public class RxTimer {

    private RxTimer() {
    }

    public static RxTimer getInstance() {
        return RxTimerHolder.RX_TIMER;
    }

    /**
     * The first call comes one period after this, then one every period.
     */
    public Disposable setReportStatusInterval(long periodMillis, TimerCycleInterface cycle) {
        // Ticks come from RxJava's computation scheduler, and observeOn moves each call to the
        // main thread. The subscription holds the callback until it is disposed.
        return Observable.interval(periodMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> cycle.timeCallBack());
    }

    public void removeDis(Disposable disposable) {
        // Null and already disposed timers are accepted and have no effect.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static class RxTimerHolder {
        private static final RxTimer RX_TIMER = new RxTimer();
    }
}

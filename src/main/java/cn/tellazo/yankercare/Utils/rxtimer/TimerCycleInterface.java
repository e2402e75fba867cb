package cn.tellazo.yankercare.Utils.rxtimer;

/**
 * Called on the main thread once per period of an RxTimer interval.
 */
public interface TimerCycleInterface {

    /**
     * Runs on the main thread, and later ticks wait while it runs.
     */
    void timeCallBack();
}

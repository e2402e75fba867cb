/*
 * Hands navigation work to a host: start an Intent, broadcast one, close the current page, or
 * queue a Runnable.
 */
package cn.tellazo.base.interfaces;

import android.content.Intent;

public interface IHotpicJumpCallBack {
    public void doJump(Intent intent);
    public void doSendBroadcast(Intent intent);
    public void doCloseCurrentPage();
    public void postRunnable(Runnable runnable);
}

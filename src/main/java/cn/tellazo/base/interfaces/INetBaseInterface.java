/*
 * Adds a dialog factory and show and hide calls for a loading indicator to the base page contract.
 */
package cn.tellazo.base.interfaces;

import android.app.Dialog;

public interface INetBaseInterface extends IBaseInterface {
    

    Dialog createDialog();

    /**
     * 显示加载条
     */
    void showLoadingDialog();

    /**
     * 关闭加载条
     */
    void dismissLoadingDialog();

}

/*
 * MVP view contract on top of the network page base: it takes its presenter and reports request
 * errors and an invalid token.
 */
package cn.tellazo.base.mvp;

import cn.tellazo.base.interfaces.INetBaseInterface;

public interface BaseView extends INetBaseInterface {

    void setPresent(BasePresent present);

    /**
     * 请求失败
     * @param msg 失败信息
     */
    void onError(String msg);

    void tokenInvalid();
}

/*
 * Wraps one LocalAccountEntity, stored as given in the public bean field.
 */
package cn.tellazo.yankercare.eventbusmodel;

import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;

public class LocalAccountSelectedEvent {
    public LocalAccountEntity bean;

    public LocalAccountSelectedEvent(LocalAccountEntity bean) {
        this.bean = bean;
    }
}

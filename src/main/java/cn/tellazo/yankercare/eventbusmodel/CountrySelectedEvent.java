/*
 * Carries a list position and the chosen CountryBean, both set once by the constructor.
 */
package cn.tellazo.yankercare.eventbusmodel;

import cn.tellazo.yankercare.models.CountryBean;

public class CountrySelectedEvent {
    public int position;
    public CountryBean country;

    public CountrySelectedEvent(int position, CountryBean country) {
        this.position = position;
        this.country = country;
    }
}

/*
 * Wraps the chosen RingToneBean in a public field set by the constructor.
 */
package cn.tellazo.yankercare.eventbusmodel;

import cn.tellazo.yankercare.models.RingToneBean;

/*
 *类描述：铃声选择事件
 */
public class RingtoneSelectedEvent {
    public RingToneBean ringToneBean;

    public RingtoneSelectedEvent(RingToneBean ringToneBean) {
        this.ringToneBean = ringToneBean;
    }
}

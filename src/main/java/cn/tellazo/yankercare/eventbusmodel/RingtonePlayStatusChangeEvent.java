/*
 * Wraps one RingToneBean in a public field, set once by the constructor.
 */
package cn.tellazo.yankercare.eventbusmodel;

import cn.tellazo.yankercare.models.RingToneBean;

/*
 *类描述：铃声播放状态改变事件
 */
public class RingtonePlayStatusChangeEvent {
    public RingToneBean ringToneBean;

    public RingtonePlayStatusChangeEvent(RingToneBean ringToneBean) {
        this.ringToneBean = ringToneBean;
    }
}

package cn.tellazo.yankercare.models;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens.
 */
public class AlertBean  implements Serializable {
    public Long id;     //RemindEntity id
    public String name;
    public String pic;
    public String time;
    public int type;    //0 - 语音唤醒  1 - 定时  2 - 数据提醒
    public int picId;   //0 - 红色（语音唤醒）  1 - 绿色（定时提醒）  2 - 蓝色（数据提醒）
}

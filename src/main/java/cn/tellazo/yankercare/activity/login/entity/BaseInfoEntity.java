package cn.tellazo.yankercare.activity.login.entity;

/**
 * The app's base settings from the server: the service hotline and its business hours.
 */
public class BaseInfoEntity {

    private String hotline;
    private String business_hours;

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    /**
     * QiniuPresent saves this class as fastjson text, whose keys come from these getter names, so
     * renaming one changes the saved keys.
     */
    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }
}

package cn.tellazo.yankercare.activity.testing.entity;

/**
 * One day of the health history: the day's health data, the day as display text and what a share
 * of that day sends.
 */
public class HistoryDeviceDataEntity extends HealthSelectEntity {

    /**
     * Display text for the day, shown as sent.
     */
    public String date_day_txt;
    /**
     * Title, logo and link for sharing this day. The day's readings come from the inherited
     * fields.
     */
    public ShareInfoBean share_info;

    public String getDate_day_txt() {
        return date_day_txt;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public static class ShareInfoBean {
        public String title;
        public String logo;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}

package cn.tellazo.yankercare.activity.diary.entity;

/**
 * One day that has diary entries. select is only kept on the device, for deleting several days
 * at once.
 */
public class DiaryHistoryEntity {

    /**
     * Sent as "date_day" to the detail screen, and joined with commas for deletion.
     */
    private String date_day;
    private String date_day_txt;
    /**
     * Starts false, so every page that is loaded or refreshed arrives unchecked.
     */
    private boolean select;

    public String getDate_day() {
        return date_day;
    }

    public void setDate_day(String date_day) {
        this.date_day = date_day;
    }

    public String getDate_day_txt() {
        return date_day_txt;
    }

    public void setDate_day_txt(String date_day_txt) {
        this.date_day_txt = date_day_txt;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

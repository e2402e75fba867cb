package cn.tellazo.yankercare.fragment.entity;

/**
 * One point of the home body temperature trend. The date may hold a line break between its two
 * parts.
 */
public class HomeBodyTemperatureEntity {

    public String date;
    public ValBean val;

    public String getDate() {
        return date;
    }

    public ValBean getVal() {
        return val;
    }

    /**
     * is_high is 0 inside the normal range and 1 outside it.
     */
    public static class ValBean {
        /**
         * Kept as text, and this trend point carries no unit field of its own.
         */
        public String temperature;
        public int is_high;

        public String getTemperature() {
            return temperature;
        }

        public int getIs_high() {
            return is_high;
        }
    }
}

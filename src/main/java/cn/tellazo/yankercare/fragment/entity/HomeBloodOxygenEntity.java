package cn.tellazo.yankercare.fragment.entity;

/**
 * One point of the home blood oxygen trend. The date may hold a line break between its two parts.
 */
public class HomeBloodOxygenEntity {

    public String date;
    public ValBean val;

    public String getDate() {
        return date;
    }

    public ValBean getVal() {
        return val;
    }

    public static class ValBean {
        /**
         * Each of the three readings has its own value and flag, so one can be out of range while
         * the others are not.
         */
        public ItemBean spo2;
        public ItemBean pr;
        public ItemBean pi;

        public ItemBean getSpo2() {
            return spo2;
        }

        public ItemBean getPr() {
            return pr;
        }

        public ItemBean getPi() {
            return pi;
        }
    }

    /**
     * is_high is 0 inside the normal range and 1 outside it.
     */
    public static class ItemBean {
        /**
         * Kept as text as sent; parse it before comparing or plotting.
         */
        public String value;
        public int is_high;

        public String getValue() {
            return value;
        }

        public int getIs_high() {
            return is_high;
        }
    }
}

package cn.tellazo.yankercare.fragment.entity;

/**
 * One point of the home blood pressure trend. The date may hold a line break between its two
 * parts.
 */
public class HomeBloodPressureEntity {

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
         * Each of sys, dia and pluse has its own flag, so one can be out of range while the others
         * are not.
         */
        public ItemBean sys;
        public ItemBean dia;
        public ItemBean pluse;

        public ItemBean getSys() {
            return sys;
        }

        public ItemBean getDia() {
            return dia;
        }

        public ItemBean getPluse() {
            return pluse;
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

/*
 * Two-part response for picking a phone prefix: one selected entry and a list of entries, each a
 * country name with its prefix as text. Both nested types carry the same two fields but are
 * distinct classes. So the selection is never one of the list's objects and has to be matched by
 * value, for example by comparing mobile_prefix strings.
 */
package cn.tellazo.yankercare.activity.login.entity;

import java.util.List;

/**
 * Phone prefixes: the one for the current location, and the list to pick from.
 */
public class MobilePrefixEntity {

    private MobilePrefixSelectBean mobile_prefix_select;
    /**
     * Stays null, not empty, until a list is set.
     */
    private List<MobilePrefixDataBean> mobile_prefix_data;

    public MobilePrefixSelectBean getMobile_prefix_select() {
        return mobile_prefix_select;
    }

    public void setMobile_prefix_select(MobilePrefixSelectBean mobile_prefix_select) {
        this.mobile_prefix_select = mobile_prefix_select;
    }

    public List<MobilePrefixDataBean> getMobile_prefix_data() {
        return mobile_prefix_data;
    }

    public void setMobile_prefix_data(List<MobilePrefixDataBean> mobile_prefix_data) {
        this.mobile_prefix_data = mobile_prefix_data;
    }

    public static class MobilePrefixSelectBean {
        private String country;
        private String mobile_prefix;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * The prefix is a String, so any leading '+' or zeros stay exactly as set.
         */
        public String getMobile_prefix() {
            return mobile_prefix;
        }

        public void setMobile_prefix(String mobile_prefix) {
            this.mobile_prefix = mobile_prefix;
        }
    }

    public static class MobilePrefixDataBean {
        private String country;
        private String mobile_prefix;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getMobile_prefix() {
            return mobile_prefix;
        }

        public void setMobile_prefix(String mobile_prefix) {
            this.mobile_prefix = mobile_prefix;
        }
    }
}

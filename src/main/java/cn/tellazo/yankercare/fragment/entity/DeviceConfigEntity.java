/*
 * Gson model for a device configuration object whose JSON keys are the strings "1" to "6". Each
 * key maps to one Bean, stored in item1 to item6. The getters and setters only read and write
 * those fields, and a missing key leaves its field null.
 */
package cn.tellazo.yankercare.fragment.entity;

import com.google.gson.annotations.SerializedName;

public class DeviceConfigEntity {

    /**
     * SerializedName binds each numeric JSON key to a Java field, because "1" is not a valid
     * identifier.
     */
    @SerializedName("1")
    public Bean item1;
    @SerializedName("2")
    public Bean item2;
    @SerializedName("3")
    public Bean item3;
    @SerializedName("4")
    public Bean item4;
    @SerializedName("5")
    public Bean item5;
    @SerializedName("6")
    public Bean item6;

    /**
     * Plain accessors with no copying or validation; the same pattern repeats for all six items.
     */
    public Bean getItem1() {
        return item1;
    }

    public void setItem1(Bean item1) {
        this.item1 = item1;
    }

    public Bean getItem2() {
        return item2;
    }

    public void setItem2(Bean item2) {
        this.item2 = item2;
    }

    public Bean getItem3() {
        return item3;
    }

    public void setItem3(Bean item3) {
        this.item3 = item3;
    }

    public Bean getItem4() {
        return item4;
    }

    public void setItem4(Bean item4) {
        this.item4 = item4;
    }

    public Bean getItem5() {
        return item5;
    }

    public void setItem5(Bean item5) {
        this.item5 = item5;
    }

    public Bean getItem6() {
        return item6;
    }

    public void setItem6(Bean item6) {
        this.item6 = item6;
    }

    /**
     * One configured entry: a name, an int type and three min/max pairs kept as strings, so any
     * numeric use must parse them first. The fields are private, and Gson fills them by reflection
     * without the setters.
     */
    public static class Bean {
        private String max1;
        private String max2;
        private String max3;
        private String min1;
        private String min2;
        private String min3;
        private String name;
        /**
         * Defaults to 0 when the JSON omits type.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMin1() {
            return min1;
        }

        public void setMin1(String min1) {
            this.min1 = min1;
        }

        public String getMax1() {
            return max1;
        }

        public void setMax1(String max1) {
            this.max1 = max1;
        }

        public String getMin2() {
            return min2;
        }

        public void setMin2(String min2) {
            this.min2 = min2;
        }

        public String getMax2() {
            return max2;
        }

        public void setMax2(String max2) {
            this.max2 = max2;
        }

        public String getMin3() {
            return min3;
        }

        public void setMin3(String min3) {
            this.min3 = min3;
        }

        public String getMax3() {
            return max3;
        }

        public void setMax3(String max3) {
            this.max3 = max3;
        }
    }
}

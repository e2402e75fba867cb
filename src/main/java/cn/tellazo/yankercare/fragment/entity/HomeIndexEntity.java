/*
 * Holds the parsed home-page summary: three groups of readings, each stored with a bluetooth_id
 * and a DeviceInfoEntity, plus getters that return the public fields as they are. Nothing here
 * checks or converts values, so callers must null-check a group before reading it and must parse
 * the value strings themselves.
 */
package cn.tellazo.yankercare.fragment.entity;

import cn.tellazo.yankercare.activity.testing.entity.DeviceInfoEntity;

/**
 * Latest reading per measurement kind for the home page: last_val1 blood oxygen, last_val2 blood
 * pressure, last_val3 body temperature. A kind never measured is null.
 */
public class HomeIndexEntity {

    public LastVal1Bean last_val1;
    public LastVal2Bean last_val2;
    public LastVal3Bean last_val3;

    public LastVal1Bean getLast_val1() {
        return last_val1;
    }

    public LastVal2Bean getLast_val2() {
        return last_val2;
    }

    public LastVal3Bean getLast_val3() {
        return last_val3;
    }

    /**
     * Blood oxygen group: three ValueBean readings, whose unit field this kind does not use.
     */
    public static class LastVal1Bean {
        public ValueBean spo2;
        public ValueBean pr;
        public ValueBean pi;
        public String bluetooth_id;
        public DeviceInfoEntity device_info;

        public ValueBean getSpo2() {
            return spo2;
        }

        public ValueBean getPr() {
            return pr;
        }

        public ValueBean getPi() {
            return pi;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public DeviceInfoEntity getDevice_info() {
            return device_info;
        }
    }

    /**
     * Blood pressure group: three ValueBean readings, each with its own unit, 0 or 1, as described
     * on ValueBean.
     */
    public static class LastVal2Bean {
        public ValueBean sys;
        public ValueBean dia;
        public ValueBean pluse;
        public String bluetooth_id;
        public DeviceInfoEntity device_info;

        public ValueBean getSys() {
            return sys;
        }

        public ValueBean getDia() {
            return dia;
        }

        public ValueBean getPluse() {
            return pluse;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public DeviceInfoEntity getDevice_info() {
            return device_info;
        }
    }

    /**
     * unit 0 is Celsius, 1 Fahrenheit.
     */
    public static class LastVal3Bean {
        public String temperature;
        /**
         * Being an int, unit cannot be missing: a reading that never sets it holds 0, the Celsius
         * value.
         */
        public int unit;
        public String bluetooth_id;
        public DeviceInfoEntity device_info;

        public String getTemperature() {
            return temperature;
        }

        public int getUnit() {
            return unit;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public DeviceInfoEntity getDevice_info() {
            return device_info;
        }
    }

    /**
     * unit is only sent for blood pressure: 0 mmHg, 1 kPa.
     */
    public static class ValueBean {
        public String value;
        /**
         * Likewise an unset unit stays 0, so outside blood pressure a 0 here just means the unit
         * was not set.
         */
        public int unit;

        public String getValue() {
            return value;
        }

        public int getUnit() {
            return unit;
        }
    }
}

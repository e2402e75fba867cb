/*
 * Data holder for one day's health data, with public fields that also have getters, so callers can
 * read either way. Every reading sits two levels deep, such as device1.spo2.value, and each level
 * can be null. The device beans are their own nested types, separate from BloodOxygenEntity and
 * BloodPressureEntity, so a reading of one kind cannot be passed as the other.
 * HistoryDeviceDataEntity extends this class to add the day text and share data.
 */
package cn.tellazo.yankercare.activity.testing.entity;

/**
 * The day's health data: the latest blood oxygen (device1), blood pressure (device2) and body
 * temperature (device3) readings, the seven show flags (1 = shown), the mood (1 happy, 2 so-so,
 * 3 sad, 0 none) and the remark. A device without a reading that day is null.
 */
public class HealthSelectEntity {

    public Device1Bean device1;
    public Device2Bean device2;
    public Device3Bean device3;
    /**
     * Int flags, not booleans; each stays 0 when never assigned, which under the 1 = shown rule
     * means hidden.
     */
    public int show1;
    public int show2;
    public int show3;
    public int show4;
    public int show5;
    public int show6;
    public int show7;
    /**
     * Stays 0 when never assigned, which the mood rule reads as none.
     */
    public int mood;
    /**
     * null, not an empty text, when never assigned.
     */
    public String remark;

    public Device1Bean getDevice1() {
        return device1;
    }

    public Device2Bean getDevice2() {
        return device2;
    }

    public Device3Bean getDevice3() {
        return device3;
    }

    public int getShow1() {
        return show1;
    }

    public int getShow2() {
        return show2;
    }

    public int getShow3() {
        return show3;
    }

    public int getShow4() {
        return show4;
    }

    public int getShow5() {
        return show5;
    }

    public int getShow6() {
        return show6;
    }

    public int getShow7() {
        return show7;
    }

    public int getMood() {
        return mood;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Has no pluse field; the pulse of this reading is read only through pr.
     */
    public static class Device1Bean {
        public Spo2Bean spo2;
        public PrBean pr;
        public PiBean pi;

        public Spo2Bean getSpo2() {
            return spo2;
        }

        public PrBean getPr() {
            return pr;
        }

        public PiBean getPi() {
            return pi;
        }

        public static class Spo2Bean {
            public String value;

            public String getValue() {
                return value;
            }
        }

        public static class PrBean {
            public String value;

            public String getValue() {
                return value;
            }
        }

        public static class PiBean {
            public String value;

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Its SysBean holds only the value text, with no unit field as BloodPressureEntity's SysBean
     * has.
     */
    public static class Device2Bean {
        public SysBean sys;
        public DiaBean dia;
        public PluseBean pluse;

        public SysBean getSys() {
            return sys;
        }

        public DiaBean getDia() {
            return dia;
        }

        public PluseBean getPluse() {
            return pluse;
        }

        public static class SysBean {
            public String value;

            public String getValue() {
                return value;
            }
        }

        public static class DiaBean {
            public String value;

            public String getValue() {
                return value;
            }
        }

        public static class PluseBean {
            public String value;

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * The temperature is one flat text with no {value} wrapper and no unit, unlike the other two
     * devices.
     */
    public static class Device3Bean {
        public String temperature;

        public String getTemperature() {
            return temperature;
        }
    }
}

/*
 * Holds string constants shared across the app: device-type labels, key names and Bluetooth
 * service and characteristic UUIDs. Every member is a public static final String, so callers read
 * the values directly and the class keeps no state.
 */
package cn.tellazo.yankercare.eventbusmodel;

public class Constant {

    /**
     * These are device-type labels. The first three hold generic module names rather than words
     * matching the constant names.
     */
    public static final String BLOOD_OXYGEN = "BleModuleA";
    public static final String BLOOD_PRESSURE = "BleModuleB";
    public static final String TEMPERATURE = "BleModuleC";
    public static final String BLOOD_OXYGEN_ECG = "BloodOxygenECG";
    public static final String ECG = "ECG";

    public static final String UPDATE_MENU_LIST = "update_menu_list";
    public static final String QINIU_TOKEN = "qiniu_token";
    public static final String QINIU_DOMAIN = "qiniu_domain";

    /**
     * UUIDs in the standard 8-4-4-4-12 hexadecimal text form.
     */
    public static final String BODY_BLOOD_OXYGEN_WRITE_TIME_SERVICE_UUID = "49535343-fe7d-4ae5-8fa9-9fafd205e455";
    public static final String BODY_BLOOD_OXYGEN_WRITE_TIME_CHARACTERISTIC_UUID = "49535343-8841-43f4-a8d4-ecbe34729bb3";
    public static final String BLOOD_OXYGEN_ECG_SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String BODY_BLOOD_OXYGEN_CHARACTERISTIC_UUID = "cdeacd81-5235-4c07-8846-93a37ee6b86d";
    public static final String BODY_BLOOD_OXYGEN_ECG_CHARACTERISTIC_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String BODY_TEMPERATURE_SERVICE_UUID = "cdeacd80-5235-4c07-8846-93a37ee6b86d";
    public static final String BODY_TEMPERATURE_CHARACTERISTIC_UUID = "cdeacd82-5235-4c07-8846-93a37ee6b86d";
    /**
     * This has the same value as BLOOD_OXYGEN_ECG_SERVICE_UUID. Likewise,
     * BODY_BLOOD_ECG_CHARACTERISTIC_UUID equals BODY_BLOOD_OXYGEN_ECG_CHARACTERISTIC_UUID.
     */
    public static final String BLOOD_ECG_SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";

    public static final String BODY_BLOOD_ECG_CHARACTERISTIC_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    public static final String LAST_BODY_TEMPERATURE = "body_temperature";

    public static final String DEVICE_TYPE = "device_type";


}

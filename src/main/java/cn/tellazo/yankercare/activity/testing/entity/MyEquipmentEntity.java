/*
 * Groups exactly three device slots, each a separate nested class with the same link type, image,
 * name and Bluetooth id fields but a different data type: blood oxygen, blood pressure or
 * temperature readings. The three classes share no base type, so code that treats them alike must
 * handle each one separately. Every slot and every data field is null until its setter runs.
 */
package cn.tellazo.yankercare.activity.testing.entity;

public class MyEquipmentEntity {

    private Device1Bean device1;
    private Device2Bean device2;
    private Device3Bean device3;

    public Device1Bean getDevice1() {
        return device1;
    }

    public void setDevice1(Device1Bean device1) {
        this.device1 = device1;
    }

    public Device2Bean getDevice2() {
        return device2;
    }

    public void setDevice2(Device2Bean device2) {
        this.device2 = device2;
    }

    public Device3Bean getDevice3() {
        return device3;
    }

    public void setDevice3(Device3Bean device3) {
        this.device3 = device3;
    }

    /**
     * Slot whose data is a BloodOxygenEntity; the other four fields match the sibling slots.
     */
    public static class Device1Bean {
        /**
         * A plain int with no named constants here, reading 0 when unset; its meaning is defined
         * by the code that sets and reads it.
         */
        private int link_type;
        private String img;
        private String name;
        /**
         * Stored as given with no format check; null when unset.
         */
        private String bluetooth_id;
        /**
         * Can be null even when the other fields are filled in, so a device may be shown with no
         * reading.
         */
        private BloodOxygenEntity data;


        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public void setBluetooth_id(String bluetooth_id) {
            this.bluetooth_id = bluetooth_id;
        }

        public BloodOxygenEntity getData() {
            return data;
        }

        public void setData(BloodOxygenEntity data) {
            this.data = data;
        }
    }

    /**
     * Same layout as Device1Bean, but data holds a BloodPressureEntity.
     */
    public static class Device2Bean {
        private int link_type;
        private String img;
        private String name;
        private String bluetooth_id;
        /**
         * Null until setData runs, independent of the other fields.
         */
        private BloodPressureEntity data;


        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public void setBluetooth_id(String bluetooth_id) {
            this.bluetooth_id = bluetooth_id;
        }

        public BloodPressureEntity getData() {
            return data;
        }

        public void setData(BloodPressureEntity data) {
            this.data = data;
        }
    }

    /**
     * Same layout again, with data holding a TemperatureEntity.
     */
    public static class Device3Bean {
        private int link_type;
        private String img;
        private String name;
        private String bluetooth_id;
        /**
         * Null until setData runs, so check it before reading a temperature.
         */
        private TemperatureEntity data;

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public void setBluetooth_id(String bluetooth_id) {
            this.bluetooth_id = bluetooth_id;
        }

        public TemperatureEntity getData() {
            return data;
        }

        public void setData(TemperatureEntity data) {
            this.data = data;
        }


    }
}

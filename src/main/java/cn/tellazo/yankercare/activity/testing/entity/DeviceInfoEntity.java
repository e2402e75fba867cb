package cn.tellazo.yankercare.activity.testing.entity;

/**
 * Name and image of the device a reading came from.
 */
public class DeviceInfoEntity {

    /**
     * The fields are public and also have getters, and both read the same value.
     */
    public String name;
    public String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}

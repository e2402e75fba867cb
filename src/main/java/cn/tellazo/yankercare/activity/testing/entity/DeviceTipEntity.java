package cn.tellazo.yankercare.activity.testing.entity;

/**
 * One measuring tip of a device type.
 */
public class DeviceTipEntity {
    public String id;
    /**
     * The device type this tip belongs to. String fields stay null when their key is absent.
     */
    public int type;
    public String title;
    public String content;
}

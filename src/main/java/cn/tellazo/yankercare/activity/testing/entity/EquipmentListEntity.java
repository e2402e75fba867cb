package cn.tellazo.yankercare.activity.testing.entity;

/**
 * One device model of a category, with how it links (1 Bluetooth, 2 USB).
 */
public class EquipmentListEntity {
    private String name;
    private String img;
    /**
     * 0 when the server leaves the key out, which is neither link kind.
     */
    private int link_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }
}

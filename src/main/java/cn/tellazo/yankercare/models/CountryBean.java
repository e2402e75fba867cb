package cn.tellazo.yankercare.models;

/**
 * A country in the phone-prefix list: its name, calling code and whether it is picked.
 */
public class CountryBean {
    public String name;
    public String code;
    /**
     * The only field with no getter, so it is read and set directly.
     */
    public boolean isSelected;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}

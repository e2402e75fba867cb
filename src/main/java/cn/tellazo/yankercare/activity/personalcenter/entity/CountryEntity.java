package cn.tellazo.yankercare.activity.personalcenter.entity;

/**
 * A country to pick for the profile; area is its name in the app's language.
 */
public class CountryEntity {

    private int id;
    /**
     * A display name only, which follows the app's language; compare countries by id.
     */
    private String area;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}

// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): a province for AddressPicker, written from the app's callers.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {

    /**
     * The id has no getter here, unlike the library.
     */
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}

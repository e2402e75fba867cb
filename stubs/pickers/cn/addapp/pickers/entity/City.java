// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): a city for AddressPicker, written from the app's callers.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City {

    /**
     * Ids have no getter here, unlike the library.
     */
    private String provinceId;
    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}

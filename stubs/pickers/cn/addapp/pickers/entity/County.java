// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): a county for AddressPicker, written from the app's callers.
package cn.addapp.pickers.entity;

public class County {

    /**
     * The city id has no getter here, unlike the library.
     */
    private String cityId;
    private String areaName;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): linked province / city / county picker, written from the
// app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnLinkageListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        provinceWheel = addWheel(row, null, dp(100));
        cityWheel = addWheel(row, null, dp(100));
        countyWheel = addWheel(row, null, dp(100));
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            provinceIndex = newVal;
            cityIndex = 0;
            countyIndex = 0;
            refresh();
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            cityIndex = newVal;
            countyIndex = 0;
            refresh();
        });
        countyWheel.setOnValueChangedListener((picker, oldVal, newVal) -> countyIndex = newVal);
        refresh();
    }

    private void refresh() {
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getAreaName());
        }
        setItems(provinceWheel, names, provinceIndex);
        names = new ArrayList<>();
        for (City city : cities()) {
            names.add(city.getAreaName());
        }
        setItems(cityWheel, names, cityIndex);
        names = new ArrayList<>();
        for (County county : counties()) {
            names.add(county.getAreaName());
        }
        setItems(countyWheel, names, countyIndex);
    }

    private Province province() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex) : null;
    }

    private List<City> cities() {
        Province province = province();
        return province == null || province.getCities() == null ? Collections.<City>emptyList() : province.getCities();
    }

    private City city() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex) : null;
    }

    private List<County> counties() {
        City city = city();
        return city == null || city.getCounties() == null ? Collections.<County>emptyList() : city.getCounties();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            List<County> counties = counties();
            County county = hideCounty || countyIndex >= counties.size() ? null : counties.get(countyIndex);
            listener.onAddressPicked(province(), city(), county);
        }
    }
}

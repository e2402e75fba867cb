// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): AddressPicker result, written from the app's callers.
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public interface OnLinkageListener {

    void onAddressPicked(Province province, City city, County county);
}

// Stand-in for AndroidPicker, addapp fork (cn.addapp.pickers): SinglePicker wheel change, written from the app's callers.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {

    void onWheeled(int index, String item);
}

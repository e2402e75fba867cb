// Stand-in for FastBle (com.clj.fastble): a found or connected device, written from the app's callers.
// Parcelable and Gson-friendly: only the address and name are stored; the BluetoothDevice is looked up again when needed.
package com.clj.fastble.data;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {

    private String mac;
    private String name;
    private transient BluetoothDevice device;

    public BleDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.mac = device == null ? null : device.getAddress();
        this.name = name;
    }

    protected BleDevice(Parcel in) {
        mac = in.readString();
        name = in.readString();
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public BluetoothDevice getDevice() {
        if (device == null && mac != null && BluetoothAdapter.checkBluetoothAddress(mac)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                device = adapter.getRemoteDevice(mac);
            }
        }
        return device;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}

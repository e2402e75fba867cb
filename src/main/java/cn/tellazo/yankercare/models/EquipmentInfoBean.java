/*
 * Parcelable device record holding a display name, image, status, link type, MAC address and an
 * optional BLE or USB device handle. Parcel transfer goes through the protected constructor and
 * writeToParcel, which must read and write the same fields in the same order.
 */
package cn.tellazo.yankercare.models;

import android.hardware.usb.UsbDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;

public class EquipmentInfoBean implements Parcelable {

    /**
     * 连接类型 1:usb 2:bluetooth
     */
    public int link_type;
    public String name;
    public String image;
    public int status;
    public String mac; // 蓝牙
    private BleDevice bleDevice;
    private UsbDevice usbDevice;

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public EquipmentInfoBean() {

    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /**
     * Reads name, status, mac and bleDevice in exactly the order writeToParcel writes them.
     * link_type, image and usbDevice are not in the parcel, so after a round trip they hold 0,
     * null and null.
     */
    protected EquipmentInfoBean(Parcel in) {
        name = in.readString();
        status = in.readInt();
        mac = in.readString();
        // The BleDevice class loader is needed to rebuild the nested Parcelable.
        bleDevice = in.readParcelable(BleDevice.class.getClassLoader());
    }

    public static final Creator<EquipmentInfoBean> CREATOR = new Creator<EquipmentInfoBean>() {
        @Override
        public EquipmentInfoBean createFromParcel(Parcel in) {
            return new EquipmentInfoBean(in);
        }

        @Override
        public EquipmentInfoBean[] newArray(int size) {
            return new EquipmentInfoBean[size];
        }
    };

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no written field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeString(mac);
        dest.writeParcelable(bleDevice, flags);
    }
}

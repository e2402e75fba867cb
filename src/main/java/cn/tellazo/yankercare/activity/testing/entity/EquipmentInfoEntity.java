/*
 * Describes one device with its type, ids, name, image, model, status and linked BleDevice, and
 * lets it travel inside an Android Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them: status, five strings, model, then the BleDevice. Adding a field
 * means changing both methods in the same position.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;

public class EquipmentInfoEntity implements Parcelable {

    /**
     * Public with no accessors, like model, yet still written to the Parcel first and read back
     * first.
     */
    public int status;

    private String mDeviceType;
    private String mDeviceId;
    private String mBluetoothID;
    private String mDeviceName;
    private String mDeviceImage;
    public String model;
    private BleDevice mBleDevice;

    public EquipmentInfoEntity() {
    }

    /**
     * Must read the same types in the same order as writeToParcel; reordering or adding a field on
     * only one side shifts every later read and gives wrong values.
     */
    protected EquipmentInfoEntity(Parcel in) {
        status = in.readInt();
        mDeviceType = in.readString();
        mDeviceId = in.readString();
        mBluetoothID = in.readString();
        mDeviceName = in.readString();
        mDeviceImage = in.readString();
        model = in.readString();
        // Uses BleDevice's class loader so the nested Parcelable can be rebuilt; a null written by
        // writeParcelable comes back as null.
        mBleDevice = in.readParcelable(BleDevice.class.getClassLoader());
    }

    /**
     * Android rebuilds instances and arrays through CREATOR; both methods just delegate to the
     * Parcel constructor or allocate an empty array.
     */
    public static final Creator<EquipmentInfoEntity> CREATOR = new Creator<EquipmentInfoEntity>() {
        @Override
        public EquipmentInfoEntity createFromParcel(Parcel in) {
            return new EquipmentInfoEntity(in);
        }

        @Override
        public EquipmentInfoEntity[] newArray(int size) {
            return new EquipmentInfoEntity[size];
        }
    };

    public BleDevice getmBleDevice() {
        return mBleDevice;
    }

    public void setmBleDevice(BleDevice mBleDevice) {
        this.mBleDevice = mBleDevice;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getBluetoothID() {
        return mBluetoothID;
    }

    public void setBluetoothID(String mBluetoothID) {
        this.mBluetoothID = mBluetoothID;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public String getDeviceImage() {
        return mDeviceImage;
    }

    public void setDeviceImage(String mDeviceImage) {
        this.mDeviceImage = mDeviceImage;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that no special objects such as file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);

        dest.writeString(mDeviceType);
        dest.writeString(mDeviceId);
        dest.writeString(mBluetoothID);
        dest.writeString(mDeviceName);
        dest.writeString(mDeviceImage);
        dest.writeString(model);
        // Passes the same flags on so the nested BleDevice is written under the caller's rules.
        dest.writeParcelable(mBleDevice, flags);
    }
}

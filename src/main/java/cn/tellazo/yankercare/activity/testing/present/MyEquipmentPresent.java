/*
 * Backs a list of bound devices. It fetches a device summary and the device list, uploads
 * measurement data, and unbinds a device by id, each through EquipmentFactory. It uses the
 * inherited mView and casts it to MyEquipmentContract.View in each callback. Before the view sees
 * the list, getMyDeviceList drops entries with link_type 1 whose bluetooth_id fails isMac.
 */
package cn.tellazo.yankercare.activity.testing.present;

import android.bluetooth.BluetoothAdapter;

import cn.tellazo.base.net.factory.EquipmentFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.MyBindedEquipmentListPageEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEquipmentPresent extends MyEquipmentContract.Present {

    public MyEquipmentPresent(MyEquipmentContract.View view) {
        super(view);
    }

    @Override
    public void getMyDevice() {
        EquipmentFactory.myDevice()
                .subscribe(new AbstractNoDialogSubscriber<MyEquipmentEntity>(mView) {
                    @Override
                    public void onResult(MyEquipmentEntity entity) {
                        if (mView != null) {
                            ((MyEquipmentContract.View) mView).onMyDeviceSuccess(entity);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void getMyDeviceList() {
        EquipmentFactory.myDeviceList()
                .subscribe(new AbstractNoDialogSubscriber<MyBindedEquipmentListPageEntity>(mView) {
                    @Override
                    public void onResult(MyBindedEquipmentListPageEntity entity) {
                        if (mView != null) {
                            // 过滤掉蓝牙id不是合法mac地址的设备
                            List<EquipmentEntity> removeData = new ArrayList<>();
                            for (EquipmentEntity data : entity.data) {
                                // Bluetooth devices whose bluetooth_id is null or malformed are
                                // dropped, so the view only gets entries it can connect to.
                                if (data.link_type == 1 && !isMac(data.bluetooth_id)) {
                                    removeData.add(data);
                                }
                            }
                            // removeAll changes entity.data in place, so the view receives the
                            // same list object with the rejected entries gone; the call is skipped
                            // when nothing matched.
                            if (!removeData.isEmpty()) {
                                entity.data.removeAll(removeData);
                            }
                            ((MyEquipmentContract.View) mView).onMyDeviceListSuccess(entity.data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Delegates to BluetoothAdapter.checkBluetoothAddress, which accepts only the 17-character
     * form of six colon-separated hex pairs in uppercase, such as 00:11:22:AA:BB:CC; lowercase
     * letters or null give false. Being static, it needs no presenter instance.
     */
    public static boolean isMac(String mac) {
        return BluetoothAdapter.checkBluetoothAddress(mac);
    }

    /**
     * Sends the caller's params to the upload request and forwards the response string to
     * onUploadDataSuccess.
     */
    @Override
    public void uploadMeasureInfo(Map<String, Object> params) {
        EquipmentFactory.uploadData(params)
                .subscribe(new AbstractNoDialogSubscriber<String>(mView) {
                    @Override
                    public void onResult(String s) {
                        if (mView != null) {
                            ((MyEquipmentContract.View) mView).onUploadDataSuccess(s);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Any exception thrown while adding the Disposable is printed and
                        // swallowed, which leaves this subscription untracked by the composite.
                        try {
                            getCompositeDisposable().add(d);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a one-entry map {id=<given id>} for the unbind request; onUnBindSuccess receives no
     * data and the response string is discarded.
     */
    @Override
    public void unBind(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        EquipmentFactory.deviceUnbind(params)
                .subscribe(new AbstractDialogSubscriber1<String>(mView) {
                    @Override
                    public void onResult(String s) {
                        if (mView != null) {
                            ((MyEquipmentContract.View) mView).onUnBindSuccess();
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

}

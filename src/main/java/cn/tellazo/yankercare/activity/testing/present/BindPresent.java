/*
 * Runs the network requests behind binding a device. Each public method starts one request through
 * EquipmentFactory or ProductFactory and subscribes with a subscriber bound to the view. When a
 * result arrives, it forwards the data to a matching BindContract.View callback. Every subscriber
 * hands its Disposable to the composite from getCompositeDisposable, so all five requests share
 * that one container. Results reach the view only while mView is non-null, and two methods reshape
 * the response before passing it on.
 */
package cn.tellazo.yankercare.activity.testing.present;

import cn.tellazo.base.net.factory.EquipmentFactory;
import cn.tellazo.base.net.factory.ProductFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.activity.testing.contract.BindContract;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoPageEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindPresent extends BindContract.Present {

    /**
     * Kept as the concrete BindContract.View so callbacks can call its methods without casting;
     * the same object is also handed to the base class constructor.
     */
    private BindContract.View mView;

    public BindPresent(BindContract.View view) {
        super(view);
        mView = view;
    }

    /**
     * Sends the caller's params map unchanged to the bind request and passes the raw response
     * string to onBindDeviceSuccess; the map's keys are decided by the caller.
     */
    @Override
    public void bindDevice(Map<String, Object> params) {
        EquipmentFactory.deviceBind(params)
                .subscribe(new AbstractDialogSubscriber1<String>(mView) {
                    @Override
                    public void onResult(String s) {
                        if (mView != null) {
                            mView.onBindDeviceSuccess(s);
                        }
                    }

                    // Adds this request's Disposable to the shared composite, the same step every
                    // subscriber here takes, so it can be disposed along with the others.
                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Requests the tips for one device type and forwards the returned list as received, without
     * filtering.
     */
    @Override
    public void getDeviceTip(int type) {
        EquipmentFactory.getDeviceTip(type)
                .subscribe(new AbstractNoDialogListSubscriber<DeviceTipEntity>(mView) {
                    @Override
                    public void onResult(List<DeviceTipEntity> data) {
                        if (mView != null) {
                            mView.onDeviceTip(data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void getProductGroup() {
        ProductFactory.getProductGroup()
                .subscribe(new AbstractNoDialogSubscriber<ScanAndBindingEquipmentProductGroupEntity>(mView) {
                    // Only the data field, the list of product groups, reaches the view; the
                    // wrapper object itself is dropped.
                    @Override
                    public void onResult(ScanAndBindingEquipmentProductGroupEntity entity) {
                        if (mView != null) {
                            mView.onGetProductGroupSuccess(entity.data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void getAllDeviceBlueNameInfo() {
        // Maps the app language name to the numeric lang_type the request expects: zh gives 1, en
        // gives 2, es gives 3 and any other name gives -1. For example, with language "es" the map
        // sent is {lang_type=3}.
        int lang_type;
        switch (LocalStore.getAppLanguageName()) {
            case "en":
                lang_type = 2;
                break;
            case "es":
                lang_type = 3;
                break;
            case "zh":
                lang_type = 1;
                break;
            default:
                lang_type = -1;
                break;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("lang_type", lang_type);
        ProductFactory.getAllDeviceBlueNameInfo(params)
                .subscribe(new AbstractNoDialogListSubscriber<DeviceBlueNameInfoEntity>(mView) {
                    @Override
                    public void onResult(List<DeviceBlueNameInfoEntity> data) {
                        if (mView != null) {
                            mView.onGetAllDeviceBlueNameInfoSuccess(data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Fetches details for one device_id and reduces the returned page to a single entry before
     * notifying the view.
     */
    @Override
    public void getDeviceInfo(String device_id) {
        ProductFactory.getDeviceDetailInfo(device_id)
                .subscribe(new AbstractNoDialogSubscriber<DeviceDetailInfoPageEntity>(mView) {
                    @Override
                    public void onResult(DeviceDetailInfoPageEntity entity) {
                        if (mView != null) {
                            // A null response, a null data list or an empty list all yield null
                            // for the view, so the view must accept null; otherwise only the first
                            // entry is passed and any further entries are ignored.
                            if (entity == null || entity.data == null || entity.data.isEmpty()) {
                                mView.onGetDeviceInfoSuccess(null);
                            } else {
                                mView.onGetDeviceInfoSuccess(entity.data.get(0));
                            }
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }
}

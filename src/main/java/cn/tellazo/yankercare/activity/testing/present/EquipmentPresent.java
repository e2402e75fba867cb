/*
 * Loads device categories, a device list and a further equipment list for a view, each through
 * EquipmentFactory. It keeps no typed view field. Instead, it uses the inherited mView and casts
 * it to EquipmentContract.View inside every callback, relying on mView being the view given to the
 * constructor. Each subscriber adds its Disposable to the shared composite, and results are
 * forwarded only while mView is non-null.
 */
package cn.tellazo.yankercare.activity.testing.present;

import cn.tellazo.base.net.factory.EquipmentFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.activity.testing.contract.EquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentListEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentMoreProductEntity;
import cn.tellazo.yankercare.models.EquipmentTypeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class EquipmentPresent extends EquipmentContract.Present {

    public EquipmentPresent(EquipmentContract.View view) {
        super(view);
    }

    /**
     * Sends the type to the category request and forwards the returned EquipmentTypeBean list
     * unchanged.
     */
    @Override
    public void getDeviceCate(int type) {
        EquipmentFactory.deviceType(type).subscribe(new AbstractNoDialogListSubscriber<EquipmentTypeBean>(mView) {
            @Override
            public void onResult(List<EquipmentTypeBean> data) {
                if (mView != null) {
                    ((EquipmentContract.View) mView).onDeviceCateSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable d) {
                getCompositeDisposable().add(d);
            }
        });
    }

    /**
     * Passes the caller's params map straight through and forwards the returned list unchanged.
     */
    @Override
    public void getDeviceList(Map<String, Object> params) {
        EquipmentFactory.deviceList(params)
                .subscribe(new AbstractNoDialogListSubscriber<EquipmentListEntity>(mView) {
                    @Override
                    public void onResult(List<EquipmentListEntity> data) {
                        if (mView != null) {
                            ((EquipmentContract.View) mView).onDeviceListSuccess(data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Only the entity's data field reaches the view; if that field is null, the view receives
     * null.
     */
    @Override
    public void getMoreEquipmentList(Map<String, Object> params) {
        EquipmentFactory.moreEquipmentList(params)
                .subscribe(new AbstractNoDialogSubscriber<ScanAndBindingEquipmentMoreProductEntity>(mView) {
                    @Override
                    public void onResult(ScanAndBindingEquipmentMoreProductEntity entity) {
                        if (mView != null) {
                            ((EquipmentContract.View) mView).onMoreEquipmentListSuccess(entity.data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

}

/*
 * Drives three device-data requests through EquipmentFactory: a detail fetch with no arguments, a
 * save of caller-supplied values, and a history query. Each forwards its result to a
 * HealthSelectContract.View callback while mView is non-null and adds its Disposable to the shared
 * composite. The detail request uses AbstractDialogSubscriber, while the other two use no-dialog
 * subscribers.
 */
package cn.tellazo.yankercare.activity.testing.present;

import cn.tellazo.base.net.factory.EquipmentFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.activity.testing.contract.HealthSelectContract;
import cn.tellazo.yankercare.activity.testing.entity.HealthSelectEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class HealthSelectPresent extends HealthSelectContract.Present {
    private HealthSelectContract.View mView;

    public HealthSelectPresent(HealthSelectContract.View view) {
        super(view);
        mView = view;
    }

    /**
     * Takes no parameters; the whole HealthSelectEntity is passed on to the view.
     */
    @Override
    public void deviceDataDetail() {
        EquipmentFactory.deviceDataDetail()
                .subscribe(new AbstractDialogSubscriber<HealthSelectEntity>(mView) {
                    @Override
                    public void onResult(HealthSelectEntity entity) {
                        if (mView != null) {
                            mView.onDeviceDataDetailSuccess(entity);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Calls saveDeviceData with the given params map and hands the server's response string to
     * onUpdateDeviceDataSuccess.
     */
    @Override
    public void updateDeviceData(Map<String, Object> params) {
        EquipmentFactory.saveDeviceData(params)
                .subscribe(new AbstractNoDialogSubscriber<String>(mView) {
                    @Override
                    public void onResult(String s) {
                        if (mView != null) {
                            mView.onUpdateDeviceDataSuccess(s);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Forwards the history list as returned, with no sorting or filtering.
     */
    @Override
    public void historyDeviceListData(Map<String, Object> params) {
        EquipmentFactory.deviceDataHistory(params)
                .subscribe(new AbstractNoDialogListSubscriber<HistoryDeviceDataEntity>(mView) {
                    @Override
                    public void onResult(List<HistoryDeviceDataEntity> data) {
                        if (mView != null) {
                            mView.onHistoryDeviceDataListSuccess(data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }
}

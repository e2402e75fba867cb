/*
 * Requests device history with caller-supplied params and hands only the data field of the
 * HistoryBaseEntity response to HistoryDataContract.View while mView is non-null. Its single
 * subscription adds its Disposable to the shared composite.
 */
package cn.tellazo.yankercare.activity.testing.present;

import cn.tellazo.base.net.factory.EquipmentFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.activity.testing.contract.HistoryDataContract;
import cn.tellazo.yankercare.activity.testing.entity.HistoryBaseEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HistoryDataPresent extends HistoryDataContract.Present {
    private HistoryDataContract.View mView;

    public HistoryDataPresent(HistoryDataContract.View view) {
        super(view);
        mView = view;
    }

    @Override
    public void getHistoryData(Map<String, Object> params) {
        EquipmentFactory.deviceListHistory(params)
                .subscribe(new AbstractNoDialogSubscriber<HistoryBaseEntity>(mView) {
                    @Override
                    public void onResult(HistoryBaseEntity entity) {
                        if (mView != null) {
                            // The wrapper is dropped here; a null data field reaches the view as
                            // null.
                            mView.onHistoryDataListSuccess(entity.data);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }
}

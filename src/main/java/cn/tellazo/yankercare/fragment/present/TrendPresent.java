/*
 * Presenter for the trend screen that makes two requests to TrendFactory, each taking a
 * caller-supplied parameter map. Each passes its whole reply entity to a separate view callback
 * when the view is non-null, and adds its Disposable to the inherited composite so pending
 * requests can be disposed together.
 */
package cn.tellazo.yankercare.fragment.present;

import cn.tellazo.base.net.factory.TrendFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.fragment.contract.TrendContract;
import cn.tellazo.yankercare.fragment.entity.StatisticsValuesEntity;
import cn.tellazo.yankercare.fragment.entity.TrendPageEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TrendPresent extends TrendContract.Present {

    private TrendContract.View mView;

    public TrendPresent(TrendContract.View view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void getTrendData(Map<String, Object> map) {
        // The whole TrendPageEntity is forwarded without unpacking.
        TrendFactory.getTrendData(map).subscribe(new AbstractNoDialogSubscriber<TrendPageEntity>(mView) {
            @Override
            public void onResult(TrendPageEntity response) {
                if (mView != null) {
                    mView.onGetTrendDataSuccess(response);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getStatisticsValues(Map<String, Object> map) {
        // This is independent of getTrendData, with its own request and callback, so the two
        // replies may arrive in either order.
        TrendFactory.getStatisticsValues(map).subscribe(new AbstractNoDialogSubscriber<StatisticsValuesEntity>(mView) {
            @Override
            public void onResult(StatisticsValuesEntity response) {
                if (mView != null) {
                    mView.onGetStatisticsValuesSuccess(response);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }
}

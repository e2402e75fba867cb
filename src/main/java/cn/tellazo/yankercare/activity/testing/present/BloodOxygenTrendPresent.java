/*
 * Fetches trend data and statistics values for a chart view. Each of the two methods sends the
 * caller's params map to TrendFactory, subscribes, and forwards the whole response entity to the
 * matching BloodOxygenTrendContract.View callback while mView is non-null. Both subscriptions add
 * their Disposable to the shared composite.
 */
package cn.tellazo.yankercare.activity.testing.present;

import cn.tellazo.base.net.factory.TrendFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.activity.testing.contract.BloodOxygenTrendContract;
import cn.tellazo.yankercare.fragment.entity.StatisticsValuesEntity;
import cn.tellazo.yankercare.fragment.entity.TrendPageEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BloodOxygenTrendPresent extends BloodOxygenTrendContract.Present {
    private BloodOxygenTrendContract.View mView;

    public BloodOxygenTrendPresent(BloodOxygenTrendContract.View view) {
        super(view);
        mView = view;
    }

    /**
     * The params map is passed through unchanged; its keys are set by the caller.
     */
    @Override
    public void getTrendData(Map<String, Object> params) {
        TrendFactory.getTrendData(params)
                .subscribe(new AbstractNoDialogSubscriber<TrendPageEntity>(mView) {
                    @Override
                    public void onResult(TrendPageEntity entity) {
                        if (mView != null) {
                            mView.onGetTrendDataSuccess(entity);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Independent of getTrendData: nothing here orders the two requests, so both may be in flight
     * at once and their callbacks can arrive in either order.
     */
    @Override
    public void getStatisticsValues(Map<String, Object> params) {
        TrendFactory.getStatisticsValues(params)
                .subscribe(new AbstractNoDialogSubscriber<StatisticsValuesEntity>(mView) {
                    @Override
                    public void onResult(StatisticsValuesEntity statisticsValuesEntity) {
                        if (mView != null) {
                            mView.onGetStatisticsValuesSuccess(statisticsValuesEntity);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }
}

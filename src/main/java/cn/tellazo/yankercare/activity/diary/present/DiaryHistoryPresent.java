/*
 * Presenter for the history list. getDetailHistory sends the parameter map to
 * DiaryFactory.diaryList through a no-dialog list subscriber, and deleteHistory calls
 * DiaryFactory.deleteDiary through AbstractDialogSubscriber. Each subscriber adds its disposable
 * to the composite disposable. Results reach the view only while the view reference is non-null.
 */
package cn.tellazo.yankercare.activity.diary.present;

import cn.tellazo.base.net.factory.DiaryFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.yankercare.activity.diary.contract.DiaryHistoryContract;
import cn.tellazo.yankercare.activity.diary.entity.DiaryHistoryEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DiaryHistoryPresent extends DiaryHistoryContract.Present {

    private DiaryHistoryContract.View mView;

    public DiaryHistoryPresent(DiaryHistoryContract.View view) {
        super(view);
        mView = view;
    }

    @Override
    public void getDetailHistory(Map<String, Object> map) {
        DiaryFactory.diaryList(map).subscribe(new AbstractNoDialogListSubscriber<DiaryHistoryEntity>(mView) {
            @Override
            public void onResult(List<DiaryHistoryEntity> data) {
                // Skips the callback if mView is null when the result arrives.
                if (mView != null) {
                    mView.onDetailHistorySuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void deleteHistory(String id) {
        // The returned message string, not the id, is what reaches onDeleteDetailSuccess.
        DiaryFactory.deleteDiary(id).subscribe(new AbstractDialogSubscriber<String>(mView) {
            @Override
            public void onResult(String data) {
                if (mView != null) {
                    mView.onDeleteDetailSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

}

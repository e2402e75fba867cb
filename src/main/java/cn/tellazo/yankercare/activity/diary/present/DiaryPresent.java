/*
 * Presenter for a single diary that maps the three contract requests onto DiaryFactory calls, each
 * observed with AbstractDialogSubscriber. Detail results go to onDetailDetailSuccess, while
 * deletion and editing both end in onMessageSuccess with the returned string. Every disposable is
 * added to the composite disposable, and callbacks are skipped when the view reference is null.
 */
package cn.tellazo.yankercare.activity.diary.present;

import cn.tellazo.base.net.factory.DiaryFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.yankercare.activity.diary.contract.DiaryContract;
import cn.tellazo.yankercare.activity.diary.entity.DiaryDetailEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DiaryPresent extends DiaryContract.Present {

    private DiaryContract.View mView;

    public DiaryPresent(DiaryContract.View view) {
        super(view);
        mView = view;
    }

    @Override
    public void diaryDetail(String id) {
        DiaryFactory.diaryDetail(id).subscribe(new AbstractDialogSubscriber<DiaryDetailEntity>(mView) {
            @Override
            public void onResult(DiaryDetailEntity data) {
                if (mView != null) {
                    mView.onDetailDetailSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void deleteDiary(String id) {
        // This presenter's deleteDiary calls DiaryFactory.deleteFood, whereas DiaryHistoryPresent
        // uses DiaryFactory.deleteDiary, so the id given here goes to the food deletion call.
        DiaryFactory.deleteFood(id).subscribe(new AbstractDialogSubscriber<String>(mView) {
            @Override
            public void onResult(String data) {
                if (mView != null) {
                    mView.onMessageSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void editDiary(Map<String, Object> map) {
        // Edits pass the whole parameter map to DiaryFactory.diarySave, and the view gets the
        // returned message through the same callback as deletion.
        DiaryFactory.diarySave(map).subscribe(new AbstractDialogSubscriber<String>(mView) {
            @Override
            public void onResult(String data) {
                if (mView != null) {
                    mView.onMessageSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }
}

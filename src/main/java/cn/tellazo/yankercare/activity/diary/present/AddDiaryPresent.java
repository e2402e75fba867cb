/*
 * Presenter for adding diary entries that turns each view request into a DiaryFactory call and
 * subscribes to the returned stream. Every subscriber passes its disposable to the presenter's
 * composite disposable through onAddDisposable, so all pending requests are tracked in one place.
 * A success goes to the matching view callback only when the view reference is non-null. The two
 * addition requests and the food-type request use dialog subscriber types, while the food list
 * uses AbstractNoDialogListSubscriber.
 */
package cn.tellazo.yankercare.activity.diary.present;

import cn.tellazo.base.net.factory.DiaryFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogListSubscriber;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.yankercare.activity.diary.contract.AddDiaryContract;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;
import cn.tellazo.yankercare.activity.diary.entity.MenuTypeEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AddDiaryPresent extends AddDiaryContract.Present {

    /**
     * Typed reference to the view, checked for null before every callback.
     */
    private AddDiaryContract.View mView;

    public AddDiaryPresent(AddDiaryContract.View view) {
        super(view);
        mView = view;
    }

    @Override
    public void addDiary(Map<String, Object> map) {
        DiaryFactory.addDiary(map).subscribe(new AbstractDialogSubscriber<String>(mView) {
            @Override
            public void onResult(String data) {
                if (mView != null) {
                    mView.onAddDiarySuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                // Adding the disposable to the composite lets this request be cancelled together
                // with the others. Without this step the subscription would not be tracked.
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void batchAddDiary(Map<String, Object> map) {
        // Batch results reuse onAddDiarySuccess, so the view handles single and batch additions
        // the same way.
        DiaryFactory.batchAddDiary(map).subscribe(new AbstractDialogSubscriber<String>(mView) {
            @Override
            public void onResult(String data) {
                if (mView != null) {
                    mView.onAddDiarySuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getMenuList(Map<String, Object> map) {
        // Uses the no-dialog list subscriber, unlike the other three requests in this presenter.
        DiaryFactory.foodList(map).subscribe(new AbstractNoDialogListSubscriber<MenuListEntity>(mView) {
            @Override
            public void onResult(List<MenuListEntity> data) {
                if (mView != null) {
                    mView.onMenuListSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getMenuType(int mealtype) {
        // The meal type int goes straight to DiaryFactory.foodType, and results arrive as a list
        // of MenuTypeEntity.
        DiaryFactory.foodType(mealtype).subscribe(new AbstractDialogListSubscriber<MenuTypeEntity>(mView) {
            @Override
            public void onResult(List<MenuTypeEntity> data) {
                if (mView != null) {
                    mView.onMenuTypeSuccess(data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

}

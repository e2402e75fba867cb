/*
 * Presenter for the home screen that requests data through the EquipmentFactory observables and
 * passes each successful result to the matching callback on the view. Every request subscribes
 * with a subscriber built around the view, and hands that subscription's Disposable to the
 * composite container inherited from the contract's Present base, so the requests can be disposed
 * together. Results are dropped when mView is null. getHomeTrend chooses the parse type from the
 * "type" entry of its map, and getDeviceConfig parses the raw JSON payload itself.
 */
package cn.tellazo.yankercare.fragment.present;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.base.JsonConvert;
import cn.tellazo.base.net.factory.EquipmentFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.base.net.subscriber.AbstractSubscriber;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.yankercare.fragment.contract.HomeContract;
import cn.tellazo.yankercare.fragment.entity.DeviceConfigEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodOxygenEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodPressureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBodyTemperatureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeIndexEntity;
import cn.tellazo.yankercare.fragment.entity.HomePageData;
import cn.tellazo.yankercare.fragment.entity.HomeTrendEntity;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresent extends HomeContract.Present {

    /**
     * Kept as the contract-specific View type, so that the anonymous subscribers can call
     * callbacks such as onHomeDataSuccess as well as handing the view to the base class.
     */
    private HomeContract.View mView;

    public HomePresent(HomeContract.View view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void getHomeData() {
        // The AbstractNoDialogSubscriber receives the view, and its success path arrives as
        // onResult with a typed HomeIndexEntity.
        EquipmentFactory.getHomeIndex().subscribe(new AbstractNoDialogSubscriber<HomeIndexEntity>(mView) {
            @Override
            public void onResult(HomeIndexEntity response) {
                if (mView != null) {
                    mView.onHomeDataSuccess(response);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                // Registering the Disposable in the shared composite lets the whole group of
                // in-flight requests be disposed at once.
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getHomeTrend(Map<String, Object> map) {
        // The same map is sent as the request parameters and read again in onResult to decide how
        // to parse the reply, so the caller must fill "type" before calling.
        EquipmentFactory.getHomeTrend(map).subscribe(new AbstractNoDialogSubscriber<HomeTrendEntity>(mView) {
            @Override
            public void onResult(HomeTrendEntity response) {
                if (mView != null) {
                    // The value under "type" must be an Integer. If the key is missing, unboxing
                    // throws NullPointerException, and a value of any other boxed type throws
                    // ClassCastException.
                    int type = (int) map.get("type");
                    List values;
                    // Type 1 parses the list as blood oxygen readings, 2 as blood pressure and 3
                    // as body temperature. Any other value sends nothing to the view and discards
                    // the reply.
                    switch (type) {
                        case 1:
                            // The raw List type lets one variable serve all three branches. Each
                            // branch then casts it to the element type it just parsed.
                            values = JsonConvert.fromListJson(response.getList(), HomeBloodOxygenEntity.class);
                            mView.onHomeBloodOxygenSuccess((List<HomeBloodOxygenEntity>) values);
                            break;
                        case 2:
                            values = JsonConvert.fromListJson(response.getList(), HomeBloodPressureEntity.class);
                            mView.onHomeBloodPressureSuccess((List<HomeBloodPressureEntity>) values);
                            break;
                        case 3:
                            values = JsonConvert.fromListJson(response.getList(), HomeBodyTemperatureEntity.class);
                            mView.onHomeBodyTemperatureSuccess((List<HomeBodyTemperatureEntity>) values);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getDeviceConfig(String token) {
        // This call uses the untyped AbstractSubscriber with BaseResult rather than a typed
        // subscriber. It overrides onSubscribe directly to register the Disposable instead of
        // using onAddDisposable.
        EquipmentFactory.deviceConfig(token).subscribe(new AbstractSubscriber(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                getCompositeDisposable().add(d);
            }

            @Override
            public void onNext(BaseResult response) {
                if (mView != null) {
                    // The entity is created before the try, so the view still receives it when
                    // parsing fails partway. For example, if key "4" is missing, getString throws
                    // after items 1 to 3 are set, and items 4 to 6 stay as constructed.
                    DeviceConfigEntity entity = new DeviceConfigEntity();
                    try {
                        // getData() must hold the text of a JSON object keyed "1" to "6". Each
                        // value is read back as JSON text and parsed a second time by Gson into a
                        // DeviceConfigEntity.Bean.
                        JSONObject jsonObject = new JSONObject(response.getData());
                        entity.item1 = GsonUtils.fromJson(jsonObject.getString("1"), DeviceConfigEntity.Bean.class);
                        entity.item2 = GsonUtils.fromJson(jsonObject.getString("2"), DeviceConfigEntity.Bean.class);
                        entity.item3 = GsonUtils.fromJson(jsonObject.getString("3"), DeviceConfigEntity.Bean.class);
                        entity.item4 = GsonUtils.fromJson(jsonObject.getString("4"), DeviceConfigEntity.Bean.class);
                        entity.item5 = GsonUtils.fromJson(jsonObject.getString("5"), DeviceConfigEntity.Bean.class);
                        entity.item6 = GsonUtils.fromJson(jsonObject.getString("6"), DeviceConfigEntity.Bean.class);
                    } catch (JSONException e) {
                        // A JSONException is only printed, so a malformed payload still reaches
                        // onDeviceConfigSuccess.
                        e.printStackTrace();
                    }
                    // This call sits outside the try, so whenever mView is non-null it runs once
                    // per response, with whatever items were parsed.
                    mView.onDeviceConfigSuccess(entity);
                }
            }
        });
    }

    @Override
    public void getIndexLevelInfo() {
        // The reply is forwarded unchanged as an IndexLevelInfoEntity.
        EquipmentFactory.getIndexLevelInfo().subscribe(new AbstractNoDialogSubscriber<IndexLevelInfoEntity>(mView) {
            @Override
            public void onResult(IndexLevelInfoEntity response) {
                if (mView != null) {
                    mView.onGetIndexLevelInfoSuccess(response);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getData() {
        // Uses the getHomeData endpoint, which is separate from getHomeIndex used by getHomeData()
        // above. Its reply is delivered as a HomePageData.
        EquipmentFactory.getHomeData().subscribe(new AbstractNoDialogSubscriber<HomePageData>(mView) {
            @Override
            public void onResult(HomePageData response) {
                if (mView != null) {
                    mView.onGetDataSuccess(response);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }
}

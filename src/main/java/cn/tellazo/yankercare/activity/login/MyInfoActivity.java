/*
 * Collects a user's profile (nickname, sex, height, weight, country, area and avatar) on one
 * screen and submits it through UserInfoPresent. Both presenters are attached to the lifecycle,
 * and setPresent stores them in mUserInfoPresent and mAddressParent; onCreate needs mAddressParent
 * filled before it calls getCountryList. Choosing a country requests that country's area tree, and
 * onAreaSuccess turns it on an IO thread into the Province/City/County lists the area dialog
 * needs. A picked avatar is uploaded in picHasToken and its URL kept in mHeadimg. Submitting saves
 * the form, then reloads user info, stores it and moves on to StatusSettingActivity.
 */
package cn.tellazo.yankercare.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.tellazo.base.cos.CosUploadUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCTakePhotoBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.activity.personalcenter.contract.AddressContract;
import cn.tellazo.yankercare.activity.personalcenter.entity.AreaCityEntity;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;
import cn.tellazo.yankercare.activity.personalcenter.present.AddressParent;
import cn.tellazo.yankercare.models.ProvinceBean;

import com.norvelix.android.base.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class MyInfoActivity extends YCTakePhotoBaseActivity implements UserInfoContract.View, AddressContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;
    @BindView(R.id.headPic)
    CircleImageView headPic;
    @BindView(R.id.femaleCheck)
    ImageView femaleCheck;
    @BindView(R.id.maleCheck)
    ImageView maleCheck;
    @BindView(R.id.nickNameInput)
    EditText nickNameInput;
    @BindView(R.id.heightInput)
    EditText heightInput;
    @BindView(R.id.weightInput)
    EditText weightInput;
    @BindView(R.id.areaInput)
    TextView areaInput;
    @BindView(R.id.countryName)
    TextView countryName;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Filled by setPresent rather than directly in onCreate; it stays null until that call
     * arrives.
     */
    private UserInfoPresent mUserInfoPresent;
    private AddressParent mAddressParent;
    /**
     * Request body shared across submits; it is rebuilt from the form on every submit.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Holds exactly one local image path, the one passed to the uploader.
     */
    private List<String> mPaths = new ArrayList<>();
    private ObservableEmitter mObservableEmitter;
    /**
     * Remote URL of the uploaded avatar; while it is empty, submit leaves "headimg" out of the
     * request.
     */
    private String mHeadimg;

    /**
     * Picker tree built by onAreaSuccess; while it is empty, the area dialog refuses to open.
     */
    private ArrayList<Province> mProvinces = new ArrayList<>();
    /**
     * Countries for the country dialog; each onCountrySuccess response is appended to this list.
     */
    private List<CountryEntity> mCountryEntityList = new ArrayList<>();
    private List<AreaCityEntity> mAreaList = new ArrayList<>();
    /**
     * Selected country name; the area dialog opens only when this is non-empty.
     */
    private String mCountry;
    /**
     * Intent extras, passed unchanged to StatusSettingActivity after a successful save.
     */
    private Bundle mBundle;
    /**
     * Country id from the country dialog, or "mobile_prefix" from a request-200 result; passed to
     * getAreaList.
     */
    private String mCountryCode = "";
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new UserInfoPresent(this));
        getLifecycle().addObserver(new AddressParent(this));
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        title.setText(getResources().getString(R.string.personalInfo));
        titleBackBtn.setVisibility(View.GONE);

        // Male is the default, so submit sends sex 1 unless the female frame is tapped.
        maleCheck.setSelected(true);
        mBundle = getIntent().getExtras();
        //监听必输项
        Observable.combineLatest(RxTextView.textChanges(nickNameInput), RxTextView.textChanges(heightInput), RxTextView.textChanges(weightInput),
                RxTextView.textChanges(areaInput), RxTextView.textChanges(countryName),
                (verifyPhone, password, pwdCode, area, country) -> {
                    // combineLatest emits only after all five fields have emitted, and textChanges
                    // emits the current text on subscribe, so the button state is set at once.
                    // Every field must be non-empty: nickname "Amy", height "160", weight "50" and
                    // a chosen area but no country gives false.
                    if (!TextUtils.isEmpty(verifyPhone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(pwdCode) && !TextUtils.isEmpty(area) && !TextUtils.isEmpty(country)) {
                        return true;
                    } else {
                        return false;
                    }
                }).subscribe(aBoolean -> {
            if (aBoolean) {
                // Selected state follows enabled state, so the button's look matches whether it
                // can be pressed.
                submit.setSelected(true);
                submit.setEnabled(true);
            } else {
                submit.setSelected(false);
                submit.setEnabled(false);
            }
        });

        // Requires mAddressParent to be set already; the countries it loads fill
        // mCountryEntityList for the country dialog.
        mAddressParent.getCountryList();

    }

    @OnClick({R.id.addAvartTxt, R.id.headPic, R.id.maleFrame, R.id.countryFrame, R.id.areaInput, R.id.femaleFrame, R.id.submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headPic:
            case R.id.addAvartTxt:
                // Both dialog choices call takePic with configs that differ only in their first
                // argument.
                AlertDialogUtils.showPicChoseDialog(this, () -> {
                    takePic(new TakePhotoConfig(true, false, 1, 1, 4,
                            true, true), mContext.getString(R.string.str_head_img));
                }, () -> {
                    takePic(new TakePhotoConfig(false, false, 1, 1, 4,
                            true, true), mContext.getString(R.string.str_head_img));
                });

                break;
            case R.id.countryFrame:
                // Picking a country stores its name and id, then requests that country's areas,
                // which onAreaSuccess turns into mProvinces.
                AlertDialogUtils.showCountryChoseDialog(this, getResources().getString(R.string.china), mCountryEntityList, countryEntity -> {
                    countryName.setText(countryEntity.getArea());
                    mCountry = countryEntity.getArea();
                    mCountryCode = String.valueOf(countryEntity.getId());
                    mAddressParent.getAreaList(mCountryCode);
                });
                break;
            case R.id.maleFrame:
                // The two check images behave as a radio pair, and each frame tap leaves exactly
                // one of them selected.
                femaleCheck.setSelected(false);
                maleCheck.setSelected(true);
                break;
            case R.id.femaleFrame:
                femaleCheck.setSelected(true);
                maleCheck.setSelected(false);
                break;
            case R.id.submit:
                // Cleared first so that keys from an earlier submit, such as "headimg", cannot
                // carry over.
                mParams.clear();
                String userNickName = nickNameInput.getText().toString();
                mParams.put("nickname", userNickName);

                // The frames keep exactly one check selected, so exactly one of these puts runs: 2
                // for female, 1 for male.
                if (femaleCheck.isSelected()) {
                    mParams.put("sex", 2);
                }
                if (maleCheck.isSelected()) {
                    mParams.put("sex", 1);
                }

                // Height and weight are sent as trimmed strings, with no numeric parsing or range
                // check.
                String userHeight = heightInput.getText().toString().trim();
                mParams.put("height", userHeight);
                String userWeight = weightInput.getText().toString().trim();
                mParams.put("weight", userWeight);
                String userCountry = countryName.getText().toString();
                mParams.put("country", userCountry);
                String userArea = areaInput.getText().toString().trim();
                mParams.put("area", userArea);

                if (!TextUtils.isEmpty(mHeadimg)) {
                    mParams.put("headimg", mHeadimg);
                }
                mUserInfoPresent.editUserInfo(mParams);

                break;
            case R.id.areaInput:
                // The area dialog needs a chosen country and a built mProvinces; if either is
                // missing, a toast is shown and nothing opens.
                if (TextUtils.isEmpty(mCountry)) {
                    ToastUtils.show(R.string.Please_select_a_country_first);
                    return;
                }
                if (mProvinces.size() == 0) {
                    ToastUtils.show(R.string.Data_is_initializing);
                    return;
                }
                AlertDialogUtils.showCityAreaChoseDialog(this, mProvinces, object -> {
                    ProvinceBean cityBean = (ProvinceBean) object;
                    // Joins province, city and area with single spaces, for example "P C A";
                    // submit sends this text as "area".
                    areaInput.setText(cityBean.province + " " + cityBean.city + " " + cityBean.area);

                });
                break;
        }
    }

    @Override
    protected void picHasToken() {
        String path = "";
        // Only the first selected item is used, so mSelectList must hold at least one item here.
        LocalMedia media = mSelectList.get(0);
        // Compressed output wins over cropped output: cut and compressed gives the compress path,
        // cut only gives the cut path, and neither gives the available path. The else-if condition
        // comes down to isCompressed().
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getAvailablePath();
        }
        mPaths.clear();

        mPaths.add(path);
        // Every upload callback except progress dismisses this dialog.
        showLoadingDialog();
        CosUploadUtil.getInstance().uploadPicture(this, mPaths, new CosUploadUtil.ImageUpReturnListener() {
            @Override
            public void uploadSuccess(List<String> url) {
                // An empty URL list counts as a failure, and mHeadimg keeps its previous value.
                if (url.size() > 0) {
                    mHeadimg = url.get(0);
                    dismissLoadingDialog();
                } else {
                    ToastUtils.show(getString(R.string.upload_failed));
                    dismissLoadingDialog();
                }
            }

            @Override
            public void uploadError() {
                ToastUtils.show(getString(R.string.upload_failed));
                dismissLoadingDialog();
            }

            @Override
            public void uploadProgress(double progress) {

            }
        });
        // The preview loads from the local path right away, whatever the upload result, so a
        // failed upload still shows the new image even though submit will not send it.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_default_avart)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(path)
                .apply(options)
                .into(headPic);
    }

    @Override
    public void onUserInfSuccess(UserInfoEntity object) {
        Log.i("UserInfoEntity","---" + new Gson().toJson(object));
        // Copies the stored session token onto the new entity before it replaces the stored user.
        object.setToken(DKUserManager.getUserInfo().getToken());
        DKUserManager.updateUserInfo(object);
        ToastUtils.show(mContext.getString(R.string.str_save_success));
        jumpActivity(StatusSettingActivity.class, mBundle, false);
    }

    @Override
    public void onEditUserInfSuccess(String message) {
        // Saving starts a reload of user info; navigation waits until that reload succeeds in
        // onUserInfSuccess.
        ToastUtils.show(message);
        mUserInfoPresent.getUserInfo();
    }

    @Override
    public void setPresent(BasePresent present) {
        // Any presenter that is not a UserInfoPresent is cast to AddressParent, and a presenter of
        // another type would throw ClassCastException.
        if (present instanceof UserInfoPresent) {
            mUserInfoPresent = (UserInfoPresent) present;
        } else {
            mAddressParent = (AddressParent) present;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // Both extras are read even if absent; the label changes only when both are
                // non-empty, but the country list is requested again in every case.
                if (data == null) {
                    return;
                }
                mCountry = data.getStringExtra("country");
                mCountryCode = data.getStringExtra("mobile_prefix");
                if (!TextUtils.isEmpty(mCountry) && !TextUtils.isEmpty(mCountryCode)) {
                    countryName.setText(mCountry);
                }
                mAddressParent.getCountryList();
                break;
        }
    }

    @Override
    public void onCountrySuccess(List<CountryEntity> object) {
        mCountryEntityList.addAll(object);
    }

    @Override
    public void onAreaSuccess(List<AreaCityEntity> list) {
        // mAreaList keeps every response, while mProvinces is replaced with the latest tree.
        mAreaList.addAll(list);
        // Builds the picker tree on an IO thread. Empty levels are padded so every branch has
        // three levels: a city with no children gets one county named after the city, and a
        // province with no children gets one city and one county named after it. For example, a
        // province "X" with no children becomes X > X > X.
        Disposable disposable = Observable.create(emitter -> {
            List<Province> provinces = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Province province = new Province();
                AreaCityEntity province1 = list.get(i);
                province.setAreaId(String.valueOf(province1.getId()));
                province.setAreaName(province1.getArea());
                List<City> cities = new ArrayList<>();
                for (int j = 0; j < province1.getChild().size(); j++) {
                    City city = new City();
                    AreaCityEntity.ChildBeanX city1 = province1.getChild().get(j);
                    city.setProvinceId(String.valueOf(province1.getId()));
                    city.setAreaId(String.valueOf(city1.getId()));
                    city.setAreaName(city1.getArea());
                    List<County> counties = new ArrayList<>();
                    for (int k = 0; k < city1.getChild().size(); k++) {
                        County county = new County();
                        AreaCityEntity.ChildBeanX.ChildBean county1 = city1.getChild().get(k);
                        county.setCityId(String.valueOf(county1.getId()));
                        county.setAreaName(String.valueOf(county1.getArea()));
                        county.setCityId(String.valueOf(city1.getArea()));
                        counties.add(county);
                    }
                    if (city1.getChild().size() == 0) {
                        County county2 = new County();
                        county2.setCityId(String.valueOf(city1.getId()));
                        county2.setAreaName(String.valueOf(city1.getArea()));
                        county2.setCityId(String.valueOf(city1.getArea()));
                        counties.add(county2);
                    }
                    city.setCounties(counties);
                    cities.add(city);
                }

                if (province1.getChild().size() == 0) {
                    City city = new City();
                    city.setProvinceId(String.valueOf(province1.getId()));
                    city.setAreaId(String.valueOf(province1.getId()));
                    city.setAreaName(province1.getArea());
                    List<County> counties = new ArrayList<>();
                    County county = new County();
                    county.setCityId(String.valueOf(province1.getId()));
                    county.setAreaName(String.valueOf(province1.getArea()));
                    county.setCityId(String.valueOf(province1.getArea()));
                    counties.add(county);
                    city.setCounties(counties);
                    cities.add(city);
                }

                province.setCities(cities);
                provinces.add(province);
            }
            // Emits a single list and never calls onComplete.
            emitter.onNext(provinces);
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            mProvinces.clear();
            mProvinces.addAll((List<Province>) o);
        });

        // Added to the presenter's CompositeDisposable, so the conversion is disposed together
        // with the presenter's other requests.
        mAddressParent.getCompositeDisposable().add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user still flagged as new when this screen is destroyed is logged out.
        if (DKUserManager.getUserInfo().isNew_user()) {
            YankerCareApplication.setUserLogout();
        }
    }
}

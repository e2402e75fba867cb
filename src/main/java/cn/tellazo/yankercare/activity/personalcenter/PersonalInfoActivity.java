/*
 * Shows and edits the signed-in user's profile: avatar, name, gender, birthday, country, region,
 * email, height and weight, plus an auto-login switch, logout and account cancellation. onCreate
 * builds two presenters as lifecycle observers and calls them right away, so it relies on
 * setPresent having already assigned mUserInfoPresent and mAddressParent. Each edit clears the
 * shared mParams map, puts only the changed fields and sends them through editUserInfo.
 * onEditUserInfSuccess then refetches the profile, and onUserInfSuccess caches it, redraws the
 * views and requests the region tree for the profile's country. onAreaSuccess turns that tree into
 * picker provinces off the main thread, and the region dialog reads them.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCTakePhotoBaseActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.activity.personalcenter.contract.AddressContract;
import cn.tellazo.yankercare.activity.personalcenter.entity.AreaCityEntity;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;
import cn.tellazo.yankercare.activity.personalcenter.present.AddressParent;
import cn.tellazo.yankercare.eventbusmodel.LogoutEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.models.ProvinceBean;
import cn.tellazo.yankercare.models.YearMonthDayBean;

import com.norvelix.android.base.view.CircleImageView;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends YCTakePhotoBaseActivity implements UserInfoContract.View, AddressContract.View {

    /**
     * Request map shared by every edit; each edit clears it first so one call carries only the
     * fields that edit changed.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    private UserInfoPresent mUserInfoPresent;
    private AddressParent mAddressParent;
    /**
     * Country list appended by onCountrySuccess and handed to the country dialog.
     */
    private List<CountryEntity> mCountryEntityList;
    /**
     * Raw region entities, appended by each onAreaSuccess.
     */
    private List<AreaCityEntity> mAreaList;
    /**
     * Picker-ready region tree, replaced on each onAreaSuccess; it stays empty until the first
     * conversion finishes, which the region row checks.
     */
    private ArrayList<Province> mProvinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mCountryEntityList = new ArrayList<>();
        mAreaList = new ArrayList<>();
        mProvinces = new ArrayList<>();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Both presenters observe this activity's lifecycle.
        UserInfoPresent register = new UserInfoPresent(this);
        getLifecycle().addObserver(register);
        AddressParent addressParent = new AddressParent(this);
        getLifecycle().addObserver(addressParent);
        // Fills the @BindView fields, so it must run before any view is touched, starting with the
        // title on the next line.
        ButterKnife.bind(this);
        title.setText(getString(R.string.account_and_Information));
        // Starts both fetches; results come back in onUserInfSuccess and onCountrySuccess.
        mUserInfoPresent.getUserInfo();
        mAddressParent.getCountryList();
        //读取自动登录的状态
        autoLoginBtn.setSelected(SPUtils.getInstance().getBoolean("automatic_login", true));
        autoLoginStatus.setText(autoLoginBtn.isSelected() ? getResources().getString(R.string.open) : getResources().getString(R.string.closed));
    }

    @BindView(R.id.headPic)
    CircleImageView headPic;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.email)
    TextView tvEmail;
    @BindView(R.id.account)
    TextView tvAccount;
    @BindView(R.id.bodyHeight)
    TextView tvHeight;
    @BindView(R.id.bodyWeight)
    TextView tvWeight;
    @BindView(R.id.autoLoginBtn)
    ImageView autoLoginBtn;
    @BindView(R.id.autoLoginStatus)
    TextView autoLoginStatus;
    @BindView(R.id.title)
    TextView title;

    /**
     * One handler for all tappable rows; the bundle is only used by the four cases that open
     * PersonalInfoSettingActivity.
     */
    @OnClick({R.id.headPicFrame, R.id.writeOffFrame, R.id.logoutBtn, R.id.countryFrame, R.id.areaFrame, R.id.birthdayFrame, R.id.bodyWeightFrame, R.id.autoLoginBtn, R.id.nameFrame, R.id.genderFrame, R.id.emailFrame, R.id.heightFrame, R.id.titleBackBtn})
    public void click(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //注销账号
            case R.id.writeOffFrame:
                jumpActivity(CancelationActivity.class, true);
                break;
            case R.id.titleBackBtn:
                onBackPressed();
                break;
            case R.id.bodyWeightFrame:
                // The "type" extra tells the settings screen which single field to edit: weight,
                // height, email or name.
                bundle.putString("type", "weight");
                jumpActivity(PersonalInfoSettingActivity.class, bundle, false);
                break;
            case R.id.heightFrame:
                bundle.putString("type", "height");
                jumpActivity(PersonalInfoSettingActivity.class, bundle, false);
                break;
            case R.id.emailFrame:
                bundle.putString("type", "email");
                jumpActivity(PersonalInfoSettingActivity.class, bundle, false);
                break;
            case R.id.nameFrame:
                bundle.putString("type", "name");
                jumpActivity(PersonalInfoSettingActivity.class, bundle, false);
                break;
            case R.id.headPicFrame:
                // The two dialog callbacks differ only in the first TakePhotoConfig flag; the
                // picked image is then handled by picHasToken below.
                AlertDialogUtils.showPicChoseDialog(this, () -> takePic(new TakePhotoConfig(true, false, 1, 1, 4, true, true), mContext.getString(R.string.str_head_img)), () -> takePic(new TakePhotoConfig(false, false, 1, 1, 4, true, true), mContext.getString(R.string.str_head_img)));
                break;
            case R.id.logoutBtn:
                // Clears the session before opening login, then closes this screen.
                YankerCareApplication.setUserLogout();
                jumpActivity(LoginActivity.class, false);
                finish();
                break;
            case R.id.autoLoginBtn:
                //关闭所有的蓝牙设备
                BleManager.getInstance().disconnectAllDevice();
                autoLoginBtn.setSelected(!autoLoginBtn.isSelected());
                autoLoginStatus.setText(autoLoginBtn.isSelected() ? getResources().getString(R.string.open) : getResources().getString(R.string.closed));
                //保存当前自动登录的状态
                SPUtils.getInstance().put("automatic_login", autoLoginBtn.isSelected());
                break;
            case R.id.genderFrame:
                // The dialog's current choice comes from the label on screen. Any text other than
                // the male string is treated as "female".
                AlertDialogUtils.showGenderChoseDialog(this, gender.getText().toString().trim().equals(getResources().getString(R.string.male)) ? "male" : "female", selected -> {
                    gender.setText(selected.second.equals("male") ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
                    mParams.clear();
                    // Sex goes to the server as 1 for male and 2 for female; setUI reads "1" back
                    // as male and any other value as female.
                    mParams.put("sex", selected.second.equals("male") ? 1 : 2);
                    mUserInfoPresent.editUserInfo(mParams);

                });
                break;
            case R.id.birthdayFrame:
                AlertDialogUtils.showDayBirthdayChoseDialog(this, getResources().getString(R.string.selectBirthday), selected -> {
                    YearMonthDayBean bean = (YearMonthDayBean) selected;
                    // The parts are joined with hyphens, and the displayed text is exactly what is
                    // sent as the birthday.
                    birthday.setText(bean.year + "-" + bean.month + "-" + bean.day);
                    mParams.clear();
                    mParams.put("birthday", birthday.getText().toString().trim());
                    mUserInfoPresent.editUserInfo(mParams);

                }, true);
                break;
            case R.id.countryFrame:
                // The localized China string is passed as the dialog's starting choice.
                AlertDialogUtils.showCountryChoseDialog(this, getResources().getString(R.string.china), mCountryEntityList, country -> {
                    this.country.setText(country.getArea());
                    mParams.clear();
                    mParams.put("country", this.country.getText().toString().trim());
                    mUserInfoPresent.editUserInfo(mParams);
                    getEditInfo("", "", "", this.country.getText().toString().trim(), "");
                    //保存国家id
                    mCountryCode = String.valueOf(country.getId());

                    mAddressParent.getAreaList(mCountryCode);
                });
                break;
            case R.id.areaFrame:
                // The region picker needs the converted tree, so before the first onAreaSuccess
                // finishes the user only gets a toast.
                if (mProvinces.size() == 0) {
                    ToastUtils.show(R.string.Data_is_initializing);
                    return;
                }

                AlertDialogUtils.showCityAreaChoseDialog(this, mProvinces, selected -> {
                    province = (ProvinceBean) selected;
                    // The label joins the three names with spaces, while the request sends them as
                    // separate province, city and area keys.
                    area.setText(province.province + " " + province.city + " " + province.area);
                    mParams.clear();
                    mParams.put("province", province.province);
                    mParams.put("city", province.city);
                    mParams.put("area", province.area);
                    String provinceStr=String.valueOf(province.province);
                    String cityStr=String.valueOf(province.city);
                    String areaStr=String.valueOf(province.area);
                    String fullAddress=provinceStr+cityStr+areaStr;
                    mUserInfoPresent.editUserInfo(mParams);
                });
                break;
            default:
                break;
        }
    }
    /**
     * Last region chosen in the region dialog.
     */
    private ProvinceBean province;
    /**
     * Current country id, set from the profile in onUserInfSuccess and from the country dialog,
     * and used for every getAreaList call.
     */
    private String mCountryCode = "";
    private String gender1;
    private String sex;

    /**
     * 编辑用户信息
     *
     * @param district 地区
     * @param birth    出生日期
     * @param gender   性别
     * @param country  国家
     * @param photo    图片地址 不要带全路径
     */
    private void getEditInfo(String district, String birth, String gender, String country, String photo) {
        // Every field not given as an argument is filled from the cached profile.
        UserInfoEntity userInfoEntity = DKUserManager.getUserInfo();

        JSONObject jsonObject = new JSONObject();
        // Integer.valueOf throws NumberFormatException when the uid is not numeric.
        jsonObject.put("userId", Integer.valueOf(userInfoEntity.getUid()));
        jsonObject.put("userName", userInfoEntity.getNickname());
        // Photo falls back to the cached head image when null or empty.
        if (photo != null && photo.length() > 0) {
            jsonObject.put("photo", photo);
        } else {
            jsonObject.put("photo", userInfoEntity.getHeadimg());
        }
        jsonObject.put("phone", userInfoEntity.getPhone());
        jsonObject.put("email", userInfoEntity.getEmail());

        // District, birth and country fall back only on null; an empty string is kept, so the
        // country-change call with ("", "", "", name, "") puts "" for district and birth but the
        // gender and photo fall back.
        if (district != null) {
            jsonObject.put("district", district);
        } else {
            jsonObject.put("district", userInfoEntity.getCountry() + userInfoEntity.getArea());
        }

        if (birth != null) {
            jsonObject.put("birth", birth);
        } else {
            jsonObject.put("birth", userInfoEntity.getBirthday());
        }

        // Unlike district, gender falls back on both null and empty.
        if (gender != null && gender.length() > 0) {
            jsonObject.put("gender", gender);
        } else {
            jsonObject.put("gender", userInfoEntity.getSex());
        }

        jsonObject.put("height", userInfoEntity.getHeight());
        // Age is always sent as an empty string.
        jsonObject.put("age", "");
        jsonObject.put("weight", userInfoEntity.getWeight());

        if (country != null) {
            jsonObject.put("country", country);
        } else {
            jsonObject.put("country", userInfoEntity.getCountry());
        }

        jsonObject.put("sourceAppCode", "YonkerCareApp");
        jsonObject.put("customerOrgCode", "YonkerCarePersonal");

    }

    //裁剪图片路径列表
    private List<String> mPaths = new ArrayList<>();

    @Override
    protected void picHasToken() {
        // Only the first selected item is used.
        LocalMedia media = mSelectList.get(0);
        String path;

        // Cut but not compressed uses the cut path; any compressed item uses the compressed path,
        // so cut plus compressed also takes the compressed one; otherwise the available path.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            path = media.getCompressPath();
        } else {
            path = media.getAvailablePath();
        }
        mPaths.clear();
        mPaths.add(path);
        // Both failure branches below dismiss this dialog.
        showLoadingDialog();
        CosUploadUtil.getInstance().uploadPicture(this, mPaths, new CosUploadUtil.ImageUpReturnListener() {
            @Override
            public void uploadSuccess(List<String> pathList) {
                if (pathList.size() > 0) {
                    mParams.clear();
                    // The first uploaded path becomes the new head image.
                    mParams.put("headimg", pathList.get(0));
                    Log.i("headimg_zzzzzzzzzzz", pathList.get(0));
                    mUserInfoPresent.editUserInfo(mParams);

                    getEditInfo("", "", "", "", pathList.get(0));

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
        // The local file is previewed at once, whatever the upload result; the refetch after a
        // successful edit redraws it from the profile.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_default_avart)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存策略
        Glide.with(this).load(path).apply(requestOptions).into(headPic);

    }

    @Override
    public void onUserInfSuccess(UserInfoEntity userInfoEntity) {
        // The cached token is copied onto the fetched entity before it replaces the cache, so the
        // stored user keeps its session token.
        userInfoEntity.setToken(DKUserManager.getUserInfo().getToken());
        DKUserManager.updateUserInfo(userInfoEntity);
        setUI(userInfoEntity);

        YankerCareApplication.sendUpdateUserInfo();
        // Every profile fetch reloads the region tree for the profile's country id.
        mCountryCode = userInfoEntity.getCountry_id();
        mAddressParent.getAreaList(mCountryCode);
    }

    private void setUI(UserInfoEntity userInfoEntity) {
        //更新整个界面
        ImageManager.get().load(this, userInfoEntity.getHeadimg(), headPic);
        // equals on getSex throws NullPointerException if the sex is null; "1" shows male,
        // anything else female.
        gender.setText(getString(userInfoEntity.getSex().equals("1") ? R.string.male : R.string.female));
        tvName.setText(userInfoEntity.getNickname());
        birthday.setText(userInfoEntity.getBirthday());
        // The app language picks the name field: area_en for "en", area_sb for "es", area for any
        // other language.
        switch (LocalStore.getAppLanguageName()) {
            case "en":
                if (userInfoEntity.getCountry_object() != null) {
                    country.setText(userInfoEntity.getCountry_object().area_en);
                }


                StringBuilder areaStringBuilder = new StringBuilder("");
                // City is appended only under a province and district only under a city, with no
                // separator, e.g. "A"+"B"+"C" gives "ABC".
                if (userInfoEntity.getProvince_object() != null) {//省份
                    areaStringBuilder.append(userInfoEntity.getProvince_object().area_en);

                    if (userInfoEntity.getCity_object() != null) {//城市
                        areaStringBuilder.append(userInfoEntity.getCity_object().area_en);

                        if (userInfoEntity.getArea_object() != null) {//区
                            areaStringBuilder.append(userInfoEntity.getArea_object().area_en);
                        }
                    }
                }
                // An empty result leaves the region label as it was.
                if (!TextUtils.isEmpty(areaStringBuilder.toString())) {
                    area.setText(areaStringBuilder.toString());
                }

                break;
            case "es":
                if (userInfoEntity.getCountry_object() != null) {
                    country.setText(userInfoEntity.getCountry_object().area_sb);
                }

                // Same nesting as the English case, reading the area_sb names.
                areaStringBuilder = new StringBuilder("");
                if (userInfoEntity.getProvince_object() != null) {//省份
                    areaStringBuilder.append(userInfoEntity.getProvince_object().area_sb);

                    if (userInfoEntity.getCity_object() != null) {
                        areaStringBuilder.append(userInfoEntity.getCity_object().area_sb);

                        if (userInfoEntity.getArea_object() != null) {
                            areaStringBuilder.append(userInfoEntity.getArea_object().area_sb);
                        }
                    }
                }
                if (!TextUtils.isEmpty(areaStringBuilder.toString())) {
                    area.setText(areaStringBuilder.toString());
                }

                break;
            default:
                if (userInfoEntity.getCountry_object() != null) {
                    country.setText(userInfoEntity.getCountry_object().area);
                }

                // Same nesting again, reading the default area names.
                areaStringBuilder = new StringBuilder("");
                if (userInfoEntity.getProvince_object() != null) {//省份
                    areaStringBuilder.append(userInfoEntity.getProvince_object().area);

                    if (userInfoEntity.getCity_object() != null) {
                        areaStringBuilder.append(userInfoEntity.getCity_object().area);

                        if (userInfoEntity.getArea_object() != null) {
                            areaStringBuilder.append(userInfoEntity.getArea_object().area);
                        }
                    }
                }

                if (!TextUtils.isEmpty(areaStringBuilder.toString())) {
                    area.setText(areaStringBuilder.toString());
                }

                break;
        }

        tvEmail.setText(userInfoEntity.getGeneral_email());
        tvAccount.setText(userInfoEntity.getAccount());
        // Unit 0 means cm, any other value ft; a height of 170 with unit 0 shows "170cm". Weight
        // likewise shows KG for 0 and IBS otherwise.
        tvHeight.setText(String.valueOf(userInfoEntity.getHeight()) + (userInfoEntity.getHeight_unit() == 0 ? "cm" : "ft"));
        tvWeight.setText(String.valueOf(userInfoEntity.getWeight()) + (userInfoEntity.getWeight_unit() == 0 ? "KG" : "IBS"));
    }

    @Override
    public void onEditUserInfSuccess(String success) {
        // Shows the server's message, then refetches so the screen and cache match the server.
        Log.i("EditUser", "===" + success);
        ToastUtils.show(success);
        mUserInfoPresent.getUserInfo();
    }

    @Override
    public void setPresent(BasePresent present) {
        // The presenters are told apart by type; any other presenter is ignored.
        if (present instanceof UserInfoPresent) {
            mUserInfoPresent = (UserInfoPresent) present;
        } else if (present instanceof AddressParent) {
            mAddressParent = (AddressParent) present;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginedEvent(UserLoginedEvent event) {
        // Redraws from the cached profile only while a user is logged in.
        if (YankerCareApplication.isUserLogin()) {
            UserInfoEntity userInfoEntity = DKUserManager.getUserInfo();
            setUI(userInfoEntity);
        }
    }

    @Override
    public void onCountrySuccess(List<CountryEntity> entities) {
        //存储国家信息
        mCountryEntityList.addAll(entities);


    }

    @Override
    public void onAreaSuccess(List<AreaCityEntity> entities) {
        //存储
        mAreaList.addAll(entities);
        // The tree is converted on an IO thread and delivered on the main thread, where mProvinces
        // is replaced.
        Disposable subscribe = Observable
                .create((ObservableOnSubscribe<List<Province>>) emitter -> {
                    List<Province> provinceList = new ArrayList<>();
                    // Builds a three-level tree: province, city, county.
                    for (int i = 0; i < entities.size(); i++) {//省份
                        AreaCityEntity province = entities.get(i);
                        Province curProvince = new Province();
                        curProvince.setAreaId(String.valueOf(province.getId()));
                        curProvince.setAreaName(province.getArea());
                        List<City> cities = new ArrayList<>();
                        for (int j = 0; j < province.getChild().size(); j++) {//城市
                            AreaCityEntity.ChildBeanX cityBean = province.getChild().get(j);
                            City curCity = new City();
                            curCity.setProvinceId(String.valueOf(province.getId()));
                            curCity.setAreaId(String.valueOf(cityBean.getId()));
                            curCity.setAreaName(cityBean.getArea());
                            List<County> counties = new ArrayList<>();
                            for (int k = 0; k < cityBean.getChild().size(); k++) {//区县
                                AreaCityEntity.ChildBeanX.ChildBean countyBean = cityBean.getChild().get(k);
                                County curCounty = new County();
                                curCounty.setCityId(String.valueOf(countyBean.getId()));
                                curCounty.setAreaName(String.valueOf(countyBean.getArea()));
                                curCounty.setCityId(String.valueOf(cityBean.getArea()));
                                counties.add(curCounty);
                            }
                            // A city with no counties gets one county copying the city's name, so
                            // the picker always has a third level.
                            if (cityBean.getChild().size() == 0) {//城市无一级区县
                                County curCounty = new County();
                                curCounty.setCityId(String.valueOf(cityBean.getId()));
                                curCounty.setAreaName(String.valueOf(cityBean.getArea()));
                                curCounty.setCityId(String.valueOf(cityBean.getArea()));
                                counties.add(curCounty);
                            }
                            curCity.setCounties(counties);
                            cities.add(curCity);
                        }
                        // A province with no cities gets one city and one county both copying the
                        // province, e.g. a childless province P becomes P, P, P.
                        if (province.getChild().size() == 0) {//省份无一级区县
                            City curCity = new City();
                            curCity.setProvinceId(String.valueOf(province.getId()));
                            curCity.setAreaId(String.valueOf(province.getId()));
                            curCity.setAreaName(province.getArea());
                            List<County> counties = new ArrayList<>();
                            County curCounty = new County();
                            curCounty.setCityId(String.valueOf(province.getId()));
                            curCounty.setAreaName(String.valueOf(province.getArea()));
                            curCounty.setCityId(String.valueOf(province.getArea()));
                            counties.add(curCounty);
                            curCity.setCounties(counties);
                            cities.add(curCity);
                        }
                        curProvince.setCities(cities);
                        provinceList.add(curProvince);
                    }
                    emitter.onNext(provinceList);
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(provinces -> {
                    // Replaces rather than appends, so a reload for a new country drops the old
                    // tree.
                    mProvinces.clear();
                    mProvinces.addAll(provinces);
                });
        // The subscription is added to the address presenter's composite disposable.
        mAddressParent.getCompositeDisposable().add(subscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Any logout elsewhere closes this screen.
        finish();
    }
}

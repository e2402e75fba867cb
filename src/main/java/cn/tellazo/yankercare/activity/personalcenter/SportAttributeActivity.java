/*
 * Lets the user view and edit two sport attributes: an athlete flag and an activity level. The
 * screen is filled from the locally cached user info. Each change goes through
 * UserInfoPresent.editUserInfo using one shared parameter map. On success the user info is fetched
 * again, and the fresh entity, with the cached token copied in, replaces the cached copy before an
 * update is broadcast.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;

import java.util.Map;

public class SportAttributeActivity extends YCBaseActivity implements UserInfoContract.View {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.type)
  TextView typeName;
  @BindView(R.id.isAthleteBtn)
  ImageView isAthleteBtn;
  @BindView(R.id.syncDataBtn)
  ImageView syncDataBtn;
  private UserInfoPresent mUserInfoPresent;
  /**
   * Activity level as the string key the bottom sheet dialog uses; it stays empty when the cached
   * level is 0.
   */
  private String sportType = "";
  /**
   * Never cleared, so once both controls have been used, each edit resends both "player" and
   * "player_status".
   */
  private Map<String, Object> mParams = new ArrayMap<>();
  /**
   * Numeric activity level: 1 to 3 for the three named levels, 0 otherwise. This is the value sent
   * as "player_status".
   */
  private int mType = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sport_attribute);
    ButterKnife.bind(this);
    getLifecycle().addObserver(new UserInfoPresent(this));
    title.setText(getResources().getString(R.string.sportAttribute));

    UserInfoEntity userInfoEntity = DKUserManager.getUserInfo();
    if (userInfoEntity != null) {
      mType = userInfoEntity.getPlayer_status();
      // Maps the stored level to its label and dialog key; for example 2 becomes the
      // normalExercise text and key. Values outside 0 to 3 leave both unchanged.
      switch (userInfoEntity.getPlayer_status()) {
        case 0:
          this.typeName.setText("");
          sportType = "";
          break;
        case 1:
          this.typeName.setText(getResources().getString(R.string.longTimeSeat));
          sportType = "longTimeSeat";
          break;
        case 2:
          this.typeName.setText(getResources().getString(R.string.normalExercise));
          sportType = "normalExercise";
          break;
        case 3:
          this.typeName.setText(getResources().getString(R.string.heavyExercise));
          sportType = "heavyExercise";
          break;
      }
      // The athlete flag is on only when the stored value is exactly 1.
      this.isAthleteBtn.setSelected(userInfoEntity.getPlayer() == 1);
    }
  }


  @OnClick({R.id.isAthleteBtn, R.id.typeBtn, R.id.syncDataBtn, R.id.titleBackBtn})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.titleBackBtn:
        onBackPressed();
        break;

      case R.id.isAthleteBtn:
        // Toggles the selected state first and then reads it back, so the value sent matches what
        // the user now sees.
        isAthleteBtn.setSelected(!isAthleteBtn.isSelected());
        mParams.put("player", isAthleteBtn.isSelected() ? 1 : 0);
        mUserInfoPresent.editUserInfo(mParams);
        break;
      case R.id.syncDataBtn:
        // Only toggles the visual state; nothing is stored or sent.
        syncDataBtn.setSelected(!syncDataBtn.isSelected());
        break;
      case R.id.typeBtn:
        // The callback gets a pair whose second element is the chosen key. An unmatched key leaves
        // mType as it was but still triggers an edit with that value.
        AlertDialogUtils.showActiveTypeBottomSheetDialog(this, sportType, sportTypeObj -> {
          sportType = (String) sportTypeObj.second;
          switch (sportType) {
            case "longTimeSeat":
              mType = 1;
              typeName.setText(getResources().getString(R.string.longTimeSeat));
              break;
            case "normalExercise":
              mType = 2;
              typeName.setText(getResources().getString(R.string.normalExercise));
              break;
            case "heavyExercise":
              mType = 3;
              typeName.setText(getResources().getString(R.string.heavyExercise));
              break;
          }
          mParams.put("player_status", mType);
          mUserInfoPresent.editUserInfo(mParams);
        });
        break;
    }
  }

  @Override
  public void onUserInfSuccess(UserInfoEntity userInfoEntity) {
    // The fetched entity receives the cached token before it replaces the cache, so the stored
    // copy keeps its token.
    String token = DKUserManager.getUserInfo().getToken();
    userInfoEntity.setToken(token);
    DKUserManager.updateUserInfo(userInfoEntity);
    YankerCareApplication.sendUpdateUserInfo();
  }

  @Override
  public void onEditUserInfSuccess(String sucessMessage) {
    ToastUtils.show(sucessMessage);
    // Fetches the user again so onUserInfSuccess can refresh the cache with the server's version.
    mUserInfoPresent.getUserInfo();
  }

  @Override
  public void setPresent(BasePresent basePresent) {
    this.mUserInfoPresent = (UserInfoPresent) basePresent;
  }
}

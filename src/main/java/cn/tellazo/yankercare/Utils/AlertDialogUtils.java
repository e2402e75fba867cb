/*
 * Static helpers that build and show the app's dialogs, bottom sheets, a dropdown popup and picker
 * wheels. Each helper connects its buttons to dismissal and to a caller-supplied callback from the
 * interfaces declared at the end of the class. Results leave only through those callbacks:
 * CallBack for plain actions, CallBackWithParams for a "type" pair, CallBackWithValue for picker
 * beans and entities, CallBackValue for the diet quantity, and CallBackShare for a view. Static
 * fields hold the popup, the exercise and gender choices, and the alert hour and minute. They are
 * shared by every call, so the state of only one such dialog is kept at a time.
 */
package cn.tellazo.yankercare.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.picker.TimePicker;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.base.utils.WebViewSettingUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.holder.ShowShareHolder;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.WebActivity;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.personalcenter.adapter.CountryNewListAdapter;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;
import cn.tellazo.yankercare.adapter.LocalAccountsAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.eventbusmodel.LocalAccountSelectedEvent;
import cn.tellazo.yankercare.models.AlertBean;
import cn.tellazo.yankercare.models.AlertTimeSettingBean;
import cn.tellazo.yankercare.models.HourMinuteBean;
import cn.tellazo.yankercare.models.ProvinceBean;
import cn.tellazo.yankercare.models.YearMonthDayBean;
import cn.tellazo.yankercare.views.SpanTextView;

import com.norvelix.android.base.widget.RoundLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members, so callers use it without an instance. Most AlertDialog helpers
 * follow the same order: create, show, replace the window content with an inflated layout, then
 * clear the window background.
 */
public class AlertDialogUtils {

    /**
     * Two-button prompt. noBtn only closes the dialog. okBtn closes it and then runs back, so the
     * callback starts after the dialog is gone. A null back makes okBtn behave like noBtn.
     */
    public static void showLoginDialog(Activity activity, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_to_login_dialog, null);

        // The content view is set on the window after show(), once the dialog has built its own
        // layout, so the inflated layout replaces the default alert body. The transparent
        // background means only the inflated layout's own drawing is visible.
        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (back != null) {
                back.run();
            }
        });
    }

    /**
     * Loads webInfo into the dialog's WebView as HTML through initWebView. A null or empty webInfo
     * leaves the WebView unloaded while the buttons still work. Each button dismisses first and
     * then runs its own callback, and either callback may be null.
     */
    public static void showLayInfoDialog(String webInfo, Activity activity, final CallBack confirmBack, final CallBack cancelBack) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_law_info_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);
        WebView mWebView = (WebView) dialogLayout.findViewById(R.id.webView);

        initWebView(activity, mWebView, webInfo);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmBack != null) {
                confirmBack.run();
            }
        });

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelBack != null) {
                cancelBack.run();
            }
        });
    }

    /**
     * Three language rows act as one radio group: tapping a row shows its check image and hides
     * the other two, and okBtn later reads which image is visible. Back presses and outside
     * touches cannot close the dialog; only its buttons can.
     */
    public static void showLanguageChoseDialog(Activity activity, final CallBack back) {
        Pair<String, String> lang = new Pair<>("language", "");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_langue_chose_dialog, null);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        ImageView closeBtn = dialogLayout.findViewById(R.id.closeBtn);
        ImageView cn = dialogLayout.findViewById(R.id.statusChinese);
        ImageView en = dialogLayout.findViewById(R.id.statusEnglish);
        ImageView es = dialogLayout.findViewById(R.id.statusSpanish);

        // Maps the visible check image to a code, testing zh, en and es in that order; if none is
        // visible the code stays empty. The code is stored through LocalStore only inside the back
        // != null branch, after back has already run.
        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (back != null) {
                String languageFlag = "";
                if (cn.getVisibility() == View.VISIBLE) {
                    languageFlag = "zh";
                } else if (en.getVisibility() == View.VISIBLE) {
                    languageFlag = "en";
                } else if (es.getVisibility() == View.VISIBLE) {
                    //西班牙语
                    languageFlag = "es";
                }
                back.run();
                LocalStore.setAppLanguage(languageFlag);
            }
        });

        // noBtn and closeBtn only close the dialog, so the stored language stays unchanged.
        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Each row gets a corner radius of 20 before its listener is attached. After any tap,
        // exactly one check image is visible, because each listener sets all three images.
        RoundLayout languageChineseLayout = dialogLayout.findViewById(R.id.languageChinese);
        languageChineseLayout.setRoundLayoutRadius(20);
        languageChineseLayout.setOnClickListener(v -> {
            cn.setVisibility(View.VISIBLE);
            en.setVisibility(View.GONE);
            es.setVisibility(View.GONE);
        });

        RoundLayout languageEnglishLayout = dialogLayout.findViewById(R.id.languageEnglish);
        languageEnglishLayout.setRoundLayoutRadius(20);
        languageEnglishLayout.setOnClickListener(v -> {
            cn.setVisibility(View.GONE);
            en.setVisibility(View.VISIBLE);
            es.setVisibility(View.GONE);
        });

        RoundLayout languageSpanishLayout = dialogLayout.findViewById(R.id.languageSpanish);
        languageSpanishLayout.setRoundLayoutRadius(20);
        languageSpanishLayout.setOnClickListener(v -> {
            cn.setVisibility(View.GONE);
            en.setVisibility(View.GONE);
            es.setVisibility(View.VISIBLE);
        });

    }

    /**
     * The message resource is passed through Html.fromHtml, so markup inside permissionDialogMsg
     * renders as styled text. Outside touches don't close the dialog, but back still does, because
     * setCancelable is left at its default. noBtn and closeBtn only dismiss; okBtn dismisses and
     * then runs back.
     */
    public static void showPermissionNeedDialg(Activity activity, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_permission_need_dialog, null);
        String msg = activity.getString(R.string.permissionDialogMsg);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        TextView msgTv = dialogLayout.findViewById(R.id.msg);
        msgTv.setText(Html.fromHtml(msg));

        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        ImageView closeBtn = dialogLayout.findViewById(R.id.closeBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (back != null) {
                back.run();
            }
        });
    }

    /**
     * Same button scheme as showPermissionNeedDialg, but with its own layout and no message text
     * set in code. Back presses and outside touches also close it without running back.
     */
    public static void showPermissionNeedHomeDialg(Activity activity, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_window_permission_need_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        ImageView closeBtn = dialogLayout.findViewById(R.id.closeBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (back != null) {
                back.run();
            }
        });
    }

    /**
     * Two-button prompt over the verified-accounts layout. okBtn dismisses before running back;
     * noBtn only dismisses.
     */
    public static void showVerfiedAccountsDialg(Activity activity, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_verified_accounts_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (back != null) {
                back.run();
            }
        });
    }

    /**
     * Bottom sheet listing the given accounts. Picking one closes the sheet and posts a
     * LocalAccountSelectedEvent on the default EventBus, so the choice reaches whatever
     * subscribers are registered rather than a callback. An empty list shows an empty sheet, and a
     * null list throws at size().
     */
    public static void showLocalAccountListDialog(Activity activity, List<LocalAccountEntity> localAccountEntityList) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_local_accounts_list_dialog, null);
        RecyclerView listView = view.findViewById(R.id.listView);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        LinearLayoutManager listLayoutManager = new LinearLayoutManager(activity);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(listLayoutManager);

        // Each entity is wrapped in a pair tagged LocalAccountsItemView, the item-view kind the
        // adapter receives alongside the data.
        List<Pair<RecyclerViewItemViewEnum, Object>> listData = new ArrayList<>();
        for (int i = 0; i < localAccountEntityList.size(); i++) {
            LocalAccountEntity entity = localAccountEntityList.get(i);
            listData.add(new Pair<>(RecyclerViewItemViewEnum.LocalAccountsItemView, entity));
        }

        LocalAccountsAdapter adapter = new LocalAccountsAdapter(activity, listData, selectAccount -> {
            bottomSheetDialog.dismiss();
            //切换用户信息
            EventBus.getDefault().post(new LocalAccountSelectedEvent(selectAccount));
        });

        listView.setAdapter(adapter);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // The sheet window's background is cleared so that only the inflated view's own background
        // shows.
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Photo-source sheet. takePhoto dismisses the sheet before running its callback, while gallery
     * runs its callback first and then dismisses. cancel only closes the sheet. Either callback
     * may be null.
     */
    public static void showPicChoseDialog(Activity activity, final CallBack takePhoto, final CallBack gallery) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_pic_chose_dialog, null);
        TextView takePhotoTv = (TextView) view.findViewById(R.id.takePhoto);
        TextView galleryTv = (TextView) view.findViewById(R.id.gallery);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        takePhotoTv.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (takePhoto != null) {
                takePhoto.run();
            }
        });

        galleryTv.setOnClickListener(v -> {
            if (gallery != null) {
                gallery.run();
            }
            bottomSheetDialog.dismiss();
        });

        cancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * The popup currently shown by showExerciseTypePopwindow. Each call replaces it, and the
     * popup's touch listener sets it back to null.
     */
    private static PopupWindow popupWindow;
    /**
     * Exercise type shared by the popup and the active-type bottom sheet. Both read it in their
     * dismiss listeners, so opening one resets what the other would report.
     */
    private static String exerciseType;

    /**
     * Shows the exercise-type list as a dropdown under the anchor. Whenever the popup closes, the
     * result gets exerciseType: the type passed in, or the one selected since.
     */
    public static void showExerciseTypePopwindow(View anchor, String type, CallBackWithParams result) {
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_exercise_type_chose_dialog, null);
        TextView longTimeSeat = (TextView) view.findViewById(R.id.longTimeSeat);
        TextView normalExercise = (TextView) view.findViewById(R.id.normalExercise);
        TextView heavyExercise = (TextView) view.findViewById(R.id.heavyExercise);

        // An empty or unknown type leaves nothing highlighted.
        exerciseType = type;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "heavyExercise":
                    exerciseType = "heavyExercise";
                    heavyExercise.setSelected(true);
                    break;
                case "normalExercise":
                    exerciseType = "normalExercise";
                    normalExercise.setSelected(true);
                    break;
                case "longTimeSeat":
                    exerciseType = "longTimeSeat";
                    longTimeSeat.setSelected(true);
                    break;
            }
        }

        // Each option highlights itself, clears the other two, records its key and closes the
        // popup. The dismiss listener then reports that key.
        longTimeSeat.setOnClickListener(v -> {
            longTimeSeat.setSelected(true);
            normalExercise.setSelected(false);
            heavyExercise.setSelected(false);
            exerciseType = "longTimeSeat";
            popupWindow.dismiss();
        });

        normalExercise.setOnClickListener(v -> {
            longTimeSeat.setSelected(false);
            normalExercise.setSelected(true);
            heavyExercise.setSelected(false);
            exerciseType = "normalExercise";
            popupWindow.dismiss();
        });

        heavyExercise.setOnClickListener(v -> {
            longTimeSeat.setSelected(false);
            normalExercise.setSelected(false);
            heavyExercise.setSelected(true);
            exerciseType = "heavyExercise";
            popupWindow.dismiss();
        });

        // 160 by 164 dp, converted to pixels with the anchor's context. The last argument makes
        // the popup focusable.
        popupWindow = new PopupWindow(view, UIUtil.Dp2Px(anchor.getContext(), 160), UIUtil.Dp2Px(anchor.getContext(), 164), true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // A touch on the popup's root view closes the popup and clears the static field. Returning
        // false leaves the event unconsumed.
        view.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            return false;
        });
        // Runs for every way the popup closes. It reports whatever exerciseType holds at that
        // moment, so closing without a pick reports the type that was passed in.
        popupWindow.setOnDismissListener(() -> {
            if (result != null) {
                result.run(new Pair<>("type", exerciseType));
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The title shows the hotline number through the hotline format string, and the time view
     * shows the business hours; both values come from YankerCareApplication. okBtn opens the
     * dialer with a tel: URI built from that number, then closes the dialog.
     */
    public static void showCallServiceDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        String hotLine = YankerCareApplication.getHotLineNum();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_call_service_dialog, null);
        TextView titleView = dialogLayout.findViewById(R.id.title);
        TextView timeView = dialogLayout.findViewById(R.id.time);
        String time = YankerCareApplication.getBusinessHours();
        timeView.setText(time);
        titleView.setText(String.format(
                activity.getResources().getString(R.string.hotline),
                hotLine));
        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            // ACTION_DIAL only fills the number into the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + hotLine);
            intent.setData(data);
            activity.startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Same three-way selection as the popup, but a tap only moves the highlight and updates
     * exerciseType; the sheet stays open. The result is sent by the dismiss listener, so closeBtn,
     * a swipe down or an outside tap all report the current choice, and there is no separate
     * confirm.
     */
    public static void showActiveTypeBottomSheetDialog(Activity activity, String type, CallBackWithParams result) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_active_model_dialog, null);
        TextView longTimeSeat = (TextView) view.findViewById(R.id.longTimeSeat);
        TextView normalExercise = (TextView) view.findViewById(R.id.normalExercise);
        TextView heavyExercise = (TextView) view.findViewById(R.id.heavyExercise);

        // An empty or unrecognised type is kept unchanged and highlights nothing. A value such as
        // "walk" is reported back as it is if no option is tapped before the sheet closes.
        exerciseType = type;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "heavyExercise":
                    exerciseType = "heavyExercise";
                    heavyExercise.setSelected(true);
                    break;
                case "normalExercise":
                    exerciseType = "normalExercise";
                    normalExercise.setSelected(true);
                    break;
                case "longTimeSeat":
                    exerciseType = "longTimeSeat";
                    longTimeSeat.setSelected(true);
                    break;
            }
        }

        longTimeSeat.setOnClickListener(v -> {
            longTimeSeat.setSelected(true);
            normalExercise.setSelected(false);
            heavyExercise.setSelected(false);
            exerciseType = "longTimeSeat";
        });

        normalExercise.setOnClickListener(v -> {
            longTimeSeat.setSelected(false);
            normalExercise.setSelected(true);
            heavyExercise.setSelected(false);
            exerciseType = "normalExercise";
        });

        heavyExercise.setOnClickListener(v -> {
            longTimeSeat.setSelected(false);
            normalExercise.setSelected(false);
            heavyExercise.setSelected(true);
            exerciseType = "heavyExercise";
        });

        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (result != null) {
                result.run(new Pair<>("type", exerciseType));
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Gender chosen in the open gender sheet. Like exerciseType, it is static state that each new
     * sheet overwrites.
     */
    private static String genderType;

    /**
     * Taps only move the highlight and update genderType. Confirm reports the current value and
     * then closes the sheet. Cancel, a swipe or an outside tap close it without calling result,
     * unlike the exercise sheets, which report on any dismissal.
     */
    public static void showGenderChoseDialog(Activity activity, String gender, CallBackWithParams result) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_gender_chose_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView female = view.findViewById(R.id.female);
        TextView male = view.findViewById(R.id.male);

        // The incoming gender sets the highlight and is what confirm reports until an option is
        // tapped.
        genderType = gender;
        if (!TextUtils.isEmpty(gender)) {
             switch (gender) {
                case "male":
                    female.setSelected(false);
                    male.setSelected(true);
                    break;
                case "female":
                    female.setSelected(true);
                    male.setSelected(false);
                    break;
            }
        }

        female.setOnClickListener(v -> {
            female.setSelected(true);
            male.setSelected(false);
            genderType = "female";
        });

        male.setOnClickListener(v -> {
            female.setSelected(false);
            male.setSelected(true);
            genderType = "male";
        });

        cancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        confirm.setOnClickListener(v -> {
            if (result != null) {
                result.run(new Pair<>("type", genderType));
            }
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Province, city and county wheels built over the given list, with the county level shown and
     * no looping. The linkage listener copies the three area names into a ProvinceBean's province,
     * city and area fields and hands it to result. A null result means the pick is dropped.
     */
    public static void showCityAreaChoseDialog(Activity activity, ArrayList<Province> list, CallBackWithValue result) {
        AddressPicker picker = new AddressPicker(activity, list);
        picker.setCanLoop(false);
        picker.setHideProvince(false);
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#EA5520"));
        picker.setSubmitText(activity.getResources().getString(R.string.finish));
        picker.setSubmitTextSize(14);
        picker.setCancelText(activity.getResources().getString(R.string.cancel));
        picker.setCancelTextColor(Color.parseColor("#4A4A4A"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText(activity.getResources().getString(R.string.selectArea));
        picker.setTitleTextSize(16);
        picker.setHideCounty(false);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        picker.setOnLinkageListener((province, city, county) -> {
            if (result != null) {
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.province = province.getAreaName();
                provinceBean.city = city.getAreaName();
                provinceBean.area = county.getAreaName();
                result.run(provinceBean);
            }
        });
        picker.show();
    }

    /**
     * Shortcut that always asks for a full year-month-day date.
     */
    public static void showDayChoseDialog(Activity activity, String title, CallBackWithValue result) {
        showDayChoseDialog(activity, title, result, true);
    }

    /**
     * Date wheels centred on today, reaching a hundred years back and forward. If the current year
     * is Y, the range runs from January 1 of Y-100 to December 31 of Y+100. When needDay is false,
     * the picker built first is replaced by a year-month picker, and the range and initial
     * selection are set on the replacement.
     */
    public static void showDayChoseDialog(Activity activity, String title, CallBackWithValue result, boolean needDay) {
        //初始化化当前时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        DatePicker picker = new DatePicker(activity);
        if (!needDay) {
            picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
            picker.setRangeStart(currentYear - 100, 1);//年月
            picker.setRangeEnd(currentYear + 100, 12);//年月
            // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month the picker expects.
            // In March it returns 2 and the picker receives 3.
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1); //年月
        } else {
            picker.setRangeStart(currentYear - 100, 1, 1);//年月日
            picker.setRangeEnd(currentYear + 100, 12, 31);//年月日
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)); //年月日
        }
        picker.setWeightEnable(false);
        picker.setCanLoop(false);
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#EA5520"));
        picker.setSubmitText(activity.getResources().getString(R.string.finish));
        picker.setSubmitTextSize(14);
        picker.setCancelText(activity.getResources().getString(R.string.cancel));
        picker.setCancelTextColor(Color.parseColor("#4A4A4A"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText(title);
        picker.setTitleTextSize(16);
        picker.setWheelModeEnable(true);
        picker.setLabel(activity.getResources().getString(R.string.year) + "      ",
                activity.getResources().getString(R.string.month) + "      ",
                activity.getResources().getString(R.string.day) + "      ");
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        // The cast selects the listener interface that matches the picker mode. In year-month mode
        // the bean's day is an empty string; otherwise it carries the picked day. The year and
        // month are stored as delivered.
        if (!needDay) {
            picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = "";
                if (result != null) {
                    result.run(yearMonthDayBean);
                }
            });
        } else {
            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = day;
                if (result != null) {
                    result.run(yearMonthDayBean);
                }
            });
        }
        picker.show();
    }


    /**
     * Same wheels as showDayChoseDialog, but the range ends at the current month, or at today when
     * days are shown, so a future date can't be picked. The initial selection is that same end
     * point. The start still lies a hundred years back.
     */
    public static void showDayDiaryChoseDialog(Activity activity, String title, CallBackWithValue result, boolean needDay) {
        //初始化化当前时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        DatePicker picker = new DatePicker(activity);
        if (!needDay) {
            picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
            picker.setRangeStart(currentYear - 100, 1);//年月
            // Today's month, converted from Calendar's 0-based count, caps the last selectable
            // month of the current year.
            picker.setRangeEnd(currentYear, calendar.get(Calendar.MONTH) + 1);//年月
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1); //年月
        } else {
            picker.setRangeStart(currentYear - 100, 1, 1);//年月日
            picker.setRangeEnd(currentYear, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));//年月日
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)); //年月日
        }

        picker.setWeightEnable(false);
        picker.setCanLoop(false);
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#EA5520"));
        picker.setSubmitText(activity.getResources().getString(R.string.finish));
        picker.setSubmitTextSize(14);
        picker.setCancelText(activity.getResources().getString(R.string.cancel));
        picker.setCancelTextColor(Color.parseColor("#4A4A4A"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText(title);
        picker.setTitleTextSize(16);
        picker.setWheelModeEnable(true);
        picker.setLabel(activity.getResources().getString(R.string.year) + "      ",
                activity.getResources().getString(R.string.month) + "      ",
                activity.getResources().getString(R.string.day) + "      ");
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        if (!needDay) {
            picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = "";
                if (result != null) {
                    result.run(yearMonthDayBean);
                }
            });
        } else {
            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = day;
                if (result != null) {
                    result.run(yearMonthDayBean);
                }
            });
        }
        picker.show();
    }




    /**
     * Same hundred-year window as showDayChoseDialog. In year-month mode the wheels start on the
     * current month. With days, they start at year 1970, month 1, day 1 instead of today.
     */
    public static void showDayBirthdayChoseDialog(Activity activity, String title, CallBackWithValue result, boolean needDay) {
        //初始化化当前时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        DatePicker picker = new DatePicker(activity);
        if (!needDay) {
            picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
            picker.setRangeStart(currentYear - 100, 1);//年月
            picker.setRangeEnd(currentYear + 100, 12);//年月
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1); //年月
        } else {
            picker.setRangeStart(currentYear - 100, 1, 1);//年月日
            picker.setRangeEnd(currentYear + 100, 12, 31);//年月日
            picker.setSelectedItem(1970, 1, 1); //年月日
        }
        picker.setWeightEnable(false);
        picker.setCanLoop(false);
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#EA5520"));
        picker.setSubmitText(activity.getResources().getString(R.string.finish));
        picker.setSubmitTextSize(14);
        picker.setCancelText(activity.getResources().getString(R.string.cancel));
        picker.setCancelTextColor(Color.parseColor("#4A4A4A"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText(title);
        picker.setTitleTextSize(16);
        picker.setWheelModeEnable(true);
        picker.setLabel(activity.getResources().getString(R.string.year) + "      ",
                activity.getResources().getString(R.string.month) + "      ",
                activity.getResources().getString(R.string.day) + "      ");
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        if (!needDay) {
            picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = "";
                if (result != null) {
                    result.run(yearMonthDayBean);
                }
            });
        } else {
            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = day;
                if (result != null) {
                    result.run(yearMonthDayBean);
                }
            });
        }
        picker.show();
    }


    /**
     * Looping 24-hour wheels that start at the current hour and minute. The picked hour and minute
     * go into an HourMinuteBean for result.
     */
    public static void showTimeChoseDialog(Activity activity, String title, CallBackWithValue result) {
        TimePicker picker = new TimePicker(activity, TimePicker.HOUR_24);
        Calendar calendar = Calendar.getInstance();
        picker.setWeightEnable(false);
        picker.setCanLoop(true);
        try {
            // The fields are looked up on TimePicker's superclass because getDeclaredField only
            // searches the class it is called on. If either lookup or set throws, the exception is
            // printed and the method continues; setSelectedItem further down still sets the
            // current hour and minute.
            Field field = TimePicker.class.getSuperclass().getDeclaredField("selectedHourIndex");
            field.setAccessible(true);
            field.set(picker, calendar.get(Calendar.HOUR_OF_DAY));

            Field fieldMinute = TimePicker.class.getSuperclass().getDeclaredField("selectedMinuteIndex");
            fieldMinute.setAccessible(true);
            fieldMinute.set(picker, calendar.get(Calendar.MINUTE));

        } catch (Exception e) {
            e.printStackTrace();
        }
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#EA5520"));
        picker.setSubmitText(activity.getResources().getString(R.string.finish));
        picker.setSubmitTextSize(14);
        picker.setCancelText(activity.getResources().getString(R.string.cancel));
        picker.setCancelTextColor(Color.parseColor("#4A4A4A"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText(title);
        picker.setTitleTextSize(16);
        picker.setWheelModeEnable(true);
        // Selects the same current hour and minute through the public setter, after the values
        // written by reflection.
        picker.setSelectedItem(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setLabel(activity.getResources().getString(R.string.hour) + "      ",
                activity.getResources().getString(R.string.minute));
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        // Hour and minute are stored as the picker delivers them. result may be null, in which
        // case the pick is dropped.
        picker.setOnTimePickListener((hour, minute) -> {
            HourMinuteBean hourMinuteBean = new HourMinuteBean();
            hourMinuteBean.hour = hour;
            hourMinuteBean.minute = minute;

            if (result != null) {
                result.run(hourMinuteBean);
            }
        });

        picker.show();
    }

    /**
     * Modal list of countries, with the given country name shown as the heading. Tapping a row
     * passes the adapter's item at that position to result, then closes the dialog. closeBtn, back
     * and outside touches close it without a result.
     */
    public static void showCountryChoseDialog(Activity activity, String country, List<CountryEntity> countryEntityList, CallBackWithValue<CountryEntity> result) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        String hotLine = YankerCareApplication.getHotLineNum();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_country_chose_dialog, null);
        TextView titleView = dialogLayout.findViewById(R.id.country);
        titleView.setText(country);
        RecyclerView listView = (RecyclerView) dialogLayout.findViewById(R.id.listView);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(activity);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(listLayoutManager);
        CountryNewListAdapter adapter = new CountryNewListAdapter(R.layout.sublayout_item_country_in_dialog);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (result != null) {
                    result.run((CountryEntity) adapter.getItem(i));
                }
                dialog.dismiss();
            }
        });
        // The list is filled and attached before show(), so the rows are in place when the dialog
        // appears.
        adapter.setList(countryEntityList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeView = dialogLayout.findViewById(R.id.closeBtn);
        closeView.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Delete confirmation built from a Context rather than an Activity. okBtn runs back while the
     * dialog is still showing and then dismisses it. noBtn, back and outside touches close it
     * without the callback.
     */
    public static void showTargetDeleteDialog(Context context, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        RelativeLayout dialogLayout =
                (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_delete_target_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            if (back != null) {
                back.run();
            }
            dialog.dismiss();
        });
    }


    /**
     * View-only dialog: ShowPdfUtil renders the file into the PDFView, and noBtn closes the
     * dialog. It returns no callback.
     */
    public static void showPDfShowDialog(Context context, File file) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LinearLayout dialogLayout =
                (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_pdf_show_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        PDFView pdfView = dialogLayout.findViewById(R.id.pdfView);
        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        ShowPdfUtil.getInstance().showPdfByDownloadFile(file, pdfView);
        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Single-button notice that shows desc in the time view and targetText beneath it. okBtn runs
     * back before closing. Back and outside touches close the notice without running back.
     */
    public static void showTargetAlertDialog(Context context, String desc, String targetText, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        RelativeLayout dialogLayout =
                (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_target_alert_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        TextView tvTime = (TextView) dialogLayout.findViewById(R.id.timeDesc);
        TextView targetTextView = (TextView) dialogLayout.findViewById(R.id.targetText);
        tvTime.setText(desc);
        targetTextView.setText(targetText);

        okBtn.setOnClickListener(v -> {
            if (back != null) {
                back.run();
            }
            dialog.dismiss();
        });
    }

    /**
     * Fills a share card from one history record, the logged-in user and the stored unit settings.
     * On commit it hands holder.nestedScrollView to result, then closes the dialog.
     */
    public static void showShareImageDialog(Context context, HistoryDeviceDataEntity data,
            CallBackShare result) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_share_show_info, null);
        ShowShareHolder holder=new ShowShareHolder(dialogLayout);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        holder.time.setText(data.getDate_day_txt());
        // Only moods 1, 2 and 3 set the two mood images. Any other value leaves them as the layout
        // defines them.
        switch (data.getMood()) {
            case 1:
                holder.moodPic.setImageResource(R.mipmap.ic_mood_01_light);
                holder.moodPic1.setImageResource(R.mipmap.ic_mood_01_light);
                break;
            case 2:
                holder.moodPic.setImageResource(R.mipmap.ic_mood_02_light);
                holder.moodPic1.setImageResource(R.mipmap.ic_mood_02_light);
                break;
            case 3:
                holder.moodPic.setImageResource(R.mipmap.ic_mood_03_light);
                holder.moodPic1.setImageResource(R.mipmap.ic_mood_03_light);
                break;
        }
        // The remark is appended directly after the remark label, so a null remark is shown as the
        // text "null".
        holder.note.setText(context.getString(R.string.remark) + data.getRemark());
        HistoryDeviceDataEntity.Device1Bean device1 = data.getDevice1();
        HistoryDeviceDataEntity.Device2Bean device2 = data.getDevice2();
        HistoryDeviceDataEntity.Device3Bean device3 = data.getDevice3();
        // All value lookups share one try block. If a nested getter returns null, for example when
        // device1 is present but getSpo2() is null, the exception is printed. Every field after
        // that point, including the user's name and avatar, is then left unset.
        try {
            if (device1 != null) {

                holder.tvSpo2.setText(String.valueOf(device1.getSpo2().getValue()));
                holder.tvPr.setText(String.valueOf(device1.getPr().getValue()));
                holder.tvPi.setText(String.valueOf(device1.getPi().getValue()));
            }
            if (device2 != null) {
                holder.tvSys.setText(String.valueOf(device2.getSys().getValue()));
                holder.tvDia.setText(String.valueOf(device2.getDia().getValue()));
                holder.tvPulseRate.setText(String.valueOf(device2.getPluse().getValue()));
            }
            if (device3 != null) {
                holder.tvTemperature.setText(device3.getTemperature());
            }
            UserInfoEntity userInfo = DKUserManager.getUserInfo();
            if (userInfo!=null){
                // Nicknames longer than 8 characters are cut to their first 8 characters plus
                // "...". A 10-character name shows 8 characters and the dots; a name of 8
                // characters or fewer is shown whole.
                if (userInfo.getNickname().length()>8){
                    holder.tvName.setText(userInfo.getNickname().substring(0,8)+"...");
                }else {
                    holder.tvName.setText(userInfo.getNickname());
                }
                ImageManager
                        .get()
                        .load(context,userInfo.getHeadimg(),
                                holder.headPic,R.mipmap.ic_default_avart,R.mipmap.ic_default_avart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pressure unit 0 labels both pressure fields mmHg, and any other value labels them kPa.
        // Only the labels change; the numbers above are shown as the record holds them.
        if (DKUserManager.getBloodPressureUnit() == 0) {
            holder.tvSysUnit.setText(context.getString(R.string.systolicPressure) + "(mmHg)");
        } else {
            holder.tvSysUnit.setText(context.getString(R.string.systolicPressure) + "(kPa)");
        }
        if (DKUserManager.getBloodPressureUnit() == 0) {
            holder.tvDiaUnit.setText(context.getString(R.string.diastolicPressure) + "(mmHg)");
        } else {
            holder.tvDiaUnit.setText(context.getString(R.string.diastolicPressure) + "(kPa)");
        }
        // Temperature unit 0 gives the ℃ label, and any other value gives ℉.
        if (DKUserManager.getTemperatureUnit() == 0) {
            holder.tvTemperatureUnit.setText(context.getString(R.string.bodyTemperature) + "(℃)");
        } else {
            holder.tvTemperatureUnit.setText(context.getString(R.string.bodyTemperature) + "(℉)");
        }

        holder.tvBtnCommit.setOnClickListener(v -> {
            if (result != null) {
                result.run(holder.nestedScrollView);
            }
            dialog.dismiss();
        });

    }

    /**
     * Five share targets, each reporting a fixed key to result ("savePic", "wx", "wxCircle",
     * "facebook" or "twitter") and then closing the sheet. cancel closes without reporting a key.
     */
    public static void showShareDialog(Activity activity, CallBackWithValue<String> result) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_share_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        cancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        // Every target's width is forced to a third of the screen width, whatever the layout gave
        // it. On a 1080-pixel-wide screen each target becomes 360 pixels.
        int showWidth = UIUtil.getScreenPhysicalSize(activity).widthPixels / 3;

        LinearLayout savePicFrame = (LinearLayout) view.findViewById(R.id.savePicFrame);
        LinearLayout.LayoutParams photoWayParams =
                (LinearLayout.LayoutParams) savePicFrame.getLayoutParams();
        photoWayParams.width = showWidth;
        savePicFrame.setLayoutParams(photoWayParams);
        savePicFrame.setOnClickListener(v -> {
            if (result != null) {
                result.run("savePic");
            }
            bottomSheetDialog.dismiss();
        });

        LinearLayout wxFrame = (LinearLayout) view.findViewById(R.id.wxFrame);
        LinearLayout.LayoutParams photoWayParams1 =
                (LinearLayout.LayoutParams) wxFrame.getLayoutParams();
        photoWayParams1.width = showWidth;
        wxFrame.setLayoutParams(photoWayParams1);
        wxFrame.setOnClickListener(v -> {
            if (result != null) {
                result.run("wx");
            }
            bottomSheetDialog.dismiss();
        });

        LinearLayout wxCircleFrame = (LinearLayout) view.findViewById(R.id.wxCircleFrame);
        LinearLayout.LayoutParams photoWayParams2 =
                (LinearLayout.LayoutParams) wxCircleFrame.getLayoutParams();
        photoWayParams2.width = showWidth;
        wxCircleFrame.setLayoutParams(photoWayParams2);
        wxCircleFrame.setOnClickListener(v -> {
            if (result != null) {
                result.run("wxCircle");
            }
            bottomSheetDialog.dismiss();
        });

        LinearLayout facebookFrame = (LinearLayout) view.findViewById(R.id.facebookFrame);
        LinearLayout.LayoutParams photoWayParams3 =
                (LinearLayout.LayoutParams) facebookFrame.getLayoutParams();
        photoWayParams3.width = showWidth;
        facebookFrame.setLayoutParams(photoWayParams3);
        facebookFrame.setOnClickListener(v -> {
            if (result != null) {
                result.run("facebook");
            }
            bottomSheetDialog.dismiss();
        });

        LinearLayout twitterFrame = (LinearLayout) view.findViewById(R.id.twitterFrame);
        LinearLayout.LayoutParams photoWayParams4 =
                (LinearLayout.LayoutParams) twitterFrame.getLayoutParams();
        photoWayParams4.width = showWidth;
        twitterFrame.setLayoutParams(photoWayParams4);
        twitterFrame.setOnClickListener(v -> {
            if (result != null) {
                result.run("twitter");
            }
            bottomSheetDialog.dismiss();
        });


        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }


    /**
     * Quantity sheet for one menu entity. Typing a quantity recomputes quantity × calorie and
     * shows the total with a unit label. Confirm hands the typed quantity and the last computed
     * total to result.
     */
    public static void showSetDietQuantityDialog(Activity activity, MenuListEntity entity, CallBackValue result) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // ADJUST_RESIZE lets the sheet's window resize for the soft keyboard, so the input and
        // buttons stay reachable.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_diet_quantity_dialog, null);
        ImageView pic = view.findViewById(R.id.pic);
        TextView name = view.findViewById(R.id.name);
        EditText num = view.findViewById(R.id.input);
        TextView heatQuantity = view.findViewById(R.id.heatQuantity);
        TextView tvUntil = view.findViewById(R.id.tv_until);
        tvUntil.setText(entity.getWeight_unit());

        //获取热量
        final String[] sum = {""};

        ImageManager.get().load(activity, entity.getImg(), pic);
        name.setText(entity.getName());
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Always two decimal places, no grouping, and at least one digit before the point.
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                Double dv;
                // Empty or blank input returns early, leaving the previous total both on screen
                // and in sum[0].
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                try {
                    String unit;
                    // A unit of 1 selects the cal label, and any other value selects Kcal.
                    if (entity.getUnit() == 1) {
                        unit = activity.getString(R.string.cal);
                    } else {
                        unit = activity.getString(R.string.Kcal);
                    }
                    // The quantity must parse as an Integer. "3" with a calorie of 52.5 gives
                    // 157.5, stored as "157.50". "1.5" throws, is caught and printed, and the
                    // previous total stays in place.
                    dv = Integer.valueOf(s.toString()) * Double.valueOf(entity.getCalorie());
                    sum[0] = decimalFormat.format(dv);
                    heatQuantity.setText(sum[0] + unit);
                } catch (Exception n) {
                    n.printStackTrace();
                }
            }
        });
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);

        cancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        // Reports the trimmed quantity text together with the last total computed. If no valid
        // quantity was ever typed, the total is still the empty string it started as.
        confirm.setOnClickListener(v -> {
            String heat = sum[0];
            String numString=num.getText().toString().trim();
            if (result != null) {
                result.run(numString, heat);
            }
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Delete-diary confirmation with a fixed message, using the shared two-button dialog.
     */
    public static void showDiaryHistoryDeleteDialog(Activity activity, CallBack result) {
        showCommonConfirmAndCancelDialog(activity, activity.getResources().getString(R.string.sureDeleteDiaryHistory), result);
    }

    /**
     * Delete-alert confirmation with a fixed message, using the same shared dialog.
     */
    public static void showAlertDeleteDialog(Activity activity, CallBack result) {
        showCommonConfirmAndCancelDialog(activity, activity.getResources().getString(R.string.sureDeleteAlert), result);
    }

    /**
     * Overload that takes the title first and passes it straight to the shared two-button dialog.
     */
    public static void showAlertDialog(String title, Activity activity, CallBack result) {
        showCommonConfirmAndCancelDialog(activity, title, result);
    }

    /**
     * okBtn runs result and then closes the dialog; noBtn only closes it. Back and outside touches
     * also close it without running result.
     */
    public static void showCommonConfirmAndCancelDialog(Activity activity, String title, CallBack result) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_common_confrim_and_cancel_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        TextView titleTv = dialogLayout.findViewById(R.id.title);
        titleTv.setText(title);

        okBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run();
            }
            dialog.dismiss();
        });

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Single-button variant using a different layout. boo controls both back and outside-touch
     * cancellation; with false, okBtn is the only way to close the dialog.
     */
    public static void showCommonConfirmAndCancelDialog(Activity activity, String title, final CallBack result,
            boolean boo) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_common_confrim_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        TextView titleTv = dialogLayout.findViewById(R.id.title);
        titleTv.setText(title);

        okBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run();
            }
            dialog.dismiss();
        });
        dialog.setCancelable(boo);
        dialog.setCanceledOnTouchOutside(boo);
    }

    /**
     * Reuses the confirm-and-cancel layout, relabelling noBtn as ignore and setting a fixed title.
     * Both buttons pass their own view to result before closing, so the caller tells confirm from
     * ignore by the view it receives, for instance by its id.
     */
    public static void showIsUpdateInfo(Activity activity, CallBackShare result) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater
                .from(activity).inflate(R.layout.layout_common_confrim_and_cancel_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        noBtn.setText(R.string.ignore);
        TextView titleTv = dialogLayout.findViewById(R.id.title);
        titleTv.setText(R.string.is_input_init_info);

        okBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run(v);
            }
            dialog.dismiss();
        });

        noBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run(v);
            }
            dialog.dismiss();
        });
    }

    /**
     * Agreement prompt whose text is assembled from spans by createSpanTexts. Span clicks open
     * WebActivity with a title and a type key in the extras and leave the dialog open. Both
     * buttons report the clicked view and then close the dialog, as in showIsUpdateInfo.
     */
    public static void showProtocolTips(Activity activity, CallBackShare result) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.layout_common_protocol_tip_dialog, null);
        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        SpanTextView titleTv = dialogLayout.findViewById(R.id.tv_text);
        titleTv.setText(createSpanTexts(activity), new SpanTextView.SpanClickListener() {
            @Override
            public void OnClickListener(int type) {
                // createSpanTexts puts its two click spans at list positions 1 and 3. Type 1 opens
                // WebActivity titled with userLoginLaw and type "zcxy"; type 3 uses privacy_policy
                // and "yszc". Any other type does nothing.
                switch (type) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("title",
                                activity.getResources().getString(R.string.userLoginLaw));
                        bundle.putString("type", "zcxy");
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putString("title",
                                activity.getResources().getString(R.string.privacy_policy));
                        bundle.putString("type", "yszc");
                        intent = new Intent(activity, WebActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        break;
                    default:
                }
            }
        });

        okBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run(v);
            }
            dialog.dismiss();
        });

        noBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run(v);
            }
            dialog.dismiss();
        });
    }

    /**
     * Same layout and button behaviour as showProtocolTips, but it shows any given text without
     * span handling. It returns the dialog so the caller can close it or check whether it is
     * showing later.
     */
    public static Dialog showTipsDialog(Context activity, CallBackShare result,
            CharSequence charSequence) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.layout_common_protocol_tip_dialog, null);
        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = dialogLayout.findViewById(R.id.okBtn);
        TextView noBtn = dialogLayout.findViewById(R.id.noBtn);
        SpanTextView titleTv = dialogLayout.findViewById(R.id.tv_text);
        titleTv.setText(charSequence);

        okBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run(v);
            }
            dialog.dismiss();
        });

        noBtn.setOnClickListener(v -> {
            if (result != null) {
                result.run(v);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Plays the bundled connect_device_operate video with standard media controls and closes when
     * playback completes. Playback is stopped and suspended in the dismiss listener, so the player
     * is released on every way out: the button, completion, back or an outside touch.
     */
    public static void showVideoDialog(Context context, CallBackShare result) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_play_video, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Bound to the layout's noBtn view; tapping it only closes the dialog.
        TextView okBtn = dialogLayout.findViewById(R.id.noBtn);
        VideoView videoView = dialogLayout.findViewById(R.id.videoView);

        android.widget.MediaController mediaController = new android.widget.MediaController(context);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);//给VideoView绑定MediaController对象
        videoView.setVideoPath("android.resource://" + context.getPackageName() + "/" + R.raw.connect_device_operate);
        videoView.requestFocus();
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });

        ((TextView) dialogLayout.findViewById(R.id.title)).setText(context.getString(R.string.device_operate));

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                videoView.stopPlayback();
                videoView.suspend();
            }
        });
    }

    /**
     * The hour and minute chosen in the open alert-time dialog; each dialog sets them back to what
     * its wheels start at.
     */
    private static int selectedHour;
    private static int selectedMinute;

    /**
     * Shows one reminder. Types 1, 2 and 3 choose the name and picture, other types keep the
     * layout's defaults, and the time string is shown as given. back is attached to dismissal, so
     * it runs whenever the dialog closes, including back presses and outside touches.
     */
    public static void showAlertDialog(Context context, AlertBean alertBean, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);
        ImageView pic = (ImageView) dialogLayout.findViewById(R.id.pic);
        TextView name = (TextView) dialogLayout.findViewById(R.id.name);
        TextView time = (TextView) dialogLayout.findViewById(R.id.time);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (back != null) {
                    back.run();
                }
            }
        });

        switch (alertBean.type) {
            case 1:
                name.setText(R.string.measure);
                pic.setImageResource(R.mipmap.bg_personal_measurement);
                break;
            case 2:
                name.setText(R.string.motion);
                pic.setImageResource(R.mipmap.bg_personal_movement);
                break;
            case 3:
                name.setText(R.string.eat);
                pic.setImageResource(R.mipmap.bg_personal_eat);
                break;
        }
        time.setText(alertBean.time);

        okBtn.setOnClickListener(v -> {
            if (back != null) {
                back.run();
            }
            dialog.dismiss();
        });
    }

    /**
     * Bottom sheet for choosing how long from now an alert fires. Hours run 0–23 and minutes in
     * steps of ten. The bean is filled in by the wheel listeners, from the start and on each turn, and handed
     * over on confirm.
     */
    public static void showAlertSetTimeDialog(Activity activity, CallBackWithValue<AlertTimeSettingBean> callBack) {
        AlertTimeSettingBean bean = new AlertTimeSettingBean();
        // Matches the wheels' starting positions: hour index 0 and minute index 1, which is 10
        // minutes.
        selectedHour = 0;
        selectedMinute = 10;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_alert_time_chose_dialog, null);
        TextView timeAfter = (TextView) view.findViewById(R.id.timeAfter);
        TextView timeAlert = (TextView) view.findViewById(R.id.timeAlert);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        LinearLayout hourFrame = (LinearLayout) view.findViewById(R.id.hourFrame);
        LinearLayout minuteFrame = (LinearLayout) view.findViewById(R.id.minuteFrame);

        String label = activity.getResources().getString(R.string.hour);
        List<String> hours = new ArrayList<>();
        // 24 entries, from 0 up to 23 each followed by the hour label, so a wheel index equals its
        // hour.
        for (int i = 0; i < 24; i++) {
            hours.add(i + label);
        }

        SinglePicker<String> hoursPicker = new SinglePicker<>(activity, hours);
        hoursPicker.setItemWidth(UIUtil.Dp2Px(activity, 150));
        hoursPicker.setWeightEnable(false);
        hoursPicker.setSelectedTextColor(Color.parseColor("#141414"));
        hoursPicker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        hoursPicker.setLineColor(Color.parseColor("#FFFFFF"));
        // Hour turns rebuild both texts and the bean from the new hour and the remembered
        // selectedMinute.
        hoursPicker.setOnSingleWheelListener((index, item) -> {
            selectedHour = index;
            // With a non-zero hour, both hour and minute appear in the texts and timeAfterInt is
            // the total in minutes; 1 hour 30 gives 90. With hour 0, the no-hour strings are used
            // and timeAfterInt is just the minutes, for example 20.
            if (selectedHour > 0) {
                String afterTime = String.format(
                        activity.getResources().getString(R.string.alertDialogTimeAfter),
                        selectedHour,
                        selectedMinute
                );

                timeAfter.setText(afterTime);
                bean.timeAfter = String.format(
                        activity.getResources().getString(R.string.alertSettingTimeAfter),
                        selectedHour,
                        selectedMinute
                );
                bean.timeAfterInt = selectedHour * 60 + selectedMinute;
            } else {
                String afterTime = String.format(
                        activity.getResources().getString(R.string.alertDialogTimeAfterNoHour),
                        selectedMinute
                );

                timeAfter.setText(afterTime);
                bean.timeAfter = String.format(activity.getResources().getString(R.string.alertSettingTimeAfterNoHour),
                        selectedMinute);
                bean.timeAfterInt = selectedMinute;
            }

            // The offset is passed to TimeUtils.getTimeAfter as hours and minutes, with every
            // other part zero. The returned Date is shown through alertDialogTimeAlert and split
            // into two-digit HH and mm strings for bean.hour and bean.minute.
            Date alertTime = cn.tellazo.base.utils.TimeUtils.getTimeAfter(0,
                    0,
                    0,
                    selectedHour,
                    selectedMinute,
                    0);
            String currentTime = String.format(
                    activity.getResources().getString(R.string.alertDialogTimeAlert),
                    cn.tellazo.base.utils.TimeUtils.getHourMinute(alertTime, ":", ""));
            timeAlert.setText(currentTime);
            bean.hour = cn.tellazo.base.utils.TimeUtils.getDateString(alertTime, "HH");
            bean.minute = cn.tellazo.base.utils.TimeUtils.getDateString(alertTime, "mm");
        });
        hourFrame.addView(hoursPicker.getContentView());

        label = activity.getResources().getString(R.string.minute);
        List<String> minutes = new ArrayList<>();
        // Six entries, 0, 10, …, 50, each followed by the minute label, so index × 10 gives the
        // minutes; index 4 is 40.
        for (int i = 0; i < 6; i++) {
            minutes.add((i * 10) + label);
        }
        SinglePicker<String> minutesPicker = new SinglePicker<>(activity, minutes);
        minutesPicker.setItemWidth(UIUtil.Dp2Px(activity, 150));
        minutesPicker.setWeightEnable(false);
        minutesPicker.setSelectedTextColor(Color.parseColor("#141414"));
        minutesPicker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        minutesPicker.setLineColor(Color.parseColor("#FFFFFF"));
        // Kept in a variable, not inlined, so it can be called once by hand below as well as by
        // the wheel.
        OnSingleWheelListener minuteListener = (index, item) -> {
            // Minutes are derived from the index, not parsed from the item text, so a changed
            // label doesn't affect the value.
            selectedMinute = index * 10;
            if (selectedHour > 0) {
                String afterTime = String.format(
                        activity.getResources().getString(R.string.alertDialogTimeAfter),
                        selectedHour,
                        selectedMinute
                );

                timeAfter.setText(afterTime);
                bean.timeAfter = String.format(
                        activity.getResources().getString(R.string.alertSettingTimeAfter),
                        selectedHour,
                        selectedMinute
                );
                bean.timeAfterInt = selectedHour * 60 + selectedMinute;
            } else {
                String afterTime = String.format(
                        activity.getResources().getString(R.string.alertDialogTimeAfterNoHour),
                        selectedMinute
                );

                timeAfter.setText(afterTime);
                bean.timeAfter = String.format(
                        activity.getResources().getString(R.string.alertSettingTimeAfterNoHour),
                        selectedMinute
                );
                bean.timeAfterInt = selectedMinute;
            }

            Date alertTime = cn.tellazo.base.utils.TimeUtils.getTimeAfter(0,
                    0,
                    0,
                    selectedHour,
                    selectedMinute,
                    0);
            String currentTime = String.format(
                    activity.getResources().getString(R.string.alertDialogTimeAlert),
                    cn.tellazo.base.utils.TimeUtils.getHourMinute(alertTime, ":", ""));
            timeAlert.setText(currentTime);
            bean.hour = cn.tellazo.base.utils.TimeUtils.getDateString(alertTime, "HH");
            bean.minute = cn.tellazo.base.utils.TimeUtils.getDateString(alertTime, "mm");
        };
        minutesPicker.setOnSingleWheelListener(minuteListener);
        // The minute wheel starts at index 1, which is 10 minutes, as selectedMinute does; the
        // texts and the bean start from it too, as they would once a wheel is turned.
        minutesPicker.setSelectedIndex(1);
        minuteListener.onWheeled(1, minutes.get(1));
        minuteFrame.addView(minutesPicker.getContentView());

        bottomSheetDialog.setContentView(view);
        // Back and outside touches can't close the sheet. Only cancel and confirm do, and only
        // confirm delivers the bean.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        cancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        // The bean is the one the wheel listeners have been updating, so it reflects the last
        // wheel positions, or the 0 h 10 min start if nothing was turned.
        confirm.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.run(bean);
            }
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * okBtn runs back while the dialog is still showing and then closes it. noBtn, back and
     * outside touches only close it.
     */
    public static void showOpenNotificationDialog(Activity activity, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_notification_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            if (back != null) {
                back.run();
            }
            dialog.dismiss();
        });
    }

    /**
     * Reuses the notification layout, replacing its title with self_starting_tip. The buttons
     * behave as in showOpenNotificationDialog.
     */
    public static void showOpenSelfStartingDialog(Activity activity, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout =
                (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_notification_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView noBtn = (TextView) dialogLayout.findViewById(R.id.noBtn);
        TextView okBtn = (TextView) dialogLayout.findViewById(R.id.okBtn);

        title.setText(R.string.self_starting_tip);

        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            if (back != null) {
                back.run();
            }
            dialog.dismiss();
        });
    }

    /**
     * Shows msg and relabels the confirm button with okText. goConnect runs back before closing;
     * cancelBtn only closes.
     */
    public static void showToConnectDeviceDialog(Activity activity, String msg, String okText, final CallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_to_connect_device_dialog, null);

        dialog.show();
        dialog.getWindow().setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView msgTv = (TextView) dialogLayout.findViewById(R.id.msg);
        msgTv.setText(msg);

        TextView cancelBtn = (TextView) dialogLayout.findViewById(R.id.cancelBtn);
        TextView goConnect = (TextView) dialogLayout.findViewById(R.id.goConnect);
        goConnect.setText(okText);

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        goConnect.setOnClickListener(v -> {
            if (back != null) {
                back.run();
            }
            dialog.dismiss();
        });
    }

    /**
     * Callback for a plain action with no data; each helper checks it for null before calling.
     */
    public interface CallBack {
        void run();
    }

    /**
     * Receives a pair keyed "type" holding the chosen value. It may be empty, null or unrecognised
     * when the incoming value was, and nothing was picked.
     */
    public interface CallBackWithParams {
        void run(Pair<String, String> selection);
    }

    /**
     * Receives the trimmed quantity text and the formatted calorie total from the diet sheet, in
     * that order.
     */
    public interface CallBackValue {
        void run(String weight, String total);
    }

    /**
     * Carries a typed pick: a date or time bean, a ProvinceBean, a CountryEntity, a share key or
     * an alert-time bean.
     */
    public interface CallBackWithValue<T> {
        void run(T value);
    }

    /**
     * Receives a view: the share card's scroll view, or the button that was tapped.
     */
    public interface CallBackShare {
        void run(View view);
    }

    /**
     * Builds the agreement text by alternating plain and clickable spans: tip_one, userLoginLaw,
     * tip_tow, then privacy_policy. This puts the two click spans at positions 1 and 3.
     */
    private static List<SpanTextView.BaseSpanModel> createSpanTexts(Activity activity) {
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        SpanTextView.TextSpanModel textSpanModel = new SpanTextView.TextSpanModel();
        textSpanModel.setContent(activity.getString(R.string.tip_one));
        list.add(textSpanModel);

        SpanTextView.ClickSpanModel clickSpanModel = new SpanTextView.ClickSpanModel();
        clickSpanModel.setContent(activity.getString(R.string.userLoginLaw));
        list.add(clickSpanModel);

        textSpanModel = new SpanTextView.TextSpanModel();
        textSpanModel.setContent(activity.getString(R.string.tip_tow));
        list.add(textSpanModel);

        clickSpanModel = new SpanTextView.ClickSpanModel();
        clickSpanModel.setContent(activity.getString(R.string.privacy_policy));
        list.add(clickSpanModel);
        return list;
    }

    /**
     * Shows an HTML string in a WebView, applying the shared settings and a client that sends
     * links with schemes other than http(s), and .apk downloads, to the system.
     */
    private static void initWebView(final Activity activity, WebView webView, String content) {
        // Null or empty content returns before any client or setting is applied, leaving the
        // WebView blank.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // The chrome client only calls through to the default progress handling.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.toLowerCase().startsWith("https://")
                        && !url.toLowerCase().startsWith("http://")) {
                    try {
                        //立即进入系统intent去执行
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.toLowerCase().endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Logs each page start with its URL under the "aaa" tag.
                LogUtils.e("aaa", "****** start load url = " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        webView.setWebChromeClient(webChromeClient);
        // WebViewSettingUtils applies the shared WebView settings and installs the client built
        // above, so the chrome client is set separately just before this call.
        WebViewSettingUtils.setWebviewSetting(webView, webViewClient, activity);
        // The content is loaded as it is, so a '#' or '%' in it is not read as part of a URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}

/*
 * Screen for creating or editing a target, made of a name, a single or every-day frequency, and an
 * alarm time. A "bean" extra switches it to edit mode and seeds the name and the start calendar
 * from the stored entity; otherwise it starts from now. The date and time live in two strings,
 * mYearTime as "year:month:day" and mDayTime as "hour:minute". The frequency clicks, the picker
 * dialogs and getTimeDescString all overwrite them, and save joins them into the stored five-part
 * time. Save then writes the entity, schedules its alarm and posts events so the list reloads,
 * while yearStr to minuteStr only feed the text built by updateTimeDesc.
 */
package cn.tellazo.yankercare.activity.target;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.utils.TimeUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.alarm.AlarmManagerUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntityDao;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateTargetEvent;
import cn.tellazo.yankercare.models.HourMinuteBean;
import cn.tellazo.yankercare.models.YearMonthDayBean;

import com.norvelix.android.base.widget.RoundLayout;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class TargetEditActivity extends YCBaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.timeSetFrame)
    RelativeLayout timeSetFrame;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.input)
    EditText input;

    @BindView(R.id.wordsNum)
    TextView wordsNum;

    @BindView(R.id.singleTargetFrame)
    RelativeLayout singleTargetFrame;

    @BindView(R.id.singleTargetTitle)
    TextView singleTargetTitle;

    @BindView(R.id.singleTargetStatus)
    TextView singleTargetStatus;

    @BindView(R.id.everydayTargetTitle)
    TextView everydayTargetTitle;

    @BindView(R.id.everydayTargetStatus)
    TextView everydayTargetStatus;

    @BindView(R.id.timeDesc)
    TextView timeDesc;

    @BindView(R.id.saveBtn)
    TextView saveBtn;

    @BindView(R.id.day)
    TextView day;

    @BindView(R.id.daySelectFrame)
    RoundLayout daySelectFrame;

    @BindView(R.id.timeSelectFrame)
    RoundLayout timeSelectFrame;

    /**
     * Display parts of the chosen moment; save does not read them and uses mYearTime and mDayTime
     * instead.
     */
    private String yearStr;
    private String monthStr;
    private String dayStr;
    private String hourStr;
    private String minuteStr;

    /**
     * Passed to AlarmManagerUtil.setTarget for every alarm this screen schedules.
     */
    private int mIntRing = 1;
    /**
     * "1" is a single target and "2" an every-day target; setClock and the past-time check in save
     * branch on it.
     */
    private String mFrequencyType = "1";
    /**
     * 1 creates a new entity on save; 2 updates mTargetEntity.
     */
    private int mOperatingType = 1;

    private TargetEntity mTargetEntity;
    /**
     * Time-of-day part of the saved time, joined after mYearTime.
     */
    private String mDayTime;
    private String mYearTime;

    /**
     * Starting moment, either now or the edited target's stored time; selecting the single frame
     * resets the shown values from it.
     */
    private Calendar mCalendar;
    private int  mCurrentHour ;
    private int  mCurrentMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_target_edit);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "bean" is present only when editing; the list screen's create button sends only a
            // title.
            mTargetEntity = (TargetEntity) bundle.getSerializable("bean");
            String mTitle = bundle.getString("title");
            title.setText(mTitle);
            if (mTargetEntity != null) {
                mOperatingType = 2;
                input.setText(mTargetEntity.getName());
                input.setSelection(mTargetEntity.getName().length());
                wordsNum.setText(mTargetEntity.getName().length() + "/200");
                // A selected save button marks that a name is present, as the text watcher also
                // does after each edit.
                saveBtn.setSelected(true);
            }
        }

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows length over 200, for example "12/200"; the layout's maxLength keeps
                // the name within 200.
                wordsNum.setText(input.getText().toString().length() + "/200");

                saveBtn.setSelected(input.getText().toString().length() > 0);
            }
        });

        mCalendar = Calendar.getInstance();

        if (mOperatingType == 2){
            try{
                // The stored time is "year:month:day:hour:minute" with a one-based month, so 1 is
                // subtracted for Calendar's zero-based months. If parsing fails, the calendar
                // stays at now.
                String[] timeItem = mTargetEntity.getTime().split(":");
                mCalendar.set(Integer.valueOf(timeItem[0]),Integer.valueOf(timeItem[1])-1,Integer.valueOf(timeItem[2]),Integer.valueOf(timeItem[3]),Integer.valueOf(timeItem[4]));

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCurrentMinute = mCalendar.get(Calendar.MINUTE);

        // Both calls write mYearTime and the display parts; only the first also writes mDayTime.
        timeDesc.setText(getTimeDescString(true, mCalendar));
        day.setText(getTimeDescString(false,mCalendar));

        time.setText(TimeUtils.getSupplementNumber(mCurrentHour) + ":" + TimeUtils.getSupplementNumber(mCurrentMinute));

        // Recomputes both strings from mCalendar, giving the same values the calls above wrote.
        mYearTime = mCalendar.get(Calendar.YEAR)+":"+ (mCalendar.get(Calendar.MONTH)+1) +":"+ mCalendar.get(Calendar.DAY_OF_MONTH);
        mDayTime = TimeUtils.getSupplementNumber(mCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + TimeUtils.getSupplementNumber(mCalendar.get(Calendar.MINUTE));

        // Starts in the edited target's own mode; an every-day target keeps its time of day.
        boolean everyDay = mTargetEntity != null && "2".equals(mTargetEntity.getFrequencyType());
        (everyDay ? findViewById(R.id.everydayTargetFrame) : singleTargetFrame).performClick();
        if (everyDay) {
            // Clicking the every-day frame set mDayTime to the current clock time, so this
            // restores hour and minute from mCalendar. updateTimeDesc then shows the time only,
            // because the every-day title is now selected.
            getTimeDescString(true, mCalendar);
            updateTimeDesc();
        }
    }

    @OnClick({R.id.titleBackBtn, R.id.timeFrame, R.id.timeSelectFrame, R.id.daySelectFrame,
            R.id.closeBtn, R.id.singleTargetFrame, R.id.everydayTargetFrame, R.id.timeSetFrame, R.id.saveBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn: {
                onBackPressed();
            }
            break;

            case R.id.timeFrame: {//时间选择
                // The date picker is offered only for single targets; every-day targets need only
                // a time.
                daySelectFrame.setVisibility(singleTargetTitle.isSelected() ? View.VISIBLE : View.GONE);
                timeSetFrame.setVisibility(View.VISIBLE);
            }
            break;

            case R.id.timeSelectFrame: {//时间选择
                AlertDialogUtils.showTimeChoseDialog(this, getResources().getString(R.string.targetAlertTimeTitle), object -> {
                    HourMinuteBean hourMinuteBean = (HourMinuteBean) object;
                    // Hour and minute arrive from the dialog as strings and are stored as given.
                    time.setText(hourMinuteBean.hour + ":" + hourMinuteBean.minute);

                    hourStr = hourMinuteBean.hour;
                    minuteStr = hourMinuteBean.minute;

                    updateTimeDesc();

                    // mDayTime follows the picker while mYearTime is left unchanged.
                    mDayTime =  hourMinuteBean.hour + ":" + hourMinuteBean.minute;
                });
            }
            break;

            case R.id.daySelectFrame: {//日期选择
                AlertDialogUtils.showDayChoseDialog(this, getResources().getString(R.string.targetAlertDayTitle), object -> {
                    YearMonthDayBean yearMonthDayBean = (YearMonthDayBean) object;
                    day.setText(yearMonthDayBean.year + "-" + yearMonthDayBean.month + "-" + yearMonthDayBean.day);

                    yearStr = yearMonthDayBean.year;
                    monthStr = yearMonthDayBean.month;
                    dayStr = yearMonthDayBean.day;

                    updateTimeDesc();

                    // Only the date part changes; the time of day stays.
                    mYearTime = yearMonthDayBean.year + ":" + yearMonthDayBean.month +":" +yearMonthDayBean.day;

                });
            }
            break;

            case R.id.closeBtn: {
                timeSetFrame.setVisibility(View.GONE);
            }
            break;

            case R.id.singleTargetFrame: {
                mFrequencyType = "1";
                singleTargetTitle.setSelected(true);
                singleTargetStatus.setVisibility(View.VISIBLE);
                everydayTargetTitle.setSelected(false);
                everydayTargetStatus.setVisibility(View.GONE);

                singleTargetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                everydayTargetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // Switching to single resets the date, the time and the display parts to
                // mCalendar, dropping any earlier picker choices.
                timeDesc.setText(getTimeDescString(true, mCalendar));
            }
            break;

            case R.id.everydayTargetFrame: {
                mFrequencyType = "2";
                singleTargetTitle.setSelected(false);
                singleTargetStatus.setVisibility(View.GONE);
                everydayTargetTitle.setSelected(true);
                everydayTargetStatus.setVisibility(View.VISIBLE);

                singleTargetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                everydayTargetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                // Switching to every-day sets the time of day to the current clock time, while
                // mYearTime keeps its date.
                timeDesc.setText(getCurrentTimeDescString());
            }
            break;

            case R.id.saveBtn: {

                try{
                    Calendar calendar = Calendar.getInstance();
                    // Example: "2024:5:3" + ":" + "08:30" splits into five numbers. A past time
                    // aborts the save of a single target. A parse error is only logged and the
                    // save goes on.
                    String selectTime = mYearTime + ":"+mDayTime;
                    String[] timeItem = selectTime.split(":");
                    calendar.set(Integer.valueOf(timeItem[0]),Integer.valueOf(timeItem[1])-1,Integer.valueOf(timeItem[2]),Integer.valueOf(timeItem[3]),Integer.valueOf(timeItem[4]));

                    if (mFrequencyType.equals("1") && calendar.getTimeInMillis()<System.currentTimeMillis()){
                        ToastUtils.show(getString(R.string.Cannot_set_date_before_today));
                        return;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                String strName = input.getText().toString().trim();
                // This runs after the time check, so an empty name with a past single time shows
                // only the past-time toast. Both early returns keep the screen open, since the
                // finish() below is reached only when the save completes.
                if (TextUtils.isEmpty(strName)) {
                    ToastUtils.show(R.string.inputTargetContent);
                    return;
                }

                TargetEntityDao dao = DbController.getInstance(this).getDaoSession().getTargetEntityDao();

                if (mOperatingType == 1) {
                    TargetEntity entity = new TargetEntity();
                    entity.setName(strName);
                    entity.setFrequencyType(mFrequencyType);
                    
                    entity.setTime(mYearTime + ":"+mDayTime);
                    entity.setStatus(0);
                    // The entity is inserted first, and the alarm is scheduled from it afterwards.
                    dao.insert(entity);
                    setClock(entity);
                } else {
                    // Edit mode changes the entity passed in and saves it in place; in both
                    // branches the status goes back to 0.
                    TargetEntity entity = mTargetEntity;
                    entity.setName(strName);
                    entity.setFrequencyType(mFrequencyType);
                    entity.setTime(mYearTime+":"+mDayTime);
                    entity.setStatus(0);
                    dao.update(entity);
                    setClock(entity);
                }
                ToastUtils.show(R.string.Saved_successfully);
                // UpdateTargetEvent makes the list screen reload its targets.
                EventBus.getDefault().post(new UpdateTargetEvent());
                EventBus.getDefault().post(new TargetAndAlertEvent());

            }
            // Belongs to the save case only; every other case breaks before reaching it.
            finish();
            break;

            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back, including the title back button that calls this, first closes an open time panel
        // and leaves only on the next press.
        if (timeSetFrame.getVisibility() == View.VISIBLE) {
            timeSetFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With a calendar at 2024-05-03 08:30 and isNeedTime true, mYearTime becomes "2024:5:3",
     * mDayTime gets the hour and minute from TimeUtils.getSupplementNumber, and the result is the
     * alert label with "2024-5-3" and that time. With isNeedTime false, only the date parts and
     * mYearTime change.
     */
    private String getTimeDescString(boolean isNeedTime, Calendar calendar) {

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        this.yearStr = String.valueOf(year);
        this.monthStr = String.valueOf(month);
        this.dayStr = String.valueOf(day);

        this.hourStr = TimeUtils.getSupplementNumber(hour);
        this.minuteStr = TimeUtils.getSupplementNumber(minute);

        if (isNeedTime) {
            mYearTime = year + ":"+ month +":" + day;
            mDayTime  = hourStr + ":" +minuteStr;
            return getResources().getString(R.string.alertTime) + "  " + year + "-" + month + "-" + day + "   " + hourStr + ":" + minuteStr;
        } else {
            mYearTime = year + ":"+ month +":" + day;
            return year + "-" + month + "-" + day;
        }
    }

    /**
     * Reads the current clock, not mCalendar, and updates only the hour, the minute and mDayTime.
     */
    private String getCurrentTimeDescString(){
        Calendar calendar = Calendar.getInstance();
        int  hour = calendar.get(Calendar.HOUR_OF_DAY);
        int  minute = calendar.get(Calendar.MINUTE);

        hourStr = TimeUtils.getSupplementNumber(hour);
        minuteStr = TimeUtils.getSupplementNumber(minute);
        mDayTime  = hourStr + ":" +minuteStr;
        return getResources().getString(R.string.alertTime) + "  "  +hourStr + ":" + minuteStr;
    }

    private void updateTimeDesc() {
        // Built from the display parts with localized year, month and day labels; in the every-day
        // case only the time is kept.
        String allTime = getResources().getString(R.string.alertTime) + "  " + yearStr + getResources().getString(R.string.year) + monthStr + getResources().getString(R.string.month) + dayStr + getResources().getString(R.string.day) + "  " + hourStr + ":" + minuteStr;
        allTime = everydayTargetTitle.isSelected()?getResources().getString(R.string.alertTime) + "  " + hourStr + ":" + minuteStr:allTime;
        timeDesc.setText(allTime);
    }

    private void setClock(TargetEntity entity){

        // An empty time string schedules nothing.
        if (TextUtils.isEmpty(entity.getTime()))return;

        // Frequency "2" passes 0 and "1" passes 1 as setTarget's second argument; any other
        // frequency schedules no alarm.
        if (entity.getFrequencyType().equals("2")) {
            AlarmManagerUtil.setTarget(this, 0, 0, mIntRing, entity);
        }
        if (entity.getFrequencyType().equals("1")) {
            AlarmManagerUtil.setTarget(this, 1, 0, mIntRing, entity);
        }
    }

}

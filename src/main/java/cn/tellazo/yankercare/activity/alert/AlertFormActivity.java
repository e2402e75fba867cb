/*
 * Subclasses pass their views to initForm, which wires each click to a field here and redraws the
 * form through updateForm. showEntity then loads an existing reminder, and save writes the fields
 * back into a RemindEntity. save also stores the row, sets its alarm and posts events so that
 * lists and counts on other screens refresh. The ring tone is picked on RingToneListActivity and
 * comes back as a RingtoneSelectedEvent.
 */
package cn.tellazo.yankercare.activity.alert;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.utils.TimeUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.alarm.AlarmManagerUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntityDao;
import cn.tellazo.yankercare.eventbusmodel.RingtoneSelectedEvent;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateAlertEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The reminder form shared by AlertSettingActivity and AlertEditActivity: type (1 measure, 2
 * motion, 3 eat), time, ring or vibrate, ring tone, and once ("1") or every day ("2"). The time is
 * kept as "year:month:day:HH:mm" with the month from 1, like a target's.
 */
public abstract class AlertFormActivity extends YCBaseActivity {

    /**
     * Matches the type view at index mType minus one.
     */
    private int mType = 1;
    /**
     * Null until a time is chosen or loaded, and save refuses to store without one.
     */
    private String mTime;
    private String mFrequencyType = "1";
    /**
     * 1 rings and 0 vibrates.
     */
    private int mSoundOrVibrator = 1;
    private String mSound;
    /**
     * Raw tone used along with mSound; both are handed to the ring tone list when it opens.
     */
    private int mSoundRes = R.raw.default_ringtone;
    private String mRingtoneName;
    /**
     * Set while this screen's ring tone list is open, so only this screen takes the pick.
     */
    private boolean mPickingRingtone;

    private View[] mTypeViews;
    private TextView mTimeView;
    private TextView mTimeAfterView;
    private TextView mRingView;
    private TextView mRingtoneView;
    private View mOneTimeView;
    private View mOneTimePerDayView;

    /**
     * timeAfter, which shows how long until the alert, may be null.
     */
    protected void initForm(View typeMeasure, View typeMotion, View typeEat, TextView time, View timeArrow,
            TextView timeAfter, TextView ring, TextView ringtone, View ringArrow, View oneTime, View oneTimePerDay) {
        // The order must match the type numbers: the first view is type 1.
        mTypeViews = new View[]{typeMeasure, typeMotion, typeEat};
        mTimeView = time;
        mTimeAfterView = timeAfter;
        mRingView = ring;
        mRingtoneView = ringtone;
        mOneTimeView = oneTime;
        mOneTimePerDayView = oneTimePerDay;
        // Shown until showEntity or a ring tone pick replaces it.
        mRingtoneName = getString(R.string.defaultRingtone);

        for (int i = 0; i < mTypeViews.length; i++) {
            int type = i + 1;
            mTypeViews[i].setOnClickListener(v -> {
                mType = type;
                updateForm();
            });
        }
        View.OnClickListener timeListener = v -> AlertDialogUtils.showAlertSetTimeDialog(this, bean -> {
            Calendar calendar = Calendar.getInstance();
            // The dialog gives minutes from now, and Calendar rolls over the hour and the date:
            // 23:50 plus 20 minutes becomes 00:10 on the next day.
            calendar.add(Calendar.MINUTE, bean.timeAfterInt);
            // The month is stored counting from 1 and is not padded. Hour and minute go through
            // TimeUtils.getSupplementNumber, and getHourMinute later cuts them out as they are.
            mTime = calendar.get(Calendar.YEAR) + ":" + (calendar.get(Calendar.MONTH) + 1) + ":"
                    + calendar.get(Calendar.DAY_OF_MONTH) + ":"
                    + TimeUtils.getSupplementNumber(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                    + TimeUtils.getSupplementNumber(calendar.get(Calendar.MINUTE));
            if (mTimeAfterView != null) {
                mTimeAfterView.setText(bean.timeAfter);
            }
            updateForm();
        });
        time.setOnClickListener(timeListener);
        timeArrow.setOnClickListener(timeListener);
        ring.setOnClickListener(v -> {
            // Toggles between 1 and 0.
            mSoundOrVibrator = mSoundOrVibrator == 1 ? 0 : 1;
            updateForm();
        });
        View.OnClickListener ringtoneListener = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sound", mSound);
            bundle.putInt("soundRes", mSoundRes);
            // Set before leaving so that onRingtoneSelected accepts the result.
            mPickingRingtone = true;
            jumpActivity(RingToneListActivity.class, bundle, false);
        };
        ringtone.setOnClickListener(ringtoneListener);
        ringArrow.setOnClickListener(ringtoneListener);
        oneTime.setOnClickListener(v -> {
            mFrequencyType = "1";
            updateForm();
        });
        oneTimePerDay.setOnClickListener(v -> {
            mFrequencyType = "2";
            updateForm();
        });
        updateForm();
    }

    protected void showEntity(RemindEntity entity) {
        mType = entity.getType();
        mTime = entity.getTime();
        mFrequencyType = entity.getFrequencyType();
        mSoundOrVibrator = entity.getSoundOrVibrator();
        mSound = entity.getSound();
        mSoundRes = entity.getSoundRes();
        // Only a stored sound URI gets a title; otherwise the default name set in initForm stays,
        // so initForm must run first. A URI the system cannot resolve shows an empty name.
        if (!TextUtils.isEmpty(mSound)) {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(mSound));
            mRingtoneName = ringtone == null ? "" : ringtone.getTitle(this);
        }
        updateForm();
    }

    private void updateForm() {
        for (int i = 0; i < mTypeViews.length; i++) {
            mTypeViews[i].setSelected(mType == i + 1);
        }
        // Of the five-part time, only the hour and minute are shown.
        mTimeView.setText(mTime == null ? "" : getHourMinute(mTime));
        mRingView.setText(mSoundOrVibrator == 1 ? R.string.ring : R.string.vibrate);
        mRingtoneView.setText(mRingtoneName);
        mOneTimeView.setSelected("1".equals(mFrequencyType));
        mOneTimePerDayView.setSelected("2".equals(mFrequencyType));
    }

    /**
     * Writes the form into entity, inserts or updates it and sets its alarm. A missing time, or a
     * past time for a single alert, is refused with a toast and false.
     */
    protected boolean save(RemindEntity entity) {
        if (TextUtils.isEmpty(mTime)) {
            ToastUtils.show(R.string.targetAlertTimeTitle);
            return false;
        }
        // Only single reminders are checked against now; an every-day time in the past is kept.
        if ("1".equals(mFrequencyType)) {
            String[] timeItem = mTime.split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(timeItem[0]), Integer.parseInt(timeItem[1]) - 1, Integer.parseInt(timeItem[2]),
                    Integer.parseInt(timeItem[3]), Integer.parseInt(timeItem[4]));
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                ToastUtils.show(R.string.Cannot_set_date_before_today);
                return false;
            }
        }
        entity.setType(mType);
        entity.setTime(mTime);
        entity.setFrequencyType(mFrequencyType);
        entity.setSoundOrVibrator(mSoundOrVibrator);
        entity.setSound(mSound);
        entity.setSoundRes(mSoundRes);

        RemindEntityDao dao = DbController.getInstance(this).getDaoSession().getRemindEntityDao();
        // A new entity has no id until insert gives it one. An entity loaded from the table has
        // one and is updated instead.
        if (entity.getId() == null) {
            dao.insert(entity);
        } else {
            dao.update(entity);
        }
        // The second argument is 0 for an every-day alarm and 1 for a single one.
        AlarmManagerUtil.setAlert(this, "2".equals(mFrequencyType) ? 0 : 1, entity);

        ToastUtils.show(R.string.Saved_successfully);
        EventBus.getDefault().post(new UpdateAlertEvent());
        // TargetAndAlertEvent makes MainActivity recount the pending targets and reminders.
        EventBus.getDefault().post(new TargetAndAlertEvent());
        return true;
    }

    /**
     * "2024:5:3:08:30" gives "08:30".
     */
    protected static String getHourMinute(String time) {
        // Needs at least five parts, and returns the hour and minute parts unchanged.
        String[] timeItem = time.split(":");
        return timeItem[3] + ":" + timeItem[4];
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared once the form is back in front, so a pick must arrive while the list screen is
        // shown; events that come later are ignored.
        mPickingRingtone = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingtoneSelected(RingtoneSelectedEvent event) {
        // Other open forms also receive the event, but each skips it unless it opened the list.
        if (!mPickingRingtone) {
            return;
        }
        mSound = event.ringToneBean.url;
        mSoundRes = event.ringToneBean.rawId;
        mRingtoneName = event.ringToneBean.name;
        updateForm();
    }
}

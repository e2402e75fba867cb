package cn.tellazo.yankercare.activity.alert;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.databinding.ActivityClockAlarmBinding;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.models.AlertBean;
import cn.tellazo.yankercare.service.AlertService;
import cn.tellazo.yankercare.service.TargetService;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Alarm screen for a fired target (action "activity.alert.target", extras "msg" and "content") or
 * reminder (action "activity.alert.alert", extras "msg", "type", "sound" and "soundRes"). It rings
 * and/or vibrates as "flag" says (0 vibrate, 1 ring, 2 both) until the dialog is closed, which
 * also stops the alarm's service and removes its notification (1 for targets, 2 for reminders).
 */
public class ClockAlarmActivity extends Activity {
    private static final String ACTION_TARGET = "activity.alert.target";

    private MediaPlayer mMediaPlayer;
    private Vibrator vibrator;
    /**
     * The reminder dialog reports its closing twice, so the cleanup is guarded.
     */
    private boolean mIsClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout and dialogs use the app's chosen language.
        changeAppLanguage();
        setContentView(ActivityClockAlarmBinding.inflate(getLayoutInflater()).getRoot());

        Intent intent = getIntent();
        String msg = intent.getStringExtra("msg");
        // A missing flag means 0, vibrate only.
        int flag = intent.getIntExtra("flag", 0);

        if (ACTION_TARGET.equals(intent.getAction())) {
            startAlarm(flag, null, R.raw.default_ringtone);
            AlertDialogUtils.showTargetAlertDialog(this, msg, intent.getStringExtra("content"),
                    () -> close(TargetService.class, 1));
        } else {
            startAlarm(flag, intent.getStringExtra("sound"), intent.getIntExtra("soundRes", 0));
            AlertBean bean = new AlertBean();
            bean.type = intent.getIntExtra("type", 0);
            // For reminders the "msg" extra is the time shown in the dialog.
            bean.time = msg;
            AlertDialogUtils.showAlertDialog(this, bean, () -> close(AlertService.class, 2));
        }
        // Posted as soon as the alarm shows, so screens listing targets and reminders refresh.
        EventBus.getDefault().post(new TargetAndAlertEvent());
    }

    /**
     * Loops the tone at sound (a uri) or else soundRes (a raw resource, the default tone when 0),
     * and/or a vibration pattern.
     */
    private void startAlarm(int flag, String sound, int soundRes) {
        if (flag == 1 || flag == 2) {
            // create returns null when the tone cannot be opened; the alarm then only vibrates if
            // flag is 2, and is otherwise silent.
            mMediaPlayer = TextUtils.isEmpty(sound)
                    ? MediaPlayer.create(this, soundRes != 0 ? soundRes : R.raw.default_ringtone)
                    : MediaPlayer.create(this, Uri.parse(sound));
            if (mMediaPlayer != null) {
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            }
        }
        if (flag == 0 || flag == 2) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Off 100 ms, on 10, off 100, on 600: one 810 ms cycle, and repeat index 0 loops it
            // from the start until cancel.
            long[] pattern = {100, 10, 100, 600};
            vibrator.vibrate(pattern, 0);
        }
    }

    /**
     * Can run twice, from close and from onDestroy, because each part is nulled after it is
     * stopped.
     */
    private void stopAlarm() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void close(Class<? extends Service> service, int notificationId) {
        if (mIsClose) {
            return;
        }
        mIsClose = true;
        stopAlarm();
        stopService(new Intent(this, service));
        NotificationManager notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notifyManager.cancel(notificationId);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen without closing the dialog, so the tone and vibration do not
        // outlive the activity.
        stopAlarm();
    }

    private void changeAppLanguage() {
        Locale myLocale = new Locale(LocalStore.getAppLanguageName());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(myLocale);
        getResources().updateConfiguration(conf, dm);
    }
}

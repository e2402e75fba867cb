/*
 * Alarm screen for a target that reads the message, content and flag from the launching intent.
 * Depending on flag, it starts a looping ringtone, a repeating vibration, or both, and then opens
 * a dialog. Dismissing the dialog stops the sound and vibration, stops TargetService, clears
 * notification 1 and finishes. onDestroy releases anything still running if the activity goes away
 * another way.
 */
package cn.tellazo.yankercare.activity.target;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.service.TargetService;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TargetAlarmActivity extends Activity {
    private MediaPlayer mMediaPlayer;
    private Vibrator vibrator;
    /**
     * Intent flag: 0 vibrates only, 1 rings only, 2 does both; any other value does neither.
     */
    private int flag;
    /**
     * Set on the first dialog dismissal so the shutdown steps run at most once.
     */
    private boolean mIsClose = false;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_alarm);

        String msg = getIntent().getStringExtra("msg");
        mContent = getIntent().getStringExtra("content");
        flag = getIntent().getIntExtra("flag", 0);
        int type = getIntent().getIntExtra("type", 0);

        Log.i("ClockAlarmActivity", "ClockAlarmActivity已经启动");

        showDialogInBroadcastReceiver(msg, type);
        // Tells listeners of TargetAndAlertEvent that an alarm screen has opened.
        EventBus.getDefault().post(new TargetAndAlertEvent());
        changeAppLanguage();
    }

    private void showDialogInBroadcastReceiver(String msg, int type) {

        if (flag == 1 || flag == 2) {
            //开启铃声
            mMediaPlayer = MediaPlayer.create(this, R.raw.default_ringtone);
            mMediaPlayer.setLooping(Boolean.TRUE);
            mMediaPlayer.start();
        }
        if (flag == 0 || flag == 2) {
            // 获取系统震动服务
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // 震动模式：等待100ms、震动10ms、等待100ms、震动600ms；
            // 第二个参数为循环起始索引，0表示从头循环播放，-1表示不循环播放。
            long pattern[] = {100, 10, 100, 600};
            vibrator.vibrate(pattern, 0);
        }

        AlertDialogUtils.showTargetAlertDialog(this, msg, mContent, new AlertDialogUtils.CallBack() {
            @Override
            public void run() {
                // Keeps a repeated callback from releasing the player or stopping the service a
                // second time.
                if (mIsClose) {
                    return;
                }
                mIsClose = true;
                if (flag == 1 || flag == 2) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                }
                if (flag == 0 || flag == 2) {
                    vibrator.cancel();//关闭震动
                }

                // 关闭服务和通知
                Intent stopIntent = new Intent(TargetAlarmActivity.this, TargetService.class);
                stopService(stopIntent);

                NotificationManager notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Clears only the notification with id 1.
                notifyManager.cancel(1);

                finish();
            }
        });
    }

    /*
     * 进行页面销毁的时候，停止播放音乐
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog callback nulls the player after releasing it, so this check stops a second
        // release.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void changeAppLanguage() {
        // The stored language name becomes a Locale applied to this activity's resources, so
        // strings loaded after this call use it.
        String sta = LocalStore.getAppLanguageName();
        Locale myLocale = new Locale(sta);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(myLocale);
        getResources().updateConfiguration(conf, dm);
    }
}

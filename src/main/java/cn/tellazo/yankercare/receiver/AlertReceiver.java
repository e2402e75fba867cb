/*
 * Handles a fired alert alarm. It reads the alarm's extras and asks for the next occurrence when a
 * repeat interval is set. It then opens the alert screen and starts AlertService, so the same
 * reminder also appears as a notification. Both launches get the same message, type, sound and
 * flag values, with the "soundOrVibrator" extra passed on under the key "flag".
 */
package cn.tellazo.yankercare.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.tellazo.base.utils.alarm.AlarmManagerUtil;
import cn.tellazo.yankercare.activity.alert.ClockAlarmActivity;
import cn.tellazo.yankercare.service.AlertService;

public class AlertReceiver extends BroadcastReceiver {

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        // Zero, which is also the value when the extra is absent, marks a one-shot alarm that is
        // not rescheduled.
        long intervalMillis = intent.getLongExtra("intervalMillis", 0);
        int type = intent.getIntExtra("type", 0);
        int flag = intent.getIntExtra("soundOrVibrator", 0);
        int soundRes = intent.getIntExtra("soundRes", 0);
        String sound = intent.getStringExtra("sound");
        Log.i("AlarmReceiver", "intervalMillis:" + intervalMillis + "\n" +
                "msg" + msg);

        // Rescheduling happens before the screen and service start and passes the received intent
        // itself; an interval of 60000, for example, asks for the next alert one minute after now.
        if (intervalMillis != 0) {
            //设置重复闹钟，开启服务。
            AlarmManagerUtil.setAlarmTime(context, System.currentTimeMillis() + intervalMillis, intent);
        }

        Intent activityIntent = new Intent(context, ClockAlarmActivity.class);
        activityIntent.setAction("activity.alert.alert");
        activityIntent.putExtra("msg", msg);
        activityIntent.putExtra("flag", flag);
        activityIntent.putExtra("type", type);
        activityIntent.putExtra("soundRes", soundRes);
        activityIntent.putExtra("sound", sound);
        // A receiver has no activity task of its own, so the screen has to be started in a new
        // task.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);

        Intent serviceIntent = new Intent(context, AlertService.class);
        serviceIntent.setAction("com.yk.alert");
        serviceIntent.putExtra("msg", msg);
        serviceIntent.putExtra("flag", flag);
        serviceIntent.putExtra("type", type);
        serviceIntent.putExtra("soundRes", soundRes);
        serviceIntent.putExtra("sound", sound);
        context.startService(serviceIntent);


    }
}

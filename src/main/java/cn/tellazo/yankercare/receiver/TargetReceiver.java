/*
 * Handles a fired target alarm. It reschedules a repeating alarm, then opens ClockAlarmActivity
 * with the "activity.alert.target" action and starts TargetService to post the matching
 * notification. Unlike the alert path, it forwards a "content" text along with the message, type
 * and flag, and carries no sound extras.
 */
package cn.tellazo.yankercare.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.tellazo.base.utils.alarm.AlarmManagerUtil;
import cn.tellazo.yankercare.activity.alert.ClockAlarmActivity;
import cn.tellazo.yankercare.service.TargetService;

public class TargetReceiver extends BroadcastReceiver {
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        // A missing or zero interval means one-shot. A nonzero value reschedules at now plus the
        // interval, so 3600000 gives one hour from now.
        long intervalMillis = intent.getLongExtra("intervalMillis", 0);
        int type = intent.getIntExtra("type", 0);
        String content = intent.getStringExtra("content");
        int flag = intent.getIntExtra("soundOrVibrator", 0);
        Log.i("AlarmReceiver", "intervalMillis:" + intervalMillis + "\n" +
                "msg" + msg);

        if (intervalMillis != 0) {
            //设置重复闹钟，开启服务。
            AlarmManagerUtil.setAlarmTime(context, System.currentTimeMillis() + intervalMillis, intent);
        }

        Intent activityIntent = new Intent(context, ClockAlarmActivity.class);
        // This action is what tells this launch apart from the "activity.alert.alert" launch of
        // the same activity by the alert receiver.
        activityIntent.setAction("activity.alert.target");
        activityIntent.putExtra("msg", msg);
        activityIntent.putExtra("content", content);
        activityIntent.putExtra("flag", flag);
        activityIntent.putExtra("type", type);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);

        // The service gets the same four values as the screen, so the screen and the notification
        // show the same reminder.
        Intent serviceIntent = new Intent(context, TargetService.class);
        serviceIntent.setAction("com.yk.target");
        serviceIntent.putExtra("msg", msg);
        serviceIntent.putExtra("content", content);
        serviceIntent.putExtra("flag", flag);
        serviceIntent.putExtra("type", type);
        context.startService(serviceIntent);


    }
}

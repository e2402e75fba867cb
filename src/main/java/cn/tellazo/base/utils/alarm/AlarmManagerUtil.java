package cn.tellazo.base.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.receiver.TargetReceiver;

/**
 * Schedules reminder alarms. The broadcast carries "msg" (the time shown), "content" (the
 * target text), "soundOrVibrator" and "intervalMillis" (0 for a one-shot alarm); the receiver
 * re-arms repeating alarms through setAlarmTime with the intent it got. The request code is
 * kept in the extra "id", so each target has its own pending alarm.
 */
public class AlarmManagerUtil {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private AlarmManagerUtil() {
    }

    /**
     * Schedules a target from its time "year:month:day:hour:minute" (month from 1). flag 0 rings
     * every day at that hour and minute, starting with the next one to come; flag 1 rings once at
     * the full date and time. week is not used for targets.
     */
    public static void setTarget(Context context, int flag, int week, int soundOrVibrator, TargetEntity entity) {
        String[] time = entity.getTime().split(":");
        int hour = Integer.parseInt(time[3]);
        int minute = Integer.parseInt(time[4]);
        Calendar calendar = Calendar.getInstance();
        long intervalMillis;
        if (flag == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            intervalMillis = DAY_MILLIS;
        } else {
            calendar.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1,
                    Integer.parseInt(time[2]), hour, minute);
            intervalMillis = 0;
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Intent intent = new Intent(context, TargetReceiver.class);
        intent.putExtra("id", entity.getId() == null ? 0 : entity.getId().intValue());
        intent.putExtra("msg", time[3] + ":" + time[4]);
        intent.putExtra("content", entity.getName());
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        intent.putExtra("intervalMillis", intervalMillis);
        setAlarmTime(context, calendar.getTimeInMillis(), intent);
    }

    /**
     * Sets an exact wake-up alarm that broadcasts the intent at the given time, replacing the
     * alarm with the same "id".
     */
    public static void setAlarmTime(Context context, long triggerAtMillis, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}

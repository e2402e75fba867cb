package cn.tellazo.base.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.receiver.AlertReceiver;
import cn.tellazo.yankercare.receiver.TargetReceiver;

/**
 * Schedules target and reminder alarms. The broadcast carries "msg" (the time shown),
 * "soundOrVibrator" and "intervalMillis" (0 for a one-shot alarm), plus "content" (the target
 * text) for targets or "type", "sound" and "soundRes" for reminders; the receiver re-arms
 * repeating alarms through setAlarmTime with the intent it got. The request code is kept in the
 * extra "id", so each target and each reminder has its own pending alarm.
 */
public class AlarmManagerUtil {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private AlarmManagerUtil() {
    }

    /**
     * Schedules a target from its time "year:month:day:hour:minute" (month from 1). flag 0 rings
     * every day at that hour and minute, starting with the next one to come; flag 1 rings once at
     * the full date and time. week is not used for targets.
     */
    public static void setTarget(Context context, int flag, int week, int soundOrVibrator, TargetEntity entity) {
        // Needs at least five colon-separated fields; fewer throws ArrayIndexOutOfBoundsException
        // at time[3]. msg uses the raw fields, so "7" and "05" give "7:05".
        String[] time = entity.getTime().split(":");
        Intent intent = new Intent(context, TargetReceiver.class);
        // A target without an id uses request code 0.
        intent.putExtra("id", entity.getId() == null ? 0 : entity.getId().intValue());
        intent.putExtra("msg", time[3] + ":" + time[4]);
        intent.putExtra("content", entity.getName());
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        // flag 0 repeats daily; any other flag makes a one-shot alarm.
        intent.putExtra("intervalMillis", flag == 0 ? DAY_MILLIS : 0L);
        setAlarmTime(context, getTriggerAtMillis(flag, time), intent);
    }

    /**
     * Schedules a reminder from its time in the same format and with the same flag as setTarget.
     */
    public static void setAlert(Context context, int flag, RemindEntity entity) {
        String[] time = entity.getTime().split(":");
        Intent intent = new Intent(context, AlertReceiver.class);
        // Reminders need an id; a null one throws NullPointerException.
        intent.putExtra("id", entity.getId().intValue());
        intent.putExtra("msg", time[3] + ":" + time[4]);
        intent.putExtra("type", entity.getType());
        intent.putExtra("soundOrVibrator", entity.getSoundOrVibrator());
        intent.putExtra("sound", entity.getSound());
        intent.putExtra("soundRes", entity.getSoundRes());
        intent.putExtra("intervalMillis", flag == 0 ? DAY_MILLIS : 0L);
        setAlarmTime(context, getTriggerAtMillis(flag, time), intent);
    }

    /**
     * Cancels the pending alarm of a deleted reminder.
     */
    public static void cancelAlert(Context context, RemindEntity entity) {
        // The intent matches the scheduled one by component and request code; extras play no part
        // in the match. FLAG_NO_CREATE gives null when nothing is pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, entity.getId().intValue(),
                new Intent(context, AlertReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Cancels the pending alarm of a deleted target.
     */
    public static void cancelTarget(Context context, TargetEntity entity) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, entity.getId().intValue(),
                new Intent(context, TargetReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    private static long getTriggerAtMillis(int flag, String[] time) {
        int hour = Integer.parseInt(time[3]);
        int minute = Integer.parseInt(time[4]);
        Calendar calendar = Calendar.getInstance();
        if (flag == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // Seconds are not cleared yet, so a time in the current minute already counts as past
            // and moves to tomorrow.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // Calendar months start at 0, so stored month 1 becomes January. A one-shot time
            // already past makes AlarmManager fire at once.
            calendar.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1,
                    Integer.parseInt(time[2]), hour, minute);
        }
        // Rings at the very start of the minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Sets an exact wake-up alarm that broadcasts the intent at the given time, replacing the
     * alarm with the same "id".
     */
    public static void setAlarmTime(Context context, long triggerAtMillis, Intent intent) {
        // FLAG_UPDATE_CURRENT puts the new extras on a pending intent with the same component and
        // request code. FLAG_IMMUTABLE meets the rule, from API level S on, that a mutability flag
        // be given.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without exact-alarm permission, the exact call throws SecurityException. The inexact
        // alarm used instead may fire late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            // Fires once, even in Doze; the receiver re-arms repeating alarms using
            // intervalMillis.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}

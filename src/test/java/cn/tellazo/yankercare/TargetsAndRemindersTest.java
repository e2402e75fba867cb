/*
 * Drives the target and reminder screens by tapping through the drawer of a freshly launched main
 * screen, then checks the database rows, the alarms held by the shadow AlarmManager, the
 * notifications and the counters on the main screen. Alarms are fired by hand through the shadow.
 * The activity and service intents they produce are then replayed by building those components, so
 * each test follows one job from creation through ringing to dismissal. Every screen built along
 * the way is recorded by TestSupport and closed in tearDown.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static cn.tellazo.yankercare.TestSupport.drawer;
import static cn.tellazo.yankercare.TestSupport.idle;
import static cn.tellazo.yankercare.TestSupport.launch;
import static cn.tellazo.yankercare.TestSupport.open;
import static cn.tellazo.yankercare.TestSupport.pick;
import static cn.tellazo.yankercare.TestSupport.row;
import static cn.tellazo.yankercare.TestSupport.show;
import static cn.tellazo.yankercare.TestSupport.tap;
import static cn.tellazo.yankercare.TestSupport.text;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.utils.alarm.AlarmManagerUtil;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.alert.AlertEditActivity;
import cn.tellazo.yankercare.activity.alert.AlertSettingActivity;
import cn.tellazo.yankercare.activity.alert.ClockAlarmActivity;
import cn.tellazo.yankercare.activity.alert.RingToneListActivity;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.activity.target.TargetActivity;
import cn.tellazo.yankercare.activity.target.TargetEditActivity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntityDao;
import cn.tellazo.yankercare.receiver.AlertReceiver;
import cn.tellazo.yankercare.receiver.TargetReceiver;
import cn.tellazo.yankercare.service.AlertService;
import cn.tellazo.yankercare.service.TargetService;

/**
 * Targets and reminders, each job started from the launcher's drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TargetsAndRemindersTest {
    /**
     * One day in milliseconds, 86,400,000: the repeat interval that every-day targets carry and
     * the gap before an every-day alarm is set again.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private Context app;
    private MainActivity main;

    /**
     * The server lives for the whole JVM; server() starts it only once and keeps its URL in a
     * system property that later calls reuse.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Gives every data source a length of 1000 ms with no preparation delay, so the alarm
        // screen's player can prepare and report that it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // launch records the main screen's controller, so tearDown can take it down with the
        // screens opened from it.
        main = launch();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    @Test
    public void listsTargetsAndDeletesWithConfirmation() {
        // With no rows in the table, the empty view is what shows.
        TargetActivity list = open(drawer(main), R.id.targetFrame, TargetActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());
        // Finished so that the next open builds a fresh list, which loads the rows inserted below.
        list.finish();

        TargetEntityDao dao = DbController.getInstance(app).getDaoSession().getTargetEntityDao();
        // Rows go in through the DAO, and null lets the database assign the id: Walk is frequency
        // "1" two days ahead, Read is frequency "2" three days ahead.
        dao.insert(new TargetEntity(null, "Walk", future(2), "1", 0));
        dao.insert(new TargetEntity(null, "Read", future(3), "2", 0));
        // Schedules one alarm per row by hand, passing 0 as the first argument for frequency "2"
        // and 1 otherwise, so that deleting has an alarm to cancel.
        for (TargetEntity target : dao.loadAll()) {
            AlarmManagerUtil.setTarget(app, "2".equals(target.getFrequencyType()) ? 0 : 1, 0, 1, target);
        }
        list = open(drawer(main), R.id.targetFrame, TargetActivity.class);
        RecyclerView rows = list.findViewById(R.id.listView);
        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());
        // Read, inserted later and set three days ahead, comes first, so the list is not in
        // insertion order.
        assertEquals("Read", text(row(rows, 0), R.id.name));
        assertEquals("Walk", text(row(rows, 1), R.id.name));

        // Delete only asks first; the dialog's ok is what removes the row.
        tap(row(rows, 0), R.id.deleteBtn);
        tap(ShadowDialog.getLatestDialog(), R.id.okBtn);
        assertEquals(1, dao.loadAll().size());
        assertEquals("Walk", text(row(rows, 0), R.id.name));
        assertEquals(1, alarms().size());
        // The one alarm left carries Walk under content, which shows that the alarm cancelled with
        // the row was Read's.
        assertEquals("Walk", shadowOf(alarms().get(0).operation).getSavedIntent().getStringExtra("content"));
        // The counter on the main screen reflects the deletion, although the list is a separate
        // screen.
        assertEquals("1", ((TextView) main.findViewById(R.id.targetNum)).getText().toString());
    }

    @Test
    public void createsDailyTargetWithAlarmAndRefusesPastTime() {
        TargetActivity list = open(drawer(main), R.id.targetFrame, TargetActivity.class);
        TargetEditActivity edit = open(list, R.id.createBtn, TargetEditActivity.class);
        assertEquals(app.getString(R.string.createTarget), TestSupport.text(edit, R.id.title));
        ((EditText) edit.findViewById(R.id.input)).setText(new String(new char[233]).replace('\0', 'w'));
        // The input was given 233 characters yet the counter reads 200/200, so the field keeps at
        // most 200.
        assertEquals("200/200", text(edit, R.id.wordsNum));
        ((EditText) edit.findViewById(R.id.input)).setText("Drink water");
        // Choosing every-day is what makes the saved frequency type "2".
        tap(edit, R.id.everydayTargetFrame);
        tap(edit, R.id.saveBtn);

        // A save that passes its checks finishes the edit screen.
        assertTrue(edit.isFinishing());
        TargetEntity saved = DbController.getInstance(app).getDaoSession().getTargetEntityDao().loadAll().get(0);
        assertEquals("2", saved.getFrequencyType());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(TargetReceiver.class.getName(), fired.getComponent().getClassName());
        // The receiver's intent carries the repeat interval, one day for an every-day target.
        assertEquals(DAY_MILLIS, fired.getLongExtra("intervalMillis", 0));
        assertEquals("Drink water", fired.getStringExtra("content"));
        // A new every-day target is first set to ring at a time still ahead.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertEquals("Drink water", text(row(list.findViewById(R.id.listView), 0), R.id.name));
        assertEquals("1", ((TextView) main.findViewById(R.id.targetNum)).getText().toString());

        // Editing the every-day target keeps it every-day, at its own time.
        edit = TestSupport.open(TestSupport.row(list.findViewById(R.id.listView), 0).findViewById(R.id.editBtn), list, TargetEditActivity.class);
        // Opening the saved target shows the every-day option already selected.
        assertTrue(edit.findViewById(R.id.everydayTargetTitle).isSelected());
        // 11/200 counts the 11 characters of "Drink water".
        assertEquals("11/200", text(edit, R.id.wordsNum));
        TestSupport.tap(edit, R.id.saveBtn);
        assertTrue(edit.isFinishing());
        TargetEntity edited = DbController.getInstance(app).getDaoSession().getTargetEntityDao().load(saved.getId());
        assertEquals("2", edited.getFrequencyType());
        // Saving without changes keeps the stored time as it was.
        assertEquals(saved.getTime(), edited.getTime());
        assertEquals(DAY_MILLIS, shadowOf(alarms().get(0).operation).getSavedIntent().getLongExtra("intervalMillis", 0));

        // The row is moved into the past and made frequency "1" directly in the DAO, so only the
        // edit screen's own check can stop the save.
        saved.setTime(past());
        saved.setFrequencyType("1");
        DbController.getInstance(app).getDaoSession().getTargetEntityDao().update(saved);
        list.finish();
        // The list is rebuilt so that it shows the changed row.
        list = open(drawer(main), R.id.targetFrame, TargetActivity.class);
        edit = open(row(list.findViewById(R.id.listView), 0).findViewById(R.id.editBtn), list, TargetEditActivity.class);
        assertEquals("Drink water", ((EditText) edit.findViewById(R.id.input)).getText().toString());
        tap(edit, R.id.saveBtn);
        // A save with a past time leaves the screen open and explains why in a toast.
        assertFalse(edit.isFinishing());
        assertEquals(app.getString(R.string.Cannot_set_date_before_today), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void targetAlarmRingsPostsNotificationAndStopsOnClose() {
        TargetActivity list = open(drawer(main), R.id.targetFrame, TargetActivity.class);
        TargetEditActivity edit = open(list, R.id.createBtn, TargetEditActivity.class);
        ((EditText) edit.findViewById(R.id.input)).setText("Stretch");
        tap(edit, R.id.everydayTargetFrame);
        tap(edit, R.id.saveBtn);

        // fireAlarm delivers the alarm's pending intent; idle then lets the main looper run what
        // that delivery queued.
        shadowOf(alarmManager()).fireAlarm(alarms().get(0));
        idle();
        // The every-day alarm is set again rather than dropped.
        assertEquals(1, alarms().size());
        // It is set about a day later: later than now plus a day minus one minute of slack for the
        // time the test itself takes.
        assertTrue(alarms().get(0).triggerAtTime > System.currentTimeMillis() + DAY_MILLIS - 60_000);

        // getNextStartedActivity pops the intent, so the later null check means nothing else was
        // started.
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClockAlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("activity.alert.target", screen.getAction());
        Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TargetService.class.getName(), serviceIntent.getComponent().getClassName());

        // The started service is built by hand from its intent; startCommand(0, 1) passes flags 0
        // and start id 1.
        Robolectric.buildService(TargetService.class, serviceIntent).create().startCommand(0, 1);
        // Target notifications use id 1; the reminder test below reads id 2.
        Notification notification = shadowOf(notificationManager()).getNotification(1);
        assertEquals("Stretch", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A tap on the notification would reopen the alarm screen with flag 1 and the same msg as
        // the first start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("activity.alert.target", tap.getAction());
        assertEquals(1, tap.getIntExtra("flag", -1));
        assertEquals(screen.getStringExtra("msg"), tap.getStringExtra("msg"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // show registers the alarm screen too, so tearDown closes it.
        ClockAlarmActivity alarmScreen = show(ClockAlarmActivity.class, screen);
        // The player is read from the screen's private field, since nothing public exposes it.
        MediaPlayer player = ReflectionHelpers.getField(alarmScreen, "mMediaPlayer");
        assertTrue(player.isPlaying());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Stretch", text(dialog, R.id.targetText));
        // Ok ends the ring: the screen finishes, its player field is cleared, TargetService is
        // stopped and notification 1 is gone.
        tap(dialog, R.id.okBtn);
        assertTrue(alarmScreen.isFinishing());
        assertNull(ReflectionHelpers.getField(alarmScreen, "mMediaPlayer"));
        assertEquals(TargetService.class.getName(),
                shadowOf(alarmScreen).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(notificationManager()).getNotification(1));
    }

    @Test
    public void addsEditsFiresAndDeletesReminder() {
        AlertSettingActivity setting = open(drawer(main), R.id.alertFrame, AlertSettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.emptyView).getVisibility());

        // Motion is the type that is saved as 2.
        tap(setting, R.id.typeMotion);
        tap(setting, R.id.time);
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        // The first NumberPicker in the sheet is taken as the hour wheel; pick goes through
        // setValueInternal so that the wheel's listener hears the change.
        NumberPicker hours = TestSupport.views(timeDialog.getWindow().getDecorView(), NumberPicker.class).get(0);
        pick(hours, 1);
        tap(timeDialog, R.id.confirm);
        // the minute wheel stood at 10 min
        assertEquals(app.getString(R.string.alertSettingTimeAfter, 1, 10), text(setting, R.id.tv_alert_time));

        // Tapping ring switches the alert to vibrate, which is saved as soundOrVibrator 0.
        tap(setting, R.id.ring);
        assertEquals(app.getString(R.string.vibrate), text(setting, R.id.ring));
        RingToneListActivity tones = open(setting, R.id.ringtone, RingToneListActivity.class);
        // Tapping the first tone's name picks it and closes the list, and the setting then shows
        // the default ringtone's name.
        tap(row(tones.findViewById(R.id.listView), 0), R.id.name);
        assertTrue(tones.isFinishing());
        assertEquals(app.getString(R.string.defaultRingtone), text(setting, R.id.ringtone));

        // Submitting saves type 2, soundOrVibrator 0 and frequency "1", and replaces the empty
        // view with the new row.
        tap(setting, R.id.submit);
        RemindEntity saved = DbController.getInstance(app).getDaoSession().getRemindEntityDao().loadAll().get(0);
        assertEquals(2, saved.getType());
        assertEquals(0, saved.getSoundOrVibrator());
        assertEquals("1", saved.getFrequencyType());
        RecyclerView rows = setting.findViewById(R.id.listView);
        assertEquals(View.GONE, setting.findViewById(R.id.emptyView).getVisibility());
        assertEquals(app.getString(R.string.motion), text(row(rows, 0), R.id.name));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlertReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // 4,200,000 ms is 1 h 10 min (3,600,000 + 600,000), the delay picked above; two minutes of
        // slack cover the time the test itself takes.
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 4200_000L) < 120_000);
        // The drawer's reminder counter follows the saved rows.
        assertEquals("1", ((TextView) main.findViewById(R.id.alertNum)).getText().toString());

        // Tapping a row's item opens it for editing, with the saved type preselected.
        AlertEditActivity edit = open(row(rows, 0).findViewById(R.id.item), setting, AlertEditActivity.class);
        assertTrue(edit.findViewById(R.id.typeMotion).isSelected());
        // a second sheet, confirmed untouched, gives what its wheels show (0 h 10 min), not the first's hour
        tap(edit, R.id.time);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.alertDialogTimeAfterNoHour, 10), text(again, R.id.timeAfter));
        tap(again, R.id.confirm);
        // This option changes the saved frequency type to "2".
        tap(edit, R.id.oneTimePerDay);
        tap(edit, R.id.submit);
        assertTrue(edit.isFinishing());
        // 600,000 ms is the 10 minutes the second sheet showed; with one alarm left, the edit
        // replaced the first alarm rather than adding a second.
        assertTrue(Math.abs(alarms().get(0).triggerAtTime - System.currentTimeMillis() - 600_000L) < 120_000);
        assertEquals("2", DbController.getInstance(app).getDaoSession().getRemindEntityDao().loadAll().get(0).getFrequencyType());
        assertEquals(1, alarms().size());

        // The edited alarm is fired the same way as the target alarm above.
        shadowOf(alarmManager()).fireAlarm(alarms().get(0));
        idle();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reminders reach the alarm screen with their own action, distinct from the target's.
        assertEquals("activity.alert.alert", screen.getAction());
        Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AlertService.class.getName(), serviceIntent.getComponent().getClassName());
        Robolectric.buildService(AlertService.class, serviceIntent).create().startCommand(0, 1);
        // Reminder notifications use id 2 and carry the type's name as their title.
        Notification notification = shadowOf(notificationManager()).getNotification(2);
        assertEquals(app.getString(R.string.motion), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        ClockAlarmActivity alarmScreen = show(ClockAlarmActivity.class, screen);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The reminder was set to vibrate, so the screen vibrates.
        assertTrue(shadowOf(vibrator).isVibrating());
        // Ok stops the vibration, finishes the screen and removes notification 2.
        tap(ShadowDialog.getLatestDialog(), R.id.okBtn);
        assertTrue(alarmScreen.isFinishing());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNull(shadowOf(notificationManager()).getNotification(2));

        // Deleting asks first; after ok, the row, its alarm and the count all go, and the empty
        // view returns.
        tap(row(rows, 0), R.id.delete);
        tap(ShadowDialog.getLatestDialog(), R.id.okBtn);
        assertTrue(DbController.getInstance(app).getDaoSession().getRemindEntityDao().loadAll().isEmpty());
        assertTrue(alarms().isEmpty());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.emptyView).getVisibility());
        assertEquals("0", ((TextView) main.findViewById(R.id.alertNum)).getText().toString());
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Read fresh on each call, so every assert sees the alarms as they stand at that moment.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(alarmManager()).getScheduledAlarms();
    }

    /**
     * A target time this many days ahead, at the current hour and minute.
     */
    private static String future(int days) {
        return time(days);
    }

    /**
     * The same time one day back, which the edit screen must refuse.
     */
    private static String past() {
        return time(-1);
    }

    /** A target time days from now, "year:month:day:HH:mm" with the month from 1. */
    private static String time(int days) {
        // Starts from the current local time, so the string moves with the test's clock.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // MONTH counts from 0, hence the +1: a MONTH of 2 is written as 3. Day and month stay
        // unpadded, while hour 9 and minute 7 become 09:07.
        return c.get(Calendar.YEAR) + ":" + (c.get(Calendar.MONTH) + 1) + ":" + c.get(Calendar.DAY_OF_MONTH)
                + ":" + String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }
}

/*
 * Posts the notification for target reminders started by TargetReceiver. Each start stores the
 * message, content, flag and type, makes sure the "YonkerCare_1" channel exists, and posts
 * notification id 1, replacing any earlier target notification. The title is the channel name and
 * the text is the content. Tapping the notification reopens the reminder screen with the same
 * extras under the "activity.alert.target" action. The language is switched before the channel
 * name is looked up, so the name follows the stored app language.
 */
package cn.tellazo.yankercare.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import cn.tellazo.base.utils.alarm.WakeLockUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.LocalStore;

import java.util.Locale;

public class TargetService extends Service {

    private int mType;
    private String mMsg;
    private String mContent;
    private int mFlag;

    /**
     * mType keeps Java's default of 0 until an intent sets it.
     */
    public TargetService() {
        mMsg = "";
        mContent = "";
    }

    private NotificationManager notificationManager;
    private String notificationId = "YonkerCare_1";
    private String notificationName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // This has to run first so that the channel name below is resolved in the stored language.
        changeAppLanguage();
        notificationName = getResources().getString(R.string.YonkerCare_targe);

    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from the system restarting the service after it was killed; nothing
        // is posted in that case.
        if (intent != null) {
            WakeLockUtil.getInstance().acquireWakeLock(this);
            mMsg = intent.getStringExtra("msg");
            mContent = intent.getStringExtra("content");
            mFlag = intent.getIntExtra("flag", 0);
            // Unlike the alert service, a missing type defaults to 0 here.
            mType = intent.getIntExtra("type", 0);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel
                    (notificationId, notificationName,
                            NotificationManager.IMPORTANCE_HIGH);
            // Creating the existing channel id again on each start keeps one channel rather than
            // adding more.
            notificationManager.createNotificationChannel(notificationChannel);
            // The fixed id 1 differs from the alert service's 2, so one notification of each kind
            // can be shown at the same time.
            notificationManager.notify(1, getNotification());
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private Notification getNotification() {

        Intent intent = new Intent();
        intent.setAction("activity.alert.target");
        intent.putExtra("msg", mMsg);
        intent.putExtra("content", mContent);
        intent.putExtra("flag", mFlag);
        intent.putExtra("type", mType);
        // The notification starts the screen from outside any task, so this flag is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The request code 200 is the same one the alert service uses, but the different action
        // keeps the two pending intents apart. FLAG_UPDATE_CURRENT refreshes this one's extras
        // with the latest target.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 200,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_login_logo)
                .setContentTitle(notificationName)
                .setContentText(mContent)
                .setContentIntent(pendingIntent);
        builder.setChannelId(notificationId);
        return builder.build();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Turns the stored language name into the Locale of this service's resources, the same way the
     * alert service does.
     */
    public void changeAppLanguage() {
        String sta = LocalStore.getAppLanguageName();
        Locale myLocale = new Locale(sta);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(myLocale);
        getResources().updateConfiguration(conf, dm);
    }


}

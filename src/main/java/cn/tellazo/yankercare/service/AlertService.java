/*
 * Posts a high-importance notification for each alert delivered by AlertReceiver. Each start
 * copies the intent's extras into fields, makes sure the "YonkerCare_2" channel exists, and posts
 * notification id 2 built from those fields. Because the id is fixed, a newer alert replaces the
 * previous one. The title and icon follow the alert type, and tapping the notification sends the
 * same extras back under the "activity.alert.alert" action. On creation the service reads the
 * channel name and switches its resources to the stored app language.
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
import android.util.Log;

import androidx.annotation.Nullable;

import cn.tellazo.base.utils.alarm.WakeLockUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.LocalStore;

import java.util.Locale;

public class AlertService extends Service {
    private int mType;
    private String mMessage;
    private int mFlag;
    private int mSoundRes;
    private String mSound;

    /**
     * These defaults hold until the first intent arrives; type 1 selects the measurement title and
     * icon.
     */
    public AlertService() {
        mMessage = "";
        mType = 1;
    }

    private NotificationManager notificationManager;
    /**
     * Every post uses this channel id; the target service uses "YonkerCare_1", which keeps the two
     * kinds of reminder in separate channels.
     */
    private String notificationId = "YonkerCare_2";
    private String notificationName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        notificationName = getResources().getString(R.string.YonkerCare_alert);
        changeAppLanguage();
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return from super lets the system restart a killed service with a null
        // intent, so a null intent means there is nothing to show and the whole step is skipped.
        if (intent != null) {
            WakeLockUtil.getInstance().acquireWakeLock(this);
            mMessage = intent.getStringExtra("msg");
            // Falls back to 1, the measurement reminder, when no type is sent.
            mType = intent.getIntExtra("type", 1);
            mFlag = intent.getIntExtra("flag", 0);
            mSoundRes = intent.getIntExtra("soundRes", 0);
            mSound = intent.getStringExtra("sound");
            Log.i("AlertService", "mMessage:" + mMessage + "mType:" + mType);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel
                    (notificationId, notificationName,
                            NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a duplicate, so repeating
            // this on every start still leaves one channel.
            notificationManager.createNotificationChannel(notificationChannel);
            // The id is fixed at 2, so each alert replaces the one shown before it instead of
            // stacking.
            notificationManager.notify(2, getNotification());
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private Notification getNotification() {
        String title = "";
        int notificationLogo = 0;
        // Any type other than 1, 2 or 3 leaves the empty title and an icon value of 0.
        switch (mType) {
            case 1:
                title = getString(R.string.measure);
                notificationLogo = R.mipmap.bg_personal_measurement;
                break;
            case 2:
                title = getString(R.string.motion);
                notificationLogo = R.mipmap.bg_personal_movement;
                break;
            case 3:
                title = getString(R.string.eat);
                notificationLogo = R.mipmap.bg_personal_eat;
                break;
        }

        Intent nfIntent = new Intent();
        nfIntent.setAction("activity.alert.alert");
        nfIntent.putExtra("msg", mMessage);
        nfIntent.putExtra("flag", mFlag);
        nfIntent.putExtra("type", mType);
        nfIntent.putExtra("soundRes", mSoundRes);
        nfIntent.putExtra("sound", mSound);
        // Request code 200 with the same action matches any earlier pending intent, and
        // FLAG_UPDATE_CURRENT replaces its extras with this alert's values. FLAG_IMMUTABLE stops
        // whoever fires the intent from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 200,
                nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(notificationLogo)
                .setContentTitle(title)
                .setContentText(mMessage)
                .setContentIntent(pendingIntent);
        // Ties the notification to the channel created in onStartCommand; the id must match
        // exactly.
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
        // The service is used only through startService; binding returns no interface.
        return null;
    }

    /**
     * Builds a Locale from the stored language name and writes it into this service's resource
     * configuration, so later getString calls in the service use that language.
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

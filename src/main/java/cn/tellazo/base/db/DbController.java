package cn.tellazo.base.db;

import android.content.Context;

import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.alert.entity.DaoMaster;
import cn.tellazo.yankercare.activity.alert.entity.DaoSession;

/**
 * Opens the app's greenDAO database "yankercare.db" once per application object (closing the one
 * opened for an earlier one) and hands out its session. The database is always opened on the
 * application context, so any context may be passed, even an activity that is not attached yet.
 */
public class DbController {
    private static final String DB_NAME = "yankercare.db";
    /**
     * Replaced, not reused, when the application context changes.
     */
    private static DbController sInstance;

    private final Context mContext;
    private final DaoSession mDaoSession;

    private DbController(Context context) {
        mContext = context;
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version rises,
        // so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so concurrent first calls open the database only once.
     */
    public static synchronized DbController getInstance(Context context) {
        Context appContext = YankerCareApplication.getContext();
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        // Identity comparison: a different application object replaces the instance.
        if (sInstance == null || sInstance.mContext != appContext) {
            if (sInstance != null) {
                // The old database is closed before another helper opens the same file.
                sInstance.mDaoSession.getDatabase().close();
            }
            sInstance = new DbController(appContext);
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}

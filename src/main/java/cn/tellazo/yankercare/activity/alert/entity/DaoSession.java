/*
 * Each session clones the master's DaoConfig for each of the four DAOs and gives every clone its
 * own identity scope of the requested type. Entity caches are therefore kept per session and not
 * shared with other sessions. The DAOs are built on those clones and registered by entity class,
 * so the session's generic insert, load and delete calls can find the right DAO. clear empties the
 * caches without touching any table.
 */
package cn.tellazo.yankercare.activity.alert.entity;

import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntityDao;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntityDao;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenData;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenDataDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session holding one DAO per entity of the app's database.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are clones owned by this session. The master's copies stay free of any identity scope.
     */
    private final DaoConfig bloodOxygenDataDaoConfig;
    private final DaoConfig localAccountEntityDaoConfig;
    private final DaoConfig remindEntityDaoConfig;
    private final DaoConfig targetEntityDaoConfig;

    private final BloodOxygenDataDao bloodOxygenDataDao;
    private final LocalAccountEntityDao localAccountEntityDao;
    private final RemindEntityDao remindEntityDao;
    private final TargetEntityDao targetEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's cache separate. initIdentityScope then creates the cache
        // type requested, for example Session or None.
        bloodOxygenDataDaoConfig = daoConfigMap.get(BloodOxygenDataDao.class).clone();
        bloodOxygenDataDaoConfig.initIdentityScope(type);

        localAccountEntityDaoConfig = daoConfigMap.get(LocalAccountEntityDao.class).clone();
        localAccountEntityDaoConfig.initIdentityScope(type);

        remindEntityDaoConfig = daoConfigMap.get(RemindEntityDao.class).clone();
        remindEntityDaoConfig.initIdentityScope(type);

        targetEntityDaoConfig = daoConfigMap.get(TargetEntityDao.class).clone();
        targetEntityDaoConfig.initIdentityScope(type);

        // Each DAO is given its own config and this session.
        bloodOxygenDataDao = new BloodOxygenDataDao(bloodOxygenDataDaoConfig, this);
        localAccountEntityDao = new LocalAccountEntityDao(localAccountEntityDaoConfig, this);
        remindEntityDao = new RemindEntityDao(remindEntityDaoConfig, this);
        targetEntityDao = new TargetEntityDao(targetEntityDaoConfig, this);

        // The entity class maps to its DAO, so a generic call with a RemindEntity goes to
        // remindEntityDao.
        registerDao(BloodOxygenData.class, bloodOxygenDataDao);
        registerDao(LocalAccountEntity.class, localAccountEntityDao);
        registerDao(RemindEntity.class, remindEntityDao);
        registerDao(TargetEntity.class, targetEntityDao);
    }

    /**
     * After clear, a later load builds fresh entity objects from the database instead of returning
     * cached ones.
     */
    public void clear() {
        bloodOxygenDataDaoConfig.clearIdentityScope();
        localAccountEntityDaoConfig.clearIdentityScope();
        remindEntityDaoConfig.clearIdentityScope();
        targetEntityDaoConfig.clearIdentityScope();
    }

    public BloodOxygenDataDao getBloodOxygenDataDao() {
        return bloodOxygenDataDao;
    }

    public LocalAccountEntityDao getLocalAccountEntityDao() {
        return localAccountEntityDao;
    }

    public RemindEntityDao getRemindEntityDao() {
        return remindEntityDao;
    }

    public TargetEntityDao getTargetEntityDao() {
        return targetEntityDao;
    }

}

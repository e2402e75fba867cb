/*
 * Translates LocalAccountEntity objects to and from rows of one SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues methods write an
 * entity into a prepared statement, and readKey and the two readEntity methods read it back from a
 * cursor. All of them rely on one fixed column order: id, uuid, userName, token, loginType,
 * accountName, phoneCode. The Properties ordinals repeat that order, so a column change has to be
 * made in every one of these places together.
 */
package cn.tellazo.yankercare.activity.login.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellazo.yankercare.activity.alert.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for LocalAccountEntity, keyed by the nullable id in the "_id" column; uuid is
 * unique, so insertOrReplace of an account already saved replaces its row.
 */
public class LocalAccountEntityDao extends AbstractDao<LocalAccountEntity, Long> {

    public static final String TABLENAME = "LOCAL_ACCOUNT_ENTITY";

    public LocalAccountEntityDao(DaoConfig config) {
        super(config);
    }

    public LocalAccountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so with ifNotExists true a
        // repeated call leaves an existing table and index alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_ACCOUNT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT ," + // 1: uuid
                "\"USER_NAME\" TEXT ," + // 2: userName
                "\"TOKEN\" TEXT ," + // 3: token
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 4: loginType
                "\"ACCOUNT_NAME\" TEXT ," + // 5: accountName
                "\"PHONE_CODE\" TEXT );"); // 6: phoneCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_ACCOUNT_ENTITY_UUID ON \"LOCAL_ACCOUNT_ENTITY\"" +
                " (\"UUID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_ACCOUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalAccountEntity entity) {
        // A null field is simply not bound below, so clearing first is what turns it into NULL
        // rather than a value left over from an earlier binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinals: id is ordinal 0 and
            // parameter 1, and phoneCode is ordinal 6 and parameter 7.
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        // loginType is an int and its column is NOT NULL, so it is bound every time, with no null
        // check.
        stmt.bindLong(5, entity.getLoginType());

        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(6, accountName);
        }

        String phoneCode = entity.getPhoneCode();
        if (phoneCode != null) {
            stmt.bindString(7, phoneCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for paths that use the raw Android
     * statement; the two bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalAccountEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        stmt.bindLong(5, entity.getLoginType());

        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(6, accountName);
        }

        String phoneCode = entity.getPhoneCode();
        if (phoneCode != null) {
            stmt.bindString(7, phoneCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset lets a query place this
        // entity's columns anywhere in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalAccountEntity readEntity(Cursor cursor, int offset) {
        // Each cursor index is offset plus the Properties ordinal; nullable columns are checked
        // with isNull first, so a NULL id comes back as null rather than 0.
        LocalAccountEntity entity = new LocalAccountEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
            cursor.getInt(offset + 4), // loginType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accountName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // phoneCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalAccountEntity entity, int offset) {
        // Refreshes an existing instance in place and overwrites all seven fields, setting any
        // field whose column is NULL back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check is needed: the column is NOT NULL, so getInt always has a stored value
        // here.
        entity.setLoginType(cursor.getInt(offset + 4));
        entity.setAccountName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalAccountEntity entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's row id, so the new row id is the entity's id;
        // writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalAccountEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalAccountEntity entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on entities that are already saved.
        return true;
    }

    /**
     * Properties of entity LocalAccountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinals must match the cursor and bind order above.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property LoginType = new Property(4, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property AccountName = new Property(5, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property PhoneCode = new Property(6, String.class, "phoneCode", false, "PHONE_CODE");
    }

}

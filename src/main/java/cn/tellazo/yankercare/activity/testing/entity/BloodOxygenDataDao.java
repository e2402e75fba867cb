/*
 * Maps BloodOxygenData objects to the BLOOD_OXYGEN_DATA SQLite table, which has an autoincrement
 * _id column and seven integer columns. The static createTable and dropTable methods manage the
 * schema. The bindValues overloads write an entity into a statement, and the readEntity methods
 * rebuild one from a cursor. After an insert, updateKeyAfterInsert copies the new row id back into
 * the entity. The same column order is used in the CREATE statement, the bind indexes, the cursor
 * offsets and Properties, so these four places must change together.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellazo.yankercare.activity.alert.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BloodOxygenDataDao extends AbstractDao<BloodOxygenData, Long> {

    /**
     * This name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BLOOD_OXYGEN_DATA";

    public BloodOxygenDataDao(DaoConfig config) {
        super(config);
    }

    public BloodOxygenDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing and does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the order relied on elsewhere in this class. For example, SPO2 is
        // the sixth column: it is bound at index 6 and read at offset + 5.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"MONTH\" INTEGER NOT NULL ," + // 1: Month
                "\"DAY\" INTEGER NOT NULL ," + // 2: Day
                "\"HOUR\" INTEGER NOT NULL ," + // 3: Hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 4: Minute
                "\"SPO2\" INTEGER NOT NULL ," + // 5: Spo2
                "\"PR\" INTEGER NOT NULL ," + // 6: Pr
                "\"PI\" INTEGER NOT NULL );"); // 7: PI
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not present does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxygenData entity) {
        // The compiled statement is reused across entities, so earlier bindings are cleared before
        // new values are bound.
        stmt.clearBindings();
        // Statement indexes are 1-based, so each column binds at its position plus one, from id at
        // 1 to PI at 8.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMonth());
        stmt.bindLong(3, entity.getDay());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
        stmt.bindLong(6, entity.getSpo2());
        stmt.bindLong(7, entity.getPr());
        stmt.bindLong(8, entity.getPI());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodOxygenData entity) {
        // This overload must bind the same values at the same indexes as the DatabaseStatement
        // version.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMonth());
        stmt.bindLong(3, entity.getDay());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
        stmt.bindLong(6, entity.getSpo2());
        stmt.bindLong(7, entity.getPr());
        stmt.bindLong(8, entity.getPI());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset.
        return cursor.getLong(offset + 0);
    }

    @Override
    public BloodOxygenData readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where this entity's columns start in the cursor. With offset 3,
        // Month is read from column 4 and PI from column 10.
        BloodOxygenData entity = new BloodOxygenData(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // Month
                cursor.getInt(offset + 2), // Day
                cursor.getInt(offset + 3), // Hour
                cursor.getInt(offset + 4), // Minute
                cursor.getInt(offset + 5), // Spo2
                cursor.getInt(offset + 6), // Pr
                cursor.getInt(offset + 7) // PI
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BloodOxygenData entity, int offset) {
        // This fills an existing object in place, in the same column order as the
        // constructor-based read.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMonth(cursor.getInt(offset + 1));
        entity.setDay(cursor.getInt(offset + 2));
        entity.setHour(cursor.getInt(offset + 3));
        entity.setMinute(cursor.getInt(offset + 4));
        entity.setSpo2(cursor.getInt(offset + 5));
        entity.setPr(cursor.getInt(offset + 6));
        entity.setPI(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(BloodOxygenData entity, long rowId) {
        // The SQLite rowId becomes the entity's id, so the object carries its generated key after
        // the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BloodOxygenData entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodOxygenData entity) {
        // Every call to hasKey throws, so nothing may rely on this method for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows by key.
        return true;
    }

    /**
     * Properties of entity BloodOxygenData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as the cursor offset, true marks the
         * primary key, and the last argument is the SQL column name, which is "_id" here and not
         * "ID".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Month = new Property(1, int.class, "Month", false, "MONTH");
        public final static Property Day = new Property(2, int.class, "Day", false, "DAY");
        public final static Property Hour = new Property(3, int.class, "Hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "Minute", false, "MINUTE");
        public final static Property Spo2 = new Property(5, int.class, "Spo2", false, "SPO2");
        public final static Property Pr = new Property(6, int.class, "Pr", false, "PR");
        public final static Property PI = new Property(7, int.class, "PI", false, "PI");
    }

}

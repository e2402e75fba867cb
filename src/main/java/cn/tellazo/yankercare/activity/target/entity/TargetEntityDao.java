/*
 * Maps TargetEntity objects to the TARGET_ENTITY SQLite table for greenDAO. createTable and
 * dropTable manage the table itself. The two bindValues methods copy an entity into an insert or
 * update statement, and readKey and the readEntity methods turn a cursor row back into an entity.
 * All of them share one fixed column order: id, name, time, frequency type and status. That is
 * statement index 1 to 5, cursor offset 0 to 4 and the Properties ordinals, so a column change
 * must be made in every one of these places together.
 */
package cn.tellazo.yankercare.activity.target.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellazo.yankercare.activity.alert.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for TargetEntity, keyed by the nullable id in the "_id" column.
 */
public class TargetEntityDao extends AbstractDao<TargetEntity, Long> {

    public static final String TABLENAME = "TARGET_ENTITY";

    public TargetEntityDao(DaoConfig config) {
        super(config);
    }

    public TargetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TARGET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"TIME\" TEXT ," + // 2: time
                "\"FREQUENCY_TYPE\" TEXT ," + // 3: frequencyType
                "\"STATUS\" INTEGER NOT NULL );"); // 4: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TARGET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TargetEntity entity) {
        // Null fields are skipped below rather than bound, so clearing first leaves them NULL
        // instead of keeping a value from the entity previously bound to this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String frequencyType = entity.getFrequencyType();
        if (frequencyType != null) {
            stmt.bindString(4, frequencyType);
        }

        // Bound unconditionally because the field is a primitive and the column is NOT NULL.
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TargetEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String frequencyType = entity.getFrequencyType();
        if (frequencyType != null) {
            stmt.bindString(4, frequencyType);
        }

        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the id is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TargetEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column becomes null when its cell is NULL; status needs no such check
        // because its column is NOT NULL.
        TargetEntity entity = new TargetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // frequencyType
            cursor.getInt(offset + 4) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TargetEntity entity, int offset) {
        // Refills an existing entity in place, using the same column order and null rules as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrequencyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TargetEntity entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TargetEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TargetEntity entity) {
        // An entity counts as keyed only once its id is non-null, as after updateKeyAfterInsert
        // has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed fields back to an existing row.
        return true;
    }

    /**
     * Properties of entity TargetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, the Java type, the field name, a primary-key flag and
         * the column name; only Id is flagged as the key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property FrequencyType = new Property(3, String.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
    }

}

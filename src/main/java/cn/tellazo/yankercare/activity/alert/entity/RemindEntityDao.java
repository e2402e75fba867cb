/*
 * Maps RemindEntity to the REMIND_ENTITY table by column position. Properties, the CREATE TABLE
 * column order, the bind positions (offset plus one) and the cursor offsets all follow the same
 * order, 0 to 6, so adding or moving a field means changing all four. Nullable fields (id, time,
 * frequencyType, sound) are bound only when not null and come back as null from NULL columns. The
 * three int fields are NOT NULL and always bound. After an insert, the new row id is written back
 * into the entity.
 */
package cn.tellazo.yankercare.activity.alert.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for RemindEntity, keyed by the nullable id in the "_id" column.
 */
public class RemindEntityDao extends AbstractDao<RemindEntity, Long> {

    public static final String TABLENAME = "REMIND_ENTITY";

    public RemindEntityDao(DaoConfig config) {
        super(config);
    }

    public RemindEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes ids strictly increase, which the newest-first ordering by id relies
        // on.
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"FREQUENCY_TYPE\" TEXT ," + // 2: frequencyType
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"SOUND_OR_VIBRATOR\" INTEGER NOT NULL ," + // 4: soundOrVibrator
                "\"SOUND\" TEXT ," + // 5: sound
                "\"SOUND_RES\" INTEGER NOT NULL );"); // 6: soundRes
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMIND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemindEntity entity) {
        // The statement is reused, so bindings are cleared first. A null field then binds as NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // An unbound id stays NULL, which lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String frequencyType = entity.getFrequencyType();
        if (frequencyType != null) {
            stmt.bindString(3, frequencyType);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getSoundOrVibrator());

        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(6, sound);
        }
        stmt.bindLong(7, entity.getSoundRes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemindEntity entity) {
        // Same bindings for the plain SQLite statement; keep the two methods identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String frequencyType = entity.getFrequencyType();
        if (frequencyType != null) {
            stmt.bindString(3, frequencyType);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getSoundOrVibrator());

        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(6, sound);
        }
        stmt.bindLong(7, entity.getSoundRes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and column 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RemindEntity readEntity(Cursor cursor, int offset) {
        // The int fields are read straight with getInt because their columns are NOT NULL.
        RemindEntity entity = new RemindEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // frequencyType
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // soundOrVibrator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sound
            cursor.getInt(offset + 6) // soundRes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RemindEntity entity, int offset) {
        // Overwrites every field of an existing instance from the current cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrequencyType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setSoundOrVibrator(cursor.getInt(offset + 4));
        entity.setSound(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSoundRes(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(RemindEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the _id value, so row 5 sets id 5, and later
        // updates or deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RemindEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemindEntity entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity RemindEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for the cursor offsets, and true marks the
         * primary key stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property FrequencyType = new Property(2, String.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property SoundOrVibrator = new Property(4, int.class, "soundOrVibrator", false, "SOUND_OR_VIBRATOR");
        public final static Property Sound = new Property(5, String.class, "sound", false, "SOUND");
        public final static Property SoundRes = new Property(6, int.class, "soundRes", false, "SOUND_RES");
    }

}

/*
 * Maps DeviceBean objects to rows of the DEVICE_BEAN table and back, keyed by a long id. The
 * Properties constants fix the order of seven columns. bindValues and bindStatement write an
 * entity into a prepared statement at positions 1 to 7 in that order. readKey and readEntity read
 * a cursor row in the same order, starting at a given offset. The two flags are stored as the
 * integers 1 or 0.
 */
package com.elsanix.partner.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elsanix.partner.entity.DeviceBean;

import dao.DaoBase;
import dao.Property;

import database.DatabaseStatement;

import internal.DaoConfig;

import session.DaoSession;

/**
 * DAO for table "DEVICE_BEAN".
 */
public class DeviceBeanDao extends DaoBase<DeviceBean, Long> {

    public static final String TABLENAME = "DEVICE_BEAN";

    /**
     * Properties of entity DeviceBean.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset of its column and is one less than its bind index.
         * For example, Mac has ordinal 3, is bound at index 4 and is read from offset + 3. Only Id
         * passes true, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Note = new Property(2, String.class, "note", false, "NOTE");
        public final static Property Mac = new Property(3, String.class, "mac", false, "MAC");
        public final static Property Ip = new Property(4, String.class, "ip", false, "IP");
        public final static Property IsEdit = new Property(5, boolean.class, "isEdit", false, "IS_EDIT");
        public final static Property IsAd = new Property(6, boolean.class, "isAd", false, "IS_AD");
    }


    public DeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession); 
    }

    @Override
    public void bindValues(SQLiteStatement stmt, DeviceBean entity) {
        // Resets every parameter to NULL before binding. A null field below then leaves its slot
        // NULL, instead of keeping a value bound for an earlier entity when the statement is
        // reused.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(3, note);
        }
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(5, ip);
        }
        // The flags have no null case, so they are always bound: true as 1, false as 0.
        stmt.bindLong(6, entity.getIsEdit() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsAd() ? 1L : 0L);
    }

    @Override
    public void bindStatement(DatabaseStatement stmt, DeviceBean entity) {
        // Does the same binding as bindValues through the wrapped statement, so both methods must
        // keep the same positions.
        stmt.delegate.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.delegate.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.delegate.bindString(2, name);
        }
        String note = entity.getNote();
        if (note != null) {
            stmt.delegate.bindString(3, note);
        }
        String mac = entity.getMac();
        if (mac != null) {
            stmt.delegate.bindString(4, mac);
        }
        String ip = entity.getIp();
        if (ip != null) {
            stmt.delegate.bindString(5, ip);
        }
        stmt.delegate.bindLong(6, entity.getIsEdit() ? 1L : 0L);
        stmt.delegate.bindLong(7, entity.getIsAd() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's range, and a NULL id column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, offset + 0 through offset + 6, so with offset 2 the name
        // comes from column 3. NULL id and text columns become null, and either flag counts any
        // nonzero value as true.
        DeviceBean entity = new DeviceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // note
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mac
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ip
            cursor.getShort(offset + 5) != 0, // isEdit
            cursor.getShort(offset + 6) != 0 // isAd
        );
        return entity;
    }
    
}

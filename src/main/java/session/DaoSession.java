/*
 * Builds the one DeviceBeanDao over the given database. It passes the table name, the DEVICE_BEAN
 * properties and this session.
 */
package session;

import android.database.sqlite.SQLiteDatabase;

import com.elsanix.partner.db.gen.DeviceBeanDao;

import internal.DaoConfig;

/**
 * The app's DAOs over one database.
 */
public class DaoSession {
    public final DeviceBeanDao deviceBeanDao;

    public DaoSession(SQLiteDatabase db) {
        // The properties must be listed in the table's column order, as DaoConfig expects: id,
        // name, note, mac, ip, isEdit, isAd.
        deviceBeanDao = new DeviceBeanDao(new DaoConfig(db, DeviceBeanDao.TABLENAME,
                DeviceBeanDao.Properties.Id, DeviceBeanDao.Properties.Name, DeviceBeanDao.Properties.Note,
                DeviceBeanDao.Properties.Mac, DeviceBeanDao.Properties.Ip, DeviceBeanDao.Properties.IsEdit,
                DeviceBeanDao.Properties.IsAd), this);
    }

    public DeviceBeanDao getDeviceBeanDao() {
        return deviceBeanDao;
    }
}

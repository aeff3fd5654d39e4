/*
 * Opens one writable database through DatabaseHelper on first use and keeps it, wrapped in a
 * DaoSession, in a static field for the rest of the process.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elsanix.partner.WishApplication;

import session.DaoSession;

/**
 * The one DaoSession, over the app's database, made on first use.
 */
public class DaoSessionHolder {
    public static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        // Needs WishApplication's onCreate to have run, since the helper uses its instance as the
        // context.
        if (daoSession == null) {
            daoSession = new DaoSession(new DatabaseHelper(WishApplication.getInstance()).getWritableDatabase());
        }
        return daoSession;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // Version 1, so onCreate builds the table only when the database file is new.
            super(context, "partner.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is an INTEGER PRIMARY KEY, so a null key on insert lets SQLite assign the rowid.
            db.execSQL("CREATE TABLE \"DEVICE_BEAN\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"NOTE\" TEXT, "
                    + "\"MAC\" TEXT, \"IP\" TEXT, \"IS_EDIT\" INTEGER NOT NULL, \"IS_AD\" INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

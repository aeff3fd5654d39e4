package internal;

import android.database.sqlite.SQLiteDatabase;

import dao.Property;

/**
 * A DAO's database, table and columns; properties are in column order.
 */
public class DaoConfig {
    public final SQLiteDatabase db;
    public final String tablename;
    public final Property[] properties;

    public DaoConfig(SQLiteDatabase db, String tablename, Property... properties) {
        this.db = db;
        this.tablename = tablename;
        this.properties = properties;
    }
}

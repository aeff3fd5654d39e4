package database;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps the compiled statement a DAO binds an entity into.
 */
public class DatabaseStatement {
    public final SQLiteStatement delegate;

    public DatabaseStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}

package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseStatement;
import internal.DaoConfig;
import session.DaoSession;

/**
 * Reads and writes one entity type through the statements its subclass binds. Values always go in
 * as parameters.
 */
public abstract class DaoBase<T, K> {
    public final DaoConfig config;
    public final DaoSession session;

    public DaoBase(DaoConfig config, DaoSession daoSession) {
        this.config = config;
        this.session = daoSession;
    }

    public abstract void bindValues(SQLiteStatement stmt, T entity);

    public abstract void bindStatement(DatabaseStatement stmt, T entity);

    public abstract K readKey(Cursor cursor, int offset);

    public abstract T readEntity(Cursor cursor, int offset);

    /**
     * The quoted column names, in column order, joined by commas.
     */
    public String columns() {
        StringBuilder builder = new StringBuilder();
        for (Property property : config.properties) {
            builder.append(builder.length() == 0 ? "" : ",").append('"').append(property.columnName).append('"');
        }
        return builder.toString();
    }

    /**
     * Adds the entity's row; a null key lets the database choose it. Returns the row id.
     */
    public long insert(T entity) {
        StringBuilder values = new StringBuilder("?");
        for (int i = 1; i < config.properties.length; i++) {
            values.append(",?");
        }
        SQLiteStatement stmt = config.db.compileStatement("INSERT INTO \"" + config.tablename + "\" (" + columns()
                + ") VALUES (" + values + ")");
        try {
            bindStatement(new DatabaseStatement(stmt), entity);
            return stmt.executeInsert();
        } finally {
            stmt.close();
        }
    }

    /**
     * Rewrites the row whose key the entity holds; the key is the first column, bound as ?1.
     */
    public void update(T entity) {
        StringBuilder sql = new StringBuilder("UPDATE \"" + config.tablename + "\" SET ");
        for (int i = 0; i < config.properties.length; i++) {
            sql.append(i == 0 ? "" : ",").append('"').append(config.properties[i].columnName).append("\"=?").append(i + 1);
        }
        sql.append(" WHERE \"").append(config.properties[0].columnName).append("\"=?1");
        SQLiteStatement stmt = config.db.compileStatement(sql.toString());
        try {
            bindValues(stmt, entity);
            stmt.executeUpdateDelete();
        } finally {
            stmt.close();
        }
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    public class QueryBuilder {
        public final List<Property.Condition> conditions = new ArrayList<>();

        public QueryBuilder where(Property.Condition condition) {
            conditions.add(condition);
            return this;
        }

        /**
         * The one matching entity, or null when none matches.
         */
        public T unique() {
            StringBuilder sql = new StringBuilder("SELECT " + columns() + " FROM \"" + config.tablename + "\"");
            String[] args = new String[conditions.size()];
            for (int i = 0; i < conditions.size(); i++) {
                sql.append(i == 0 ? " WHERE " : " AND ").append(conditions.get(i).sql);
                args[i] = String.valueOf(conditions.get(i).value);
            }
            Cursor cursor = config.db.rawQuery(sql.toString(), args);
            try {
                return cursor.moveToFirst() ? readEntity(cursor, 0) : null;
            } finally {
                cursor.close();
            }
        }
    }
}

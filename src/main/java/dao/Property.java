/*
 * Describes one mapped column and builds WHERE conditions on it. The condition's SQL holds only
 * the quoted column name and a ? placeholder, and the value travels beside it for binding.
 */
package dao;

/**
 * One column of an entity's table.
 */
public class Property {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    /**
     * column = value, the value bound as a parameter.
     */
    public Condition eq(Object value) {
        // For example, column NAME with value x gives "NAME"=? in the SQL, with x kept apart for
        // binding.
        return new Condition("\"" + columnName + "\"=?", value);
    }

    public static class Condition {
        public final String sql;
        public final Object value;

        public Condition(String sql, Object value) {
            this.sql = sql;
            this.value = value;
        }
    }
}

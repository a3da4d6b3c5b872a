// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.Selector): a SELECT over the table named after an
// entity class (its simple name), with an optional WHERE and ORDER BY.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.where = whereBuilder;
        return this;
    }

    public Selector orderBy(String columnName) {
        this.orderBy = columnName;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The SQL text; values stand as ? placeholders, given by getArgs(). */
    public String toSql() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(entityType.getSimpleName()).append('"');
        if (where != null && where.getClause().length() > 0) {
            sql.append(" WHERE ").append(where.getClause());
        }
        if (orderBy != null) {
            sql.append(" ORDER BY \"").append(orderBy).append('"');
        }
        return sql.toString();
    }

    public String[] getArgs() {
        List<String> args = where == null ? new ArrayList<String>() : where.getArgs();
        return args.toArray(new String[0]);
    }
}

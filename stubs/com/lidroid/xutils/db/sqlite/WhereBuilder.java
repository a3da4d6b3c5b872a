// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.WhereBuilder): builds a WHERE clause whose values
// are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");
    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    private WhereBuilder append(String conjunction, String columnName, String op, Object value) {
        String operator = op.trim().toUpperCase();
        // Operators outside this list, such as IN or BETWEEN, throw here in this stub, whereas
        // xUtils 2 accepts them and builds the matching clause.
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("Unsupported operator: " + op);
        }
        if (conjunction != null) {
            clause.append(' ').append(conjunction).append(' ');
        }
        if (value == null) {
            clause.append('"').append(columnName).append('"').append(operator.equals("=") ? " IS NULL" : " IS NOT NULL");
        } else {
            clause.append('"').append(columnName).append("\" ").append(operator).append(" ?");
            args.add(String.valueOf(value));
        }
        return this;
    }

    String getClause() {
        return clause.toString();
    }

    List<String> getArgs() {
        return args;
    }
}

// Stand-in for xUtils 2 (com.lidroid.xutils.DbUtils): opens an app database by name and reads the rows a
// Selector picks into new objects of its entity class, column by column into the fields of the same name.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws ReflectiveOperationException {
        Class<T> type = (Class<T>) selector.getEntityType();
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        List<T> rows = new ArrayList<>();
        // A table that does not exist makes rawQuery throw here, whereas xUtils 2 returns null.
        try (Cursor cursor = database.rawQuery(selector.toSql(), selector.getArgs())) {
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Columns map only to fields of the same name. xUtils 2 also honours the names
                    // given in its column annotations.
                    Field field = findField(type, cursor.getColumnName(i));
                    if (field != null && !cursor.isNull(i)) {
                        field.setAccessible(true);
                        field.set(row, valueOf(cursor, i, field.getType()));
                    }
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object valueOf(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        }
        return cursor.getString(column);
    }
}

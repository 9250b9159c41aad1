// Stand-in for the maker's lib.frame framework library (small working replacement): generic DAO over an annotated model (insert, query all, delete by id).
package lib.frame.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;

public abstract class BaseDao<T> {
    protected SmartDBHelper mHelper;
    private final Class<T> mClass;
    private final String mTable;
    private final List<Field> mFields;
    private Field mIdField;

    @SuppressWarnings("unchecked")
    protected BaseDao(SmartDBHelper helper) {
        mHelper = helper;
        // The entity class is the first concrete type argument met going up from the concrete DAO,
        // e.g. GameRecordInfoDAO extends V2DAO<GameRecordInfo>.
        Class<T> entity = null;
        for (Class<?> c = getClass(); entity == null && c != BaseDao.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    entity = (Class<T>) arg;
                }
            }
        }
        if (entity == null) {
            throw new IllegalStateException(getClass().getName() + " does not name its entity class");
        }
        mClass = entity;
        mTable = SmartDBHelper.tableName(entity);
        mFields = SmartDBHelper.columns(entity);
        for (Field field : mFields) {
            if (field.isAnnotationPresent(Id.class)) {
                mIdField = field;
            }
        }
    }

    /**
     * 插入一行，返回新行 id（失败为 -1），并写回实体的 @Id 字段
     */
    public synchronized long insert(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mFields) {
                if (field != mIdField) {
                    putValue(values, name(field), field.get(entity));
                }
            }
            long id = mHelper.getWritableDatabase().insert(mTable, null, values);
            if (id != -1 && mIdField != null) {
                setNumber(mIdField, entity, id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized List<T> queryAll() {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor cursor = db.query(mTable, null, null, null, null, null, null);
        try {
            Constructor<T> constructor = mClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : mFields) {
                    int index = cursor.getColumnIndex(name(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        readValue(cursor, index, field, entity);
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 按 @Id 删除，返回删除的行数
     */
    public synchronized int delete(T entity) {
        try {
            Object id = mIdField.get(entity);
            return mHelper.getWritableDatabase().delete(mTable, name(mIdField) + " = ?", new String[]{String.valueOf(id)});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String name(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static void setNumber(Field field, Object entity, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(entity, (int) value);
        } else if (type == short.class || type == Short.class) {
            field.set(entity, (short) value);
        } else if (type == byte.class || type == Byte.class) {
            field.set(entity, (byte) value);
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, value != 0);
        } else {
            field.set(entity, value);
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object entity) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(entity, cursor.getString(index));
        } else if (type == float.class || type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else {
            setNumber(field, entity, cursor.getLong(index));
        }
    }
}

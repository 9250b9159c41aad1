// Stand-in for the maker's lib.frame framework library (small working replacement): generic DAO over an annotated model (insert, query all, delete by id).
package lib.frame.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;

/**
 * Model fields are String, int or long (the stored model has no others).
 */
public abstract class BaseDao<T> {
    protected SmartDBHelper mHelper;
    private final Class<T> mClass;
    private final String mTable;
    private final List<Field> mFields;
    private Field mIdField;

    @SuppressWarnings("unchecked")
    protected BaseDao(SmartDBHelper helper) {
        mHelper = helper;
        // the concrete DAO's superclass names the model, e.g. GameRecordInfoDAO extends V2DAO<GameRecordInfo>
        mClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mTable = SmartDBHelper.tableName(mClass);
        mFields = SmartDBHelper.columns(mClass);
        for (Field field : mFields) {
            if (field.isAnnotationPresent(Id.class)) {
                mIdField = field;
            }
        }
    }

    /**
     * 插入一行，返回新行 id，并写回实体的 @Id 字段
     */
    public synchronized long insert(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mFields) {
                if (field == mIdField) {
                    continue;
                }
                Object value = field.get(entity);
                if (value instanceof Number) {
                    values.put(name(field), ((Number) value).longValue());
                } else {
                    values.put(name(field), (String) value);
                }
            }
            long id = mHelper.getWritableDatabase().insert(mTable, null, values);
            setNumber(mIdField, entity, id);
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized List<T> queryAll() {
        List<T> list = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(mTable, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T entity = mClass.newInstance();
                for (Field field : mFields) {
                    int index = cursor.getColumnIndex(name(field));
                    if (field.getType() == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else {
                        setNumber(field, entity, cursor.getLong(index));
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

    private static void setNumber(Field field, Object entity, long value) throws IllegalAccessException {
        if (field.getType() == int.class) {
            field.setInt(entity, (int) value);
        } else {
            field.setLong(entity, value);
        }
    }
}

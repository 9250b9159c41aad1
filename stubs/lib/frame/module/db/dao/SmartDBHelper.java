// Stand-in for the maker's lib.frame framework library (small working replacement): SQLite helper that makes one table per annotated model.
package lib.frame.module.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;

public class SmartDBHelper extends SQLiteOpenHelper {
    private final Class<?>[] mModels;

    public SmartDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Class<?>[] models) {
        super(context, name, factory, version);
        mModels = models;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> model : mModels) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(model)).append(" (");
            List<Field> fields = columns(model);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(i > 0 ? ", " : "").append(field.getAnnotation(Column.class).name()).append(' ');
                sql.append(field.isAnnotationPresent(Id.class) ? "INTEGER PRIMARY KEY AUTOINCREMENT"
                        : field.getType() == String.class ? "TEXT" : "INTEGER");
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    /**
     * 升级时删表重建，旧数据不保留
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> model : mModels) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName(model));
        }
        onCreate(db);
    }

    static String tableName(Class<?> model) {
        return model.getAnnotation(Table.class).name();
    }

    /**
     * The @Column fields of the model (transient ones included), accessible.
     */
    static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}

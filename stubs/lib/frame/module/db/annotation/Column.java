// Stand-in for the maker's lib.frame framework library (small working replacement): column annotation for a stored field.
package lib.frame.module.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The SQL type follows the field's Java type; length and type are informative.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    int length() default 0;

    String type() default "";
}

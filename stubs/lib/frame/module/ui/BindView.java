// Stand-in for the maker's lib.frame framework library (small working replacement): view-binding annotation for fields.
package lib.frame.module.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记要绑定的控件字段，callers write either @BindView(R.id.x) or @BindView(id = R.id.x).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default 0;

    int id() default 0;
}

// Stand-in for the maker's lib.frame framework library (small working replacement): click-binding annotation for methods taking a View.
package lib.frame.module.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记点击处理方法：每个 id 对应的控件被点击时调用该方法（参数为被点击的 View）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}

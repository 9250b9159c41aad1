// Stand-in for the maker's lib.frame framework library (small working replacement): binds @BindView fields and @OnClick methods over a class chain.
package lib.frame.module.ui;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ViewInjector {

    private ViewInjector() {
    }

    /**
     * Looks the ids up under root. Private members and superclasses are included; subclasses are
     * handled last, so their @OnClick wins when two classes name the same id.
     */
    public static void inject(final Object target, View root) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            chain.add(0, c);
        }
        try {
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    BindView bind = field.getAnnotation(BindView.class);
                    if (bind == null) {
                        continue;
                    }
                    View view = root.findViewById(bind.id() != 0 ? bind.id() : bind.value());
                    if (view != null) {
                        field.setAccessible(true);
                        field.set(target, view);
                    }
                }
                for (final Method method : c.getDeclaredMethods()) {
                    OnClick click = method.getAnnotation(OnClick.class);
                    if (click == null) {
                        continue;
                    }
                    method.setAccessible(true);
                    for (int id : click.value()) {
                        View view = root.findViewById(id);
                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        method.invoke(target, v);
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

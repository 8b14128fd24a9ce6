/*
 * Finishes a view's edge glows without access to them: it walks the fields declared by the given
 * class, keeps those typed EdgeEffect, reads each one from the view reflectively and finishes any
 * that is set.
 */
package bounce.overscroll.core.decor;

import android.view.View;
import android.widget.EdgeEffect;

import java.lang.reflect.Field;

/**
 * Finishes the edge effects held in the fields that the given class declares, read from the view.
 */
public class ReflectiveEdgeEffectHandler implements EdgeEffectController {
    private final Class<?> cls;
    private final View view;

    public ReflectiveEdgeEffectHandler(Class<?> cls, View view) {
        this.cls = cls;
        this.view = view;
    }

    @Override
    public void finishEdgeEffects() {
        for (Field field : cls.getDeclaredFields()) {
            // Only an exact type match counts, and getDeclaredFields leaves out fields that cls
            // inherits from its superclasses.
            if (field.getType() != EdgeEffect.class) {
                continue;
            }
            try {
                field.setAccessible(true);
                EdgeEffect edgeEffect = (EdgeEffect) field.get(view);
                if (edgeEffect != null) {
                    edgeEffect.finish();
                }
            } catch (Exception e) {
                // A field that can't be read is skipped.
            }
        }
    }
}

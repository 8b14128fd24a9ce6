/*
 * Binds the base decor to the vertical axis: the view's Y translation moves, and distance comes
 * from the event's raw Y coordinate.
 */
package bounce.overscroll.core.decor;

import android.view.MotionEvent;
import android.view.View;

import bounce.overscroll.core.decor.adapter.BaseOverScrollAdapter;

public class VerticalOverScrollDecor extends BaseOverScrollDecor {

    public VerticalOverScrollDecor(BaseOverScrollAdapter adapter) {
        super(adapter, View.TRANSLATION_Y);
    }

    @Override
    protected float getPosition(MotionEvent event) {
        return event.getRawY();
    }
}

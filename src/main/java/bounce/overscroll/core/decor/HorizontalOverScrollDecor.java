/*
 * Binds the base decor to the horizontal axis: the view's X translation moves, and distance comes
 * from the event's raw X coordinate.
 */
package bounce.overscroll.core.decor;

import android.view.MotionEvent;
import android.view.View;

import bounce.overscroll.core.decor.adapter.BaseOverScrollAdapter;

public class HorizontalOverScrollDecor extends BaseOverScrollDecor {

    public HorizontalOverScrollDecor(BaseOverScrollAdapter adapter) {
        super(adapter, View.TRANSLATION_X);
    }

    @Override
    protected float getPosition(MotionEvent event) {
        return event.getRawX();
    }
}

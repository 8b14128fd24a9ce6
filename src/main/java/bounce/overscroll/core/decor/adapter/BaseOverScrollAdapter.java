/*
 * Holds the view a decor moves and tells the decor whether that view can still scroll in a
 * direction.
 */
package bounce.overscroll.core.decor.adapter;

import android.view.View;

public class BaseOverScrollAdapter {
    private final View view;

    public BaseOverScrollAdapter(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * True when the view can still scroll towards the start (negative direction) or the end, on
     * either axis.
     */
    public boolean canScroll(int direction) {
        // Checking both axes lets one adapter serve vertical and horizontal views; -1 is the start
        // and 1 the end.
        return view.canScrollVertically(direction) || view.canScrollHorizontally(direction);
    }
}

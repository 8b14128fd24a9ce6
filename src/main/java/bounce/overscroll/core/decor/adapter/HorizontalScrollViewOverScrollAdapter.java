/*
 * Wraps a HorizontalScrollView so a decor can bounce it; all behaviour comes from the base
 * adapter.
 */
package bounce.overscroll.core.decor.adapter;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewOverScrollAdapter extends BaseOverScrollAdapter {

    public HorizontalScrollViewOverScrollAdapter(HorizontalScrollView view) {
        super(view);
    }
}

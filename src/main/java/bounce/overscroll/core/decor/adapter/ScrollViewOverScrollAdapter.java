/*
 * Wraps a ScrollView; all behaviour comes from the base adapter.
 */
package bounce.overscroll.core.decor.adapter;

import android.widget.ScrollView;

public class ScrollViewOverScrollAdapter extends BaseOverScrollAdapter {

    public ScrollViewOverScrollAdapter(ScrollView view) {
        super(view);
    }
}

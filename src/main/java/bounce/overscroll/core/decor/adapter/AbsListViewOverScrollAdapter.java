/*
 * Wraps an AbsListView; its scroll checks come unchanged from the base adapter.
 */
package bounce.overscroll.core.decor.adapter;

import android.widget.AbsListView;

public class AbsListViewOverScrollAdapter extends BaseOverScrollAdapter {

    public AbsListViewOverScrollAdapter(AbsListView view) {
        super(view);
    }
}

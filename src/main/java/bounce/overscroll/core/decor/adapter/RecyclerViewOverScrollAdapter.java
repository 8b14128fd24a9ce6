/*
 * Wraps a RecyclerView so a decor can bounce it; the base adapter does the work.
 */
package bounce.overscroll.core.decor.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOverScrollAdapter extends BaseOverScrollAdapter {

    public RecyclerViewOverScrollAdapter(RecyclerView view) {
        super(view);
    }
}

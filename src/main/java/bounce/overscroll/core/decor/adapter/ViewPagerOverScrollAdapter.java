/*
 * Wraps a ViewPager; all behaviour comes from the base adapter.
 */
package bounce.overscroll.core.decor.adapter;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerOverScrollAdapter extends BaseOverScrollAdapter {

    public ViewPagerOverScrollAdapter(ViewPager view) {
        super(view);
    }
}

/*
 * Builds bounce over-scroll decors for common Android scrolling views, or returns null when the
 * feature is off. For each view it first installs a bounce edge effect, then wraps the view in an
 * adapter inside a vertical or horizontal decor. For RecyclerView the edge effect is a factory set
 * on the view; for the other views, except ViewPager, it comes from the platform's
 * enableTranBounceEffect, reached through reflection. The same object that installed the effect is
 * then attached to the decor as its edgeEffectController. The nested overloads call the plain ones
 * and then turn on nested scroll mode.
 */
package com.transsion.effectengine.bounceeffect;

import android.os.Build;
import android.os.SystemProperties;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bounce.overscroll.core.decor.BaseOverScrollDecor;
import bounce.overscroll.core.decor.HorizontalOverScrollDecor;
import bounce.overscroll.core.decor.RecyclerEdgeEffectFactory;
import bounce.overscroll.core.decor.ReflectiveEdgeEffectHandler;
import bounce.overscroll.core.decor.VerticalOverScrollDecor;
import bounce.overscroll.core.decor.adapter.AbsListViewOverScrollAdapter;
import bounce.overscroll.core.decor.adapter.HorizontalScrollViewOverScrollAdapter;
import bounce.overscroll.core.decor.adapter.RecyclerViewOverScrollAdapter;
import bounce.overscroll.core.decor.adapter.ScrollViewOverScrollAdapter;
import bounce.overscroll.core.decor.adapter.ViewPagerOverScrollAdapter;

public class OverScrollDecorHelper {
    /**
     * Evaluated once at class load. The property defaults to true, so the feature is off only when
     * the property is set false or the SDK is below 29.
     */
    public static final boolean BOUNCEEFFECT_SUPPORT = SystemProperties.getBoolean("persist.sys.traneffect.enable", true) && Build.VERSION.SDK_INT >= 29;
    private static final String OS_DECOR_TAG = "OverScrollDecorHelper";
    /**
     * Filled by the static block below. Each class is used both to find enableTranBounceEffect and
     * to build the decor's ReflectiveEdgeEffectHandler.
     */
    public static Class<?> ABSLISTVIEW_CLASS = null;
    public static Class<?> HORIZONTAL_SCROLLVIEW_CLASS = null;
    public static Class<?> SCROLLVIEW_CLASS = null;
    /**
     * Only these two values are accepted by the RecyclerView overload; any other orientation makes
     * it throw.
     */
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int ORIENTATION_VERTICAL = 0;

    static {
        // A single try covers all three lookups, so if one fails, the fields after it are never
        // assigned and stay null.
        try {
            ABSLISTVIEW_CLASS = Class.forName("android.widget.AbsListView");
            HORIZONTAL_SCROLLVIEW_CLASS = Class.forName("android.widget.HorizontalScrollView");
            SCROLLVIEW_CLASS = Class.forName("android.widget.ScrollView");
        } catch (Exception e) {
            Log.e(OS_DECOR_TAG, "class not found.");
        }
    }

    /**
     * Returns null when the feature is off; it never returns null otherwise.
     */
    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        if (!BOUNCEEFFECT_SUPPORT) {
            return null;
        }
        RecyclerEdgeEffectFactory edgeEffectFactory = new RecyclerEdgeEffectFactory();
        // The factory is installed before orientation is checked, so an invalid orientation still
        // leaves it set on the view when the exception is thrown.
        recyclerView.setEdgeEffectFactory(edgeEffectFactory);
        if (orientation == ORIENTATION_VERTICAL) {
            BaseOverScrollDecor decor = new VerticalOverScrollDecor(new RecyclerViewOverScrollAdapter(recyclerView));
            // The same factory instance serves as the decor's edge effect controller, tying the
            // decor to the effects the RecyclerView creates.
            decor.edgeEffectController = edgeEffectFactory;
            return decor;
        }
        if (orientation == ORIENTATION_HORIZONTAL) {
            BaseOverScrollDecor decor = new HorizontalOverScrollDecor(new RecyclerViewOverScrollAdapter(recyclerView));
            decor.edgeEffectController = edgeEffectFactory;
            return decor;
        }
        // For example, orientation 2 matches neither constant and ends here.
        throw new IllegalArgumentException("orientation");
    }

    /**
     * Nested scroll mode is enabled only when nested is true. Otherwise the decor keeps its default.
     */
    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation, boolean nested) {
        // A null from the feature switch passes straight through, and the nested flag is then
        // ignored.
        IOverScrollDecor overScroll = setUpOverScroll(recyclerView, orientation);
        if (overScroll != null && nested) {
            overScroll.enableNestedScrollMode(true);
        }
        return overScroll;
    }

    public static IOverScrollDecor setUpOverScroll(ListView listView) {
        if (!BOUNCEEFFECT_SUPPORT) {
            return null;
        }
        // If the platform method cannot be invoked, no decor is built, so a decor never exists
        // without its bounce edge effect.
        if (!setBounceEdgeEffect(ABSLISTVIEW_CLASS, listView)) {
            return null;
        }
        BaseOverScrollDecor decor = new VerticalOverScrollDecor(new AbsListViewOverScrollAdapter(listView));
        decor.edgeEffectController = new ReflectiveEdgeEffectHandler(ABSLISTVIEW_CLASS, listView);
        return decor;
    }

    public static IOverScrollDecor setUpOverScroll(ListView listView, boolean nested) {
        IOverScrollDecor overScroll = setUpOverScroll(listView);
        if (overScroll != null && nested) {
            overScroll.enableNestedScrollMode(true);
        }
        return overScroll;
    }

    public static IOverScrollDecor setUpOverScroll(GridView gridView) {
        if (!BOUNCEEFFECT_SUPPORT) {
            return null;
        }
        // GridView follows the same AbsListView path as ListView, through the shared AbsListView
        // class.
        if (!setBounceEdgeEffect(ABSLISTVIEW_CLASS, gridView)) {
            return null;
        }
        BaseOverScrollDecor decor = new VerticalOverScrollDecor(new AbsListViewOverScrollAdapter(gridView));
        decor.edgeEffectController = new ReflectiveEdgeEffectHandler(ABSLISTVIEW_CLASS, gridView);
        return decor;
    }

    public static IOverScrollDecor setUpOverScroll(HorizontalScrollView horizontalScrollView) {
        if (!BOUNCEEFFECT_SUPPORT) {
            return null;
        }
        // Each view type is paired with the class whose public enableTranBounceEffect it should
        // inherit.
        if (!setBounceEdgeEffect(HORIZONTAL_SCROLLVIEW_CLASS, horizontalScrollView)) {
            return null;
        }
        BaseOverScrollDecor decor = new HorizontalOverScrollDecor(new HorizontalScrollViewOverScrollAdapter(horizontalScrollView));
        decor.edgeEffectController = new ReflectiveEdgeEffectHandler(HORIZONTAL_SCROLLVIEW_CLASS, horizontalScrollView);
        return decor;
    }

    public static IOverScrollDecor setUpOverScroll(ScrollView scrollView) {
        if (!BOUNCEEFFECT_SUPPORT) {
            return null;
        }
        if (!setBounceEdgeEffect(SCROLLVIEW_CLASS, scrollView)) {
            return null;
        }
        BaseOverScrollDecor decor = new VerticalOverScrollDecor(new ScrollViewOverScrollAdapter(scrollView));
        decor.edgeEffectController = new ReflectiveEdgeEffectHandler(SCROLLVIEW_CLASS, scrollView);
        return decor;
    }

    /**
     * Unlike the other overloads, this one makes no reflective call, so once the feature is on it
     * always returns a decor.
     */
    public static IOverScrollDecor setUpOverScroll(ViewPager viewPager) {
        if (!BOUNCEEFFECT_SUPPORT) {
            return null;
        }
        // OVER_SCROLL_NEVER turns off the platform's own edge glow so it
        // does not draw alongside the bounce. No edge effect controller is set for ViewPager.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return new HorizontalOverScrollDecor(new ViewPagerOverScrollAdapter(viewPager));
    }

    // Calls the platform's enableTranBounceEffect() on the view through reflection.
    public static boolean setBounceEdgeEffect(Class cls, View view) {
        try {
            // getMethod finds public methods, including inherited ones, so a subclass instance
            // such as a ListView works with the AbsListView class. Success means the invoke
            // finished; any Throwable, whether a missing method or a failure inside the call, is
            // logged and reported as false.
            cls.getMethod("enableTranBounceEffect").invoke(view);
            return true;
        } catch (Throwable th) {
            Log.e(OS_DECOR_TAG, "setBounceEdgeEffect not found." + cls.toString());
            return false;
        }
    }
}

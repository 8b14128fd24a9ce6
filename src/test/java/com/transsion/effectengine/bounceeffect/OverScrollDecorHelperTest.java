/*
 * Robolectric tests that drive real RecyclerView, ViewPager and ListView instances through
 * setUpOverScroll with synthetic drags, then check the view's translation and the last offset a
 * listener heard.
 */
package com.transsion.effectengine.bounceeffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverScrollDecorHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecyclerView recyclerView = new RecyclerView(context);
    /**
     * -1 marks that no update has been heard yet.
     */
    private float heard = -1;

    // Touches down at the first point, moves through the rest and lifts; x and y are the same.
    private static void drag(View view, float... points) {
        // Every event puts x and y at the same point, so one helper serves both axes; the lift at
        // 0 matters only for its action.
        int action = MotionEvent.ACTION_DOWN;
        for (float point : points) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point, point, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void recyclerViewBouncesAThirdOfTheDragAndSettles() {
        IOverScrollDecor decor = OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
        decor.setOverScrollListener((d, offset) -> heard = offset);
        // An empty RecyclerView can't scroll, so +30 bounces to 10, and then -60 would reach -10
        // but is clamped to 0 at the crossing; the lift at rest starts no animation.
        drag(recyclerView, 100, 130, 70);
        assertEquals(0, recyclerView.getTranslationY(), 0);
        assertEquals(0, heard, 0);
        // This drag ends displaced at 10; the lift starts the animation back, which runs only when
        // the main looper advances.
        drag(recyclerView, 100, 130);
        assertEquals(10, recyclerView.getTranslationY(), 0);
        assertEquals(10, heard, 0);
        // Idling the main looper for one second lets the animator finish, and its last update
        // reports 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, recyclerView.getTranslationY(), 0);
        assertEquals(0, heard, 0);
    }

    @Test
    public void orientationAndDoubleFriction() {
        // Orientation 1 selects the X axis, and double friction turns the -60 move into -10.
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 1).setDoubleFriction(true);
        drag(recyclerView, 100, 40);
        assertEquals(-10, recyclerView.getTranslationX(), 0);
        // An orientation of 2 is expected to be rejected.
        assertThrows(IllegalArgumentException.class, () -> OverScrollDecorHelper.setUpOverScroll(recyclerView, 2));
    }

    @Test
    public void nestedScrollModeWaitsForTheEdge() {
        // The third argument turns on nested mode, so the first drag must not bounce until the
        // start-edge flag is set.
        IOverScrollDecor decor = OverScrollDecorHelper.setUpOverScroll(recyclerView, 0, true);
        drag(recyclerView, 100, 130);
        assertEquals(0, recyclerView.getTranslationY(), 0);
        decor.notifyNestedScrollEdgeReached(true);
        drag(recyclerView, 100, 130);
        assertEquals(10, recyclerView.getTranslationY(), 0);
    }

    @Test
    public void viewPagerBouncesAndListViewIsUnsupported() {
        ViewPager viewPager = new ViewPager(context);
        assertNotNull(OverScrollDecorHelper.setUpOverScroll(viewPager));
        // The helper is expected to turn off the pager's own overscroll.
        assertEquals(View.OVER_SCROLL_NEVER, viewPager.getOverScrollMode());
        // An empty pager can't scroll, so +30 becomes 10 along X.
        drag(viewPager, 100, 130);
        assertEquals(10, viewPager.getTranslationX(), 0);
        // A ListView is expected to get no decor, returned as null.
        assertNull(OverScrollDecorHelper.setUpOverScroll(new ListView(context)));
    }
}

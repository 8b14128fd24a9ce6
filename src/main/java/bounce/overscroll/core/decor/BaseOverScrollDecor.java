/*
 * Moves the adapter's view along one axis once the content can scroll no further in the drag's
 * direction, then animates it back to zero on lift or cancel. The constructor makes the decor the
 * view's touch listener. onTouch compares each raw position with the previous one, asks the
 * adapter whether the view can still scroll, and writes a friction-scaled offset through the
 * subclass's axis property. Nested-scroll flags set from outside decide when a bounce may start,
 * and every offset change goes to the listener.
 */
package bounce.overscroll.core.decor;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;

import com.transsion.effectengine.bounceeffect.IOverScrollDecor;
import com.transsion.effectengine.bounceeffect.IOverScrollListener;

import bounce.overscroll.core.decor.adapter.BaseOverScrollAdapter;

/**
 * Moves the adapter's view along one axis when a drag goes past an edge of its content, and
 * animates it back on release.
 */
public abstract class BaseOverScrollDecor implements IOverScrollDecor, View.OnTouchListener {
    /**
     * Optional; when set, its glows are finished the moment a bounce starts, so the glow and the
     * translation never show together.
     */
    public EdgeEffectController edgeEffectController;
    private final BaseOverScrollAdapter adapter;
    private final Property<View, Float> offsetProperty;
    private IOverScrollListener overScrollListener;
    /**
     * Divisor for each move's distance: 3 by default and 6 with double friction, so a 30-pixel
     * drag moves the view 10 or 5 pixels.
     */
    private float friction = 3;
    private boolean nestedScrollMode;
    private boolean nestedScrollEdgeReached;
    private boolean nestedScrollFarEdgeReached;
    private float lastPosition;

    protected BaseOverScrollDecor(BaseOverScrollAdapter adapter, Property<View, Float> offsetProperty) {
        this.adapter = adapter;
        this.offsetProperty = offsetProperty;
        adapter.getView().setOnTouchListener(this);
    }

    /** The raw position of the event along this decor's axis. */
    protected abstract float getPosition(MotionEvent event);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The position is stored on every action, including down, so the first move is measured
        // from the touch-down point.
        float distance = getPosition(event) - lastPosition;
        lastPosition = getPosition(event);
        float offset = offsetProperty.get(view);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // A bounce can only start from rest: the drag must head past an edge the adapter can't
            // scroll beyond and, in nested mode, that edge's flag must be set; otherwise the event
            // is left to the view's own scrolling.
            if (offset == 0) {
                boolean atStart = distance > 0 && !adapter.canScroll(-1) && (!nestedScrollMode || nestedScrollEdgeReached);
                boolean atEnd = distance < 0 && !adapter.canScroll(1) && (!nestedScrollMode || nestedScrollFarEdgeReached);
                if (!atStart && !atEnd) {
                    return false;
                }
                if (edgeEffectController != null) {
                    edgeEffectController.finishEdgeEffects();
                }
            }
            // Example: offset 0 and a drag of +30 with friction 3 give 10.
            float newOffset = offset + distance / friction;
            // The offset stops at the resting place rather than cross to the other side.
            if (offset * newOffset < 0) {
                // Example: offset 10 and a move of -60 would give -10, so the offset is clamped to
                // 0 and the next move must pass the edge check again.
                newOffset = 0;
            }
            offsetProperty.set(view, newOffset);
            notifyListener(newOffset);
            // Consuming the move keeps the view from scrolling its content while it is displaced.
            return true;
        }
        // Only a displaced view animates back, and each frame is reported so listeners see the
        // offset return to 0.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && offset != 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, offsetProperty, 0);
            animator.addUpdateListener(animation -> notifyListener((Float) animation.getAnimatedValue()));
            animator.start();
        }
        return false;
    }

    private void notifyListener(float offset) {
        if (overScrollListener != null) {
            overScrollListener.onOverScrollUpdate(this, offset);
        }
    }

    @Override
    public void notifyNestedScrollEdgeReached(boolean reached) {
        // Only read in nested mode, where it allows a bounce at the start edge.
        nestedScrollEdgeReached = reached;
    }

    @Override
    public void notifyNestedScrollFarEdgeReached(boolean reached) {
        // Only read in nested mode, where it allows a bounce at the end edge.
        nestedScrollFarEdgeReached = reached;
    }

    @Override
    public void enableNestedScrollMode(boolean enabled) {
        nestedScrollMode = enabled;
    }

    @Override
    public void setOverScrollListener(IOverScrollListener listener) {
        overScrollListener = listener;
    }

    @Override
    public void setDoubleFriction(boolean enabled) {
        friction = enabled ? 6 : 3;
    }
}

/*
 * Callback through which a decor reports its view's offset while dragging and settling.
 */
package com.transsion.effectengine.bounceeffect;

/**
 * Told each time a decor moves its view, with the offset from the view's resting place.
 */
public interface IOverScrollListener {

    void onOverScrollUpdate(IOverScrollDecor decor, float offset);
}

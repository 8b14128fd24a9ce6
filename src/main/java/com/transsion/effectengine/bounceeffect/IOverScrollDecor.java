package com.transsion.effectengine.bounceeffect;

/**
 * Handle returned by OverScrollDecorHelper, which returns null when bounce is unavailable.
 */
public interface IOverScrollDecor {

    void notifyNestedScrollEdgeReached(boolean z);

    void notifyNestedScrollFarEdgeReached(boolean z);

    void enableNestedScrollMode(boolean z);

    void setOverScrollListener(IOverScrollListener iOverScrollListener);

    void setDoubleFriction(boolean z);
}

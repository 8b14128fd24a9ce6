/*
 * Declares what a bounce over-scroll decor lets callers control: nested-scroll edge signals,
 * nested mode, a listener and double friction.
 */
package com.transsion.effectengine.bounceeffect;

public interface IOverScrollDecor {

    void notifyNestedScrollEdgeReached(boolean reached);

    void notifyNestedScrollFarEdgeReached(boolean reached);

    void enableNestedScrollMode(boolean enabled);

    void setOverScrollListener(IOverScrollListener listener);

    void setDoubleFriction(boolean enabled);
}

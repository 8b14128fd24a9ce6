/*
 * Finishes a view's own edge glow when a bounce begins.
 */
package bounce.overscroll.core.decor;

/**
 * Stops a view's own edge glow so that it does not draw alongside the bounce.
 */
public interface EdgeEffectController {

    void finishEdgeEffects();
}

/*
 * Makes a RecyclerView's edge effects through the default factory while keeping each one, so that
 * finishEdgeEffects can stop them all at once when a bounce starts.
 */
package bounce.overscroll.core.decor;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerEdgeEffectFactory extends RecyclerView.EdgeEffectFactory implements EdgeEffectController {
    private final List<EdgeEffect> edgeEffects = new ArrayList<>();

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        EdgeEffect edgeEffect = super.createEdgeEffect(view, direction);
        // Kept so that finishEdgeEffects reaches the effects of every direction this factory has
        // made.
        edgeEffects.add(edgeEffect);
        return edgeEffect;
    }

    @Override
    public void finishEdgeEffects() {
        for (EdgeEffect edgeEffect : edgeEffects) {
            edgeEffect.finish();
        }
    }
}

/*
 * Orders weighted items by weight, smallest first, for the sort in the coroutine body.
 */
package app.adapter.list.bind.renderer;

import java.util.Comparator;

public final class RendererBean$10$1 implements Comparator<WeightedItem> {

    @Override
    public int compare(WeightedItem lhs, WeightedItem rhs) {
        // A null item counts as weight 0, so nulls sort among zero-weight items instead of
        // throwing.
        int l = lhs == null ? 0 : lhs.getWeight();
        int r = rhs == null ? 0 : rhs.getWeight();
        if (l < r) {
            return -1;
        } else if (l > r) {
            return 1;
        } else {
            return 0;
        }
    }
}

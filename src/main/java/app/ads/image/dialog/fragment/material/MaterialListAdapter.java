/*
 * A list adapter over MaterialItem entries that tracks one selected item and forwards item clicks.
 * createItemHolder hands the current click listener to each new MaterialItemHolder, so
 * setOnItemClickListener must run before holders are created; replacing the field later does not
 * reach holders that already exist. Selecting by object or by key stores the item and redraws the
 * rows, and each holder receives the stored item when it is bound.
 */
package app.ads.image.dialog.fragment.material;

import com.nornevio.llmbzly.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.image.adapter.BaseListAdapter;
import app.ads.image.dialog.fragment.model.MaterialItem;

import app.ads.image.common.util.ScreenUtils;
import app.ads.image.dialog.fragment.fragment.MaterialItemHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialListAdapter extends BaseListAdapter<MaterialItem> {
    /**
     * Null until an item is selected; passed to every holder in bindItemHolder.
     */
    public MaterialItem KEY_PREFIX;
    public Function2<? super Integer, ? super MaterialItem, Unit> PREF_RECORDS_KEY;

    public MaterialListAdapter() {
    }

    @Override
    public BaseListAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = getInflater(context).inflate(R.layout.item_material_tap_view, parent, false);
        // On a 1080-pixel-wide screen, each item is 1080 / 4.5 = 240 pixels wide.
        int width = (int) ScreenUtils.getScreenWidth(view.getContext());

        // About four and a half items fit across the screen.
        view.getLayoutParams().width = (int) ((float) width / 4.5f);

        return new MaterialItemHolder(view, PREF_RECORDS_KEY);
    }

    public final void setSelectedItem(MaterialItem photo) {
        this.KEY_PREFIX = photo;
        // Refreshes every row rather than only the old and new selections, because only the item
        // is stored, not its position.
        notifyItemRangeChanged(0, getItems().size(), false);
    }

    public final void setOnItemClickListener(Function2<? super Integer, ? super MaterialItem, Unit> function2) {
        this.PREF_RECORDS_KEY = function2;
    }

    // Selects the item with the given key; returns the item count if none matches.
    public final int selectByKey(String key) {
        // With keys a, b, c, key b selects b and returns 1, while key z returns 3 and leaves the
        // selection unchanged.
        int index = 0;

        for (MaterialItem item : getItems()) {
            // areEqual accepts null, so a null key matches an item whose key is also null.
            if (Intrinsics.areEqual(item.CACHE_KEY_PREFIX(), key)) {
                setSelectedItem(item);
                return index;
            }
            index++;
        }
        return index;
    }

    @Override
    public void bindItemHolder(BaseListAdapter.ItemHolder holder, int position) {
        MaterialItem item = getData(position);
        // Nothing is bound for a missing item, so the holder keeps whatever it showed before.
        if (item == null) return;

        MaterialItemHolder nativeExpressVideoHolder = null;
        // Holders of any other type are skipped rather than cast.
        if (holder instanceof MaterialItemHolder) {
            nativeExpressVideoHolder = (MaterialItemHolder) holder;
        }
        if (nativeExpressVideoHolder != null) {
            nativeExpressVideoHolder.bind(item, this.KEY_PREFIX, position);
        }
    }
}

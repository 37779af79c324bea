package app.ads.image.dialog.fragment.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.image.util.display.MediaItem2;
import app.ads.image.adapter.BaseListAdapter;
import app.ads.image.dialog.fragment.Layouts;
import app.ads.image.dialog.fragment.model.MaterialItem;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u97b0u6846u7225_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2;

public final class AlbumMediaFragment extends BaseListAdapter<MaterialItem> {
    /**
     * Current selection; null until setSelectedItem runs.
     */
    public MaterialItem KEY_PREFIX;
    public u97b0u6846u7225_2<? super Integer, ? super MaterialItem, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> PREF_RECORDS_KEY;

    public AlbumMediaFragment() {
    }

    @Override
    public BaseListAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = getInflater(context).inflate(Layouts.item_material_tap_view, parent, false);
        // For example, a 1080-pixel-wide screen gives 240-pixel items; the cast drops any
        // fraction.
        int width = (int) MediaItem2.getScreenWidth(view.getContext());

        // About four and a half items fit across the screen.
        view.getLayoutParams().width = (int) ((float) width / 4.5f);

        // The listener is handed over at creation, so later setOnItemClickListener calls do not
        // reach holders that already exist.
        return new RewardVideoEventListener(view, PREF_RECORDS_KEY);
    }

    public final void setSelectedItem(MaterialItem photo) {
        this.KEY_PREFIX = photo;
        // Rebinds every row so both the old and the new selection redraw.
        notifyItemRangeChanged(0, getItems().size(), false);
    }

    public final void setOnItemClickListener(u97b0u6846u7225_2<? super Integer, ? super MaterialItem, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> function2) {
        this.PREF_RECORDS_KEY = function2;
    }

    // Selects the item with the given key; returns the item count if none matches.
    public final int selectByKey(String key) {
        // With no match, the selection stays as it was.
        int index = 0;

        for (MaterialItem item : getItems()) {
            if (u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.赗弡實顁敛胗漡貘(item.CACHE_KEY_PREFIX(), key)) {
                // The first match wins; later items with the same key are ignored.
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
        // A position with no data keeps the holder's earlier content.
        if (item == null) return;

        RewardVideoEventListener nativeExpressVideoHolder = null;
        // Holders of any other type are left unbound.
        if (holder instanceof RewardVideoEventListener) {
            nativeExpressVideoHolder = (RewardVideoEventListener) holder;
        }
        if (nativeExpressVideoHolder != null) {
            nativeExpressVideoHolder.bind(item, this.KEY_PREFIX, position);
        }
    }
}

/*
 * Adapts a cached list of strings into title rows, each shown in one TextView. Binding clips long
 * titles, dims every row except the selected position and scales the text size from the width
 * given at construction. A click on a title hands its position to the KEY_PREFIX callback.
 * setSelectedPosition stores the new selection and rebinds all rows so the highlight moves.
 */
package app.adapter.list.bind.AdsCoreKt.Unit.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.ui.adapter.base.ScreenUtil;
import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkLayer extends AbstractCacheBase<String> {
    /**
     * Width passed in by the caller, compared with ScreenUtil.dp(..., 360) to decide the text
     * scale.
     */
    public final int PREF_RECORDS_KEY;
    public Function1<? super Integer, Unit> KEY_PREFIX;
    /**
     * Selected position; an int field starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    public int CACHE_DIR_NAME;

    public WatermarkLayer(int screenWidth) {
        this.PREF_RECORDS_KEY = screenWidth;
    }

    /**
     * Used by each row's click lambda; with no listener set, the click is dropped.
     */
    public static final void handleClick(WatermarkLayer adapter, int position, View view) {
        Function1<Integer, Unit> listener = adapter.getKeyPrefix();
        if (listener == null) {
            return;
        }
        listener.invoke(position);
    }

    @Override
    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.th, parent, false);
        return new TitleViewHolder(view);
    }

    public final Function1<Integer, Unit> getKeyPrefix() {
        return (Function1<Integer, Unit>) this.KEY_PREFIX;
    }

    public final int getPrefRecordsKey() {
        return this.PREF_RECORDS_KEY;
    }

    public final void setKeyPrefix(Function1<? super Integer, Unit> listener) {
        this.KEY_PREFIX = listener;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // With no data at this position, the holder keeps whatever it showed from its last bind.
        String data = this.getData(position);
        if (data == null) {
            return;
        }
        // Holders of any other type are left unbound.
        TitleViewHolder titleHolder = holder instanceof TitleViewHolder ? (TitleViewHolder) holder : null;
        if (titleHolder != null) {
            TextView textView = titleHolder.getTextView();
            if (textView != null) {
                // Titles over 30 characters keep their first 30 followed by a decoded suffix; a
                // 45-character title is shown as 30 characters plus that suffix.
                if (data.length() > 30) {
                    String prefix = data.substring(0, 30);
                    Intrinsics.checkNotNullExpressionValue(prefix, StringDecoder.decode(""));
                    data = Intrinsics.stringPlus(prefix, StringDecoder.decode(""));
                }
                textView.setText(data);
            }
            TextView clickView = titleHolder.getTextView();
            if (clickView != null) {
                // Re-set on every bind so the lambda carries this row's current position.
                clickView.setOnClickListener(view -> handleClick(this, position, view));
            }
            TextView alphaView = titleHolder.getTextView();
            if (alphaView != null) {
                // The selected row is fully opaque and every other row is 0.4. With CACHE_DIR_NAME
                // at 2, only row 2 is drawn at full strength.
                alphaView.setAlpha(this.CACHE_DIR_NAME == position ? 1.0f : 0.4f);
            }
            TextView sizeView = titleHolder.getTextView();
            // For example, a width exactly twice dp(360) gives 13 × 2 = 26.
            if (sizeView != null) {
                // Scale the text up on screens wider than 360dp
                sizeView.setTextSize(this.getPrefRecordsKey() <= ScreenUtil.dp(titleHolder.itemView.getContext(), 360.0f)
                        ? 13.0f
                        : 13.0f * (this.getPrefRecordsKey() / ScreenUtil.dp(titleHolder.itemView.getContext(), 360.0f)));
            }
        }
    }

    public final void setSelectedPosition(int position) {
        this.CACHE_DIR_NAME = position;
        // A full rebind is needed because both the old and new selected rows must change their
        // alpha.
        notifyDataSetChanged();
    }
}

/*
 * Shows DownloadResult items as fixed-width tabs and keeps one selected position. Binding gives
 * the selected row a colorPrimary title and the selected background. A tap on a row's container
 * goes through onItemClick, which moves the selection, rebinds every row and then passes the item
 * to the listener.
 */
package app.ads.image.dialog.fragment.result.list.MediaItem2;

import com.nornevio.llmbzly.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.ads.image.dialog.common.BaseResultListAdapter;
import app.ads.image.dialog.fragment.result.list.DownloadResult;
import app.ads.image.common.util.ScreenUtils;
import app.ads.image.dialog.fragment.banner.Callback2.view.ResultItemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.AppContextHolder;

public final class ResultListAdapter extends BaseResultListAdapter<DownloadResult> {

    /**
     * Callback given the tapped DownloadResult; if it stays null, taps only move the selection.
     */
    public Function1<? super DownloadResult, Unit> KEY_PREFIX;
    /**
     * Selected row index; as an int field it starts at 0, so the first row shows as selected until
     * another is chosen.
     */
    public int CACHE_DIR_NAME;

    // Item width: screen width minus 80dp, split so that 3.5 items are visible
    public float itemWidth = (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dp2px(AppContextHolder.getContext(), 80.0F)) / 3.5f;

    public final void setListener(Function1<? super DownloadResult, Unit> extractListener) {
        this.KEY_PREFIX = extractListener;
    }

    public final Function1<DownloadResult, Unit> getListener() {
        return (Function1<DownloadResult, Unit>) KEY_PREFIX;
    }

    public final void setSelectedPosition(int position){
        CACHE_DIR_NAME = position;
    }

    public final int getSelectedPosition(){
        return CACHE_DIR_NAME;
    }


    public static final void onItemClick(ResultListAdapter adapter, int position, DownloadResult image, View it) {
        // notifyDataSetChanged rebinds all rows, so the old selection loses its highlight and the
        // new one gains it before the listener runs.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        Function1<DownloadResult, Unit> listener = adapter.getListener();
        if (listener != null) listener.invoke(image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = ResultListAdapter.this.getInflater(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_header_result_tap, parent, false);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The float width is cut to whole pixels; for example a 1080px screen where 80dp is 240px
        // gives 840 / 3.5 = 240px per item.
        layoutParams.width = (int) itemWidth;
        return new ResultItemHolder(itemView);
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadResult image = ResultListAdapter.this.getData(position);
        // A position with no data is skipped, and the row is left unbound.
        if (image == null) {
            return;
        }

        ResultItemHolder history = holder instanceof ResultItemHolder ? (ResultItemHolder) holder : null;
        if (history == null) {
            return;
        }

        // The highlight depends on the position passed to this bind, so a row only changes colour
        // when it is rebound.
        int tagColorRes = this.getSelectedPosition() == position ? R.color.colorPrimary : R.color.color_666666;
        TextView tagTitle = history.getTitleTv();
        if (tagTitle != null) {
            tagTitle.setText(image.getTitle());
            tagTitle.setTextColor(ContextCompat.getColor(tagTitle.getContext(), tagColorRes));
        }

        ImageView ivIcon = history.INSTANCE();
        if (ivIcon != null) {
            Glide.with(history.itemView).load(image.getImageUrl()).into(ivIcon);
        }

        int imageRes = this.getSelectedPosition() == position ? R.drawable.bg_header_tap_selected : R.drawable.age_fusion_origin_bg;
        View container = history.CHARSET_NAME();
        if (container != null) {
            container.setBackgroundResource(imageRes);
            // The lambda captures this bind's position and item; every click triggers a full
            // rebind, so each row's captured values are set again.
            container.setOnClickListener((v) -> {
                onItemClick(this, position, image, v);
            });
        }

    }

}

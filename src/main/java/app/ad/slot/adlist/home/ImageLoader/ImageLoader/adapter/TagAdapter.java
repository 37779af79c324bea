package app.ad.slot.adlist.home.ImageLoader.ImageLoader.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.feature.common.ui.bean.feed.FeedItem;

// A row of the home header's tags (or play lists): each its name, with its cover where asked.
public class TagAdapter extends AbstractCacheBase<FeedItem> {
    public final boolean showCover;

    public TagAdapter(boolean showCover) {
        this.showCover = showCover;
    }

    @Override
    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater(parent.getContext()).inflate(R.layout.item_home_tag, parent, false));
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        FeedItem item = getData(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_tag_name)).setText(item.name);
        ImageView cover = holder.itemView.findViewById(R.id.iv_tag_cover);
        cover.setVisibility(showCover ? ImageView.VISIBLE : ImageView.GONE);
        if (showCover) {
            Glide.with(cover).load(item.cover).into(cover);
        }
    }
}

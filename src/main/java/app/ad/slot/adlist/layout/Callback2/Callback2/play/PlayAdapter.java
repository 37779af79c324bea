package app.ad.slot.adlist.layout.Callback2.Callback2.play;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.base.BaseRecyclerAdapter;
import app.data.api.model.bean.record.RendererBean;

// The home header's play row: a picture a record; a tap opens the record's page.
public class PlayAdapter extends BaseRecyclerAdapter {
    public final List<RendererBean> records = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RendererBean record = records.get(position);
        Glide.with(holder.itemView).load(record.getImageUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> record.onItemClick(v.getContext(), null));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}

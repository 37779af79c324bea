/*
 * Lists EffectListItem entries as thumbnails and reports taps by row index. The owner supplies
 * items with setItems and marks one row with setSelected; each call redraws the whole list.
 * onBindViewHolder hands ToasterHolder.bind the matching item and whether its row is selected.
 * Each holder keeps the position it was last bound to, and its click handler passes that index,
 * not the item, to the listener given to the adapter.
 */
package app.adapter.list.bind.model.entity.util.AdsCoreKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.adapter.list.bind.WatermarkLayer;
import app.adapter.list.bind.holder.Layer.BaseCallback.RendererBean.EffectListItem;
import app.core.base.vip.VipManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Toaster extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Function1<Integer, Unit> listener;
    /**
     * Selected row index, where -1 from the constructor means none. setSelected changes it and
     * redraws the list.
     */
    public int selected;
    /**
     * Null until setItems is called; getItemCount and onBindViewHolder both treat null as no
     * items.
     */
    public List<? extends EffectListItem> items;

    public final void setSelected(int selected) {
        this.selected = selected;
        this.notifyDataSetChanged();
    }

    public final void setItems( List<? extends EffectListItem> newItems) {

        this.items = newItems;
        this.notifyDataSetChanged();
    }

    public Toaster( Context context,  Function1<? super Integer, Unit> listener) {

        this.context = context;
        this.listener = (Function1<Integer, Unit>) listener;
        this.selected = -1;
    }

    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        EffectListItem item;
        if (this.items == null) {
            item = null;
        } else {

            // getOrNull returns null for an index outside the list, so a stale position skips
            // binding instead of throwing.
            item = CollectionsKt.getOrNull(this.items, position);
        }

        EffectListItem item1 = item;
        if (item1 != null) {
            if (holder instanceof ToasterHolder) {
                ((ToasterHolder)holder).bind(this.selected == position, item1, position);
            }

        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.wj,parent, false);
        // Every holder gets the adapter's listener and calls it with its own row index.
        return (RecyclerView.ViewHolder)(new ToasterHolder(view, this.listener));
    }

    public static final class ToasterHolder extends RecyclerView.ViewHolder {
        public final ImageView typeBadge;
        public final ImageView lock;
        public final View hint;
        public final View selectedFrame;
        public final View badge;
        public final ImageView thumbnail;
        public final Function1<Integer, Unit> listener;
        /**
         * -1 until the first bind; onClick ignores taps while it is -1.
         */
        public int position;

        public ToasterHolder( View itemView, Function1<? super Integer, Unit> listener) {
            super(itemView);
            this.listener = (Function1<Integer, Unit>) listener;
            this.thumbnail = (ImageView)itemView.findViewById(R.id.a0_);
            this.typeBadge = (ImageView)itemView.findViewById(R.id.a17);
            this.lock = (ImageView)itemView.findViewById(R.id.a16);
            this.selectedFrame = itemView.findViewById(R.id.a08);
            this.hint = itemView.findViewById(R.id.a8x);
            this.badge = itemView.findViewById(R.id.a0e);
            this.position = -1;

            // The handler is set once per holder and reads position at tap time, so it follows
            // whatever row the holder was last bound to.
            itemView.setOnClickListener((v) -> {
                onClick(this, v);
            });
        }

        public static final void onClick( ToasterHolder holder,  View it) {

            if (holder.position > -1) {
                holder.listener.invoke(holder.position);
            }

        }

        public final void bind(
                boolean isSelected, EffectListItem item, int position) {

            this.position = position;
            this.hint.setVisibility(View.GONE);
            // Toggles the frame's selected state so a state-based background can show the
            // selection.
            this.selectedFrame.setSelected(isSelected);
            this.hint.setVisibility(View.GONE);
            // Types 1 and 2 each show the badge with their own drawable. Any other type hides it,
            // which resets a recycled holder.
            switch(item.getType()) {
                case 1:
                    this.typeBadge.setVisibility(View.VISIBLE);
                    this.typeBadge.setImageResource(R.drawable.aj_);
                    break;
                case 2:
                    this.typeBadge.setVisibility(View.VISIBLE);
                    typeBadge.setImageResource(R.drawable.akk);
                    break;
                default:
                    this.typeBadge.setVisibility(View.GONE);
            }

            lock.setVisibility(View.GONE);
            this.badge.setVisibility(View.GONE);
            // For a positive count, the lock drawable is picked by VIP status from VipManager;
            // visibility stays GONE in both branches.
            if (item.getCount() > 0) {
                if (VipManager.INSTANCE.isVip()) {
                    lock.setVisibility(View.GONE);
                    lock.setImageResource(R.drawable.an_);
                } else {
                    lock.setVisibility(View.GONE);
                    lock.setImageResource(R.drawable.an4);
                }
            }


            // The thumbnail loads through WatermarkLayer.overlay, with the a4k drawable in both
            // drawable slots and Glide's ALL disk cache strategy, which caches source and
            // transformed images.
            WatermarkLayer.overlay(
                this.thumbnail,
                item.getUrl(),
                R.drawable.a4k,
                R.drawable.a4k,
                DiskCacheStrategy.ALL,
                    false,
                    false,
                    96,
                    null);
        }

    }
}

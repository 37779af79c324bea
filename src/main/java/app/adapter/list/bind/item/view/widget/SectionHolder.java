package app.adapter.list.bind.item.view.widget;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.widget.feature.ItemRenderer;
import app.adapter.list.bind.widget.section.Section;

// A section header of the feed: its title; a tap goes to the host.
public final class SectionHolder extends AbstractCacheBase.ViewHolder {
    public final TextView titleView;
    public final ItemRenderer renderer;

    public SectionHolder(View itemView, ItemRenderer renderer) {
        super(itemView);
        titleView = itemView.findViewById(R.id.list_title);
        this.renderer = renderer;
    }

    public void bind(Section section, int position) {
        titleView.setText(section.title);
        itemView.setOnClickListener(v -> renderer.onSectionClick(section, position));
    }
}

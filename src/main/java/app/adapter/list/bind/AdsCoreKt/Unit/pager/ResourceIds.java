/*
 * Serves one ViewPager page per item from a PageSource: it inflates a layout, binds it through a
 * PageViewHolder and keeps each live holder in a map keyed by position. Holders enter the map in
 * instantiateItem and leave it in destroyItem, so setItemSelected reaches only pages the pager
 * currently holds. The two Integer callbacks are read when a page is bound, so a page created
 * before a setter runs keeps the earlier value.
 */
package app.adapter.list.bind.AdsCoreKt.Unit.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.nornevio.llmbzly.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.list.list.list.source.ItemData;

public final class ResourceIds extends PagerAdapter {
    /**
     * May be null, in which case the pager reports zero pages and never inflates one.
     */
    public final PageSource INSTANCE;
    public Function1<? super Integer, Unit> KEY_TAG;
    public Function1<? super Integer, Unit> CHARSET_NAME;
    /**
     * Maps position to holder for instantiated pages only.
     */
    public final HashMap<Integer, PageViewHolder> URL_FORMAT;

    public ResourceIds(PageSource source) {
        this.INSTANCE = source;
        this.URL_FORMAT = new HashMap<>();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // Dropping the holder first stops later selection updates from reaching a page that is
        // being torn down.
        this.URL_FORMAT.remove(Integer.valueOf(position));
        View view = null;
        if (obj instanceof View) {
            view = (View) obj;
        }
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        PageSource source = this.INSTANCE;
        return source == null ? 0 : source.getCount();
    }

    public final Function1<Integer, Unit> getCharsetName() {
        return (Function1<Integer, Unit>) this.CHARSET_NAME;
    }

    public final Function1<Integer, Unit> getKeyTag() {
        return (Function1<Integer, Unit>) this.KEY_TAG;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageSource source = this.INSTANCE;
        ItemData item = source == null ? null : source.getItem(position);
        // With no item for this position, no page is inflated and the container itself is returned
        // as the page key.
        if (item == null) {
            return container;
        }
        // Not attached here because addView below attaches it explicitly.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tg, container, false);
        HashMap<Integer, PageViewHolder> holders = this.URL_FORMAT;
        Integer key = position;
        PageViewHolder holder = new PageViewHolder(view);
        holder.bind(item, position, this.getCharsetName(), this.getKeyTag());
        holders.put(key, holder);
        container.addView(view);
        // The inflated view doubles as the page key that isViewFromObject compares against.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A page belongs to a key only when they are the same view; areEqual also tolerates null.
        return Intrinsics.areEqual(view, obj);
    }

    public final void setCharsetName(Function1<? super Integer, Unit> listener) {
        this.CHARSET_NAME = listener;
    }

    public final void setItemSelected(int position, ItemData resource, boolean isSelected) {
        // Positions that are not currently instantiated are ignored, so selecting an off-screen
        // page has no effect until it is rebuilt.
        if (!this.URL_FORMAT.containsKey(position)) {
            return;
        }
        PageViewHolder holder = this.URL_FORMAT.get(position);
        if (holder != null) {
            holder.setSelected(resource, isSelected);
        }
    }

    public final void setKeyTag(Function1<? super Integer, Unit> listener) {
        this.KEY_TAG = listener;
    }
}

package app.ad.slot.adlist.adapter;

import android.view.ViewGroup;

import app.core.slot.adlist.AdListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Makes the holder of an ad slot's row.
public interface ResourceIds {
    AdListAdapter.ViewHolder createViewHolder(ViewGroup parent, Function1<? super Integer, Unit> registry);
}

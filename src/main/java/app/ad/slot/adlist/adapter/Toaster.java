package app.ad.slot.adlist.adapter;

import android.view.View;

import app.core.slot.adlist.AdListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The row of an ad slot: it keeps the slots it shows and the list's register of shown positions.
public class Toaster extends AdListAdapter.ViewHolder {
    public final Function1<? super Integer, Unit> registry;
    public final BaseCallback slots;

    public Toaster(View itemView, Function1<? super Integer, Unit> registry, BaseCallback slots) {
        super(itemView);
        this.registry = registry;
        this.slots = slots;
    }
}

/*
 * Contract for a pluggable renderer: it sets or appends item lists with a Context, removes by
 * position, loads ads, follows resume and pause, creates view holders, and renders a URL into a
 * RecyclerView, reporting through Callback2.
 */
package app.media.ui.pickertheme.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.list.bind.base.AbstractCacheBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RendererBean {
    void setData(List<Object> source, Context context);

    void loadAd();

    void onResume();

    void onPause();

    void remove(int position);

    void addData(List<Object> source, Context context);

    AbstractCacheBase.ViewHolder createViewHolder(ViewGroup parent, Function1<? super Integer, Unit> listener);

    void render(RecyclerView recyclerView, String url, Callback2 callback2);
}

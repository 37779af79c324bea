package app.ad.slot.feed.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.core.slot.ads.loader.bean.Callback2;

// The ad slots of a list: bound to its RecyclerView, they put ad items into the list's pages and keep
// them at their positions.
public interface RendererBean {
    void bindRecycler(RecyclerView recyclerView, String screenNumber, AdListCallBack callback);

    void removePage(int position);

    void fillPages(List<Object> list, Context context);

    Map<Integer, Callback2> getPages();

    void loadAd();

    void onPause();

    void onResume();

    void fillData(List<Object> list, Context context);
}

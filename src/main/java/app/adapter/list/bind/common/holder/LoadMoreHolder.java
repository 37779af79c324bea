package app.adapter.list.bind.common.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.list.base.BaseRecyclerAdapter;
import app.core.list.bind.list.ListEntry;

// The end row of a list: a spinner while more items load, else the entry's text. The adapter
// tells it its place among the items and where it is shown.
public class LoadMoreHolder extends BaseRecyclerAdapter.ViewHolder {
    public final ProgressBar progress;
    public final TextView text;
    public int position;
    public String page;
    public String source;

    public LoadMoreHolder(LinearLayout itemView) {
        super(itemView);
        progress = (ProgressBar) itemView.getChildAt(0);
        text = (TextView) itemView.getChildAt(1);
    }

    public static LoadMoreHolder newLoadMoreInstance(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(new ProgressBar(context));
        row.addView(new TextView(context));
        return new LoadMoreHolder(row);
    }

    public final void setPosition(String page, String source) {
        this.page = page;
        this.source = source;
    }

    public final void update(ListEntry entry) {
        progress.setVisibility(entry.loading ? View.VISIBLE : View.GONE);
        text.setVisibility(entry.loading ? View.GONE : View.VISIBLE);
        text.setText(entry.text);
    }
}

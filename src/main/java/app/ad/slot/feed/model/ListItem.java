package app.ad.slot.feed.model;

import android.content.Context;

// An item of a list that can hold ads: its type (1: an ad slot).
public class ListItem {
    public final Context context;
    public Integer type;

    public ListItem(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}

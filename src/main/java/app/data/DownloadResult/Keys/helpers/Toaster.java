package app.data.DownloadResult.Keys.helpers;

import java.util.ArrayList;

// A page of filters within a group.
public final class Toaster {
    private int id;
    private String name;
    private ArrayList<FilterItem> items = new ArrayList<>();

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final ArrayList<FilterItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}

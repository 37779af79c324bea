package app.data.DownloadResult.Keys.helpers;

// A filter of a page: its id, name and picture.
public final class FilterItem extends app.adapter.list.bind.renderer.WeightedItem {
    private int id;
    private String name;
    private String icon;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getIcon() {
        return icon;
    }
}

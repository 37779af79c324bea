package app.data.DownloadResult.Keys.helpers;

import java.util.ArrayList;

// The server's pages of one group, with their count.
public final class ResourceIds {
    private int total;
    private ArrayList<Toaster> list = new ArrayList<>();

    public final int getHistoryItemsRaw() {
        return total;
    }

    public final ArrayList<Toaster> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}

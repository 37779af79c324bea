package app.data.DownloadResult.Keys.helpers;

import java.util.ArrayList;

// The server's list of filter groups, with their count.
public final class GroupListResponse {
    private int total;
    private ArrayList<WatermarkLayer> list = new ArrayList<>();

    public final int getHistoryItemsRaw() {
        return total;
    }

    public final ArrayList<WatermarkLayer> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}

package app.data.DownloadResult.Keys.helpers;

import java.util.ArrayList;

// The server's answer to a search: the filters found.
public final class QueryResponse {
    private ArrayList<FilterItem> list = new ArrayList<>();

    public final ArrayList<FilterItem> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}

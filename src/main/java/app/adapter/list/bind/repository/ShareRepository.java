package app.adapter.list.bind.repository;

import java.util.ArrayList;

import app.adapter.list.bind.platform.model.ShareItem;

// The share targets that are set up for the share sheet; none until some are added.
public final class ShareRepository {
    private static final ShareRepository INSTANCE = new ShareRepository();

    private final ArrayList<ShareItem> items = new ArrayList<>();

    public static ShareRepository getInstance() {
        return INSTANCE;
    }

    // A copy, which the sheet may change.
    public ArrayList<ShareItem> getItems() {
        return new ArrayList<>(items);
    }
}

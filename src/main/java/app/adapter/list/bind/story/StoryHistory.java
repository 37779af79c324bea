package app.adapter.list.bind.story;

import java.util.ArrayList;
import java.util.List;

// The stories seen in this run of the app, the last one seen last; each is kept once.
public final class StoryHistory {
    public static final Companion Companion = new Companion();
    private static final StoryHistory instance = new StoryHistory();

    public final List<StoryItem> history = new ArrayList<>();

    public final synchronized void addHistory(StoryItem item) {
        history.remove(item);
        history.add(item);
    }

    public static final class Companion {
        public final StoryHistory getInstance() {
            return instance;
        }
    }
}

package app.adapter.list.bind.ui.fragment;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ads loaded into the first template page: the ad network can't be had here,
// so no ad is ever loaded (count 0, status 0); the pages still listen for a change.
public final class BaseCallback {
    public static final Provider adCount = new Provider();

    private BaseCallback() {
    }

    public interface Listener {
        void onAdCountChanged(int adCount);
    }

    public static final class Provider {
        private final AdCount instance = new AdCount();

        public AdCount instance() {
            return instance;
        }
    }

    public static final class AdCount {
        private final List<Listener> listeners = new ArrayList<>();

        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        public int count() {
            return 0;
        }

        public int getStatus() {
            return 0;
        }
    }
}

package app.ui.base.common.holder;

import java.util.ArrayList;
import java.util.List;

// The notices that the "Mine" header scrolls through, as the server last gave them; none until then.
public final class NoticeManager {
    public static final Companion Companion = new Companion();

    public final List<String> notices = new ArrayList<>();
    public boolean read;

    public static final class Companion {
        private final NoticeManager instance = new NoticeManager();

        public NoticeManager INSTANCE() {
            return instance;
        }
    }

    // Marks the notices as seen.
    public void LAST_CLEAN_TIME_KEY() {
        read = true;
    }

    public List<String> URL_FORMAT() {
        return new ArrayList<>(notices);
    }
}

package app.adapter.list.bind.dialog;

import java.util.ArrayList;
import java.util.List;

// The pictures picked for the dialog's list, and the one among them that shows its delete mark
// (-1: none).
public final class PickedPictures {
    public static final Companion buildPath = new Companion();
    public final List<String> items = new ArrayList<>();
    public int selectedIndex = -1;

    public List<String> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // Removes the picture at the position; the marked one keeps its mark, or loses it when it goes.
    public void removeAt(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        if (position == selectedIndex) {
            selectedIndex = -1;
        } else if (position < selectedIndex) {
            selectedIndex--;
        }
    }

    public static final class Companion {
        public final PickedPictures instance = new PickedPictures();

        public PickedPictures getInstance() {
            return instance;
        }
    }
}

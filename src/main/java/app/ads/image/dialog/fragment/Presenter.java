package app.ads.image.dialog.fragment;

import app.ads.image.dialog.fragment.model.EffectListItem;

// What the effect list's callbacks drive: the item shown, the empty state, the title, and the list's visibility,
// enabling and refresh.
public interface Presenter {
    void bind(EffectListItem item);

    void showEmpty(boolean empty);

    void setTitle(String title);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void refresh();
}

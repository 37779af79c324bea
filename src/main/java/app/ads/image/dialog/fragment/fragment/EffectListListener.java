package app.ads.image.dialog.fragment.fragment;

import app.ads.image.dialog.fragment.model.MaterialItem;

// What an effect list tells its page: the effect tapped or scrolled to, the save button, the gender switch and the
// bottom tools.
public interface EffectListListener {
    void onItemSelected(MaterialItem item);

    void onSaveClick();

    default void onItemChanged(MaterialItem item) {
        onItemSelected(item);
    }

    default void onExchangeGender() {
    }

    default void onBottomTools() {
    }
}

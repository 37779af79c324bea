package app.ads.image.dialog.fragment.model;

// An item of the effect list, known by its key.
public final class EffectListItem {
    private final String key;

    public EffectListItem(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}

package app.ads.image.dialog.fragment;

import java.util.ArrayList;
import java.util.List;

import app.ads.image.dialog.fragment.model.EffectListItem;

// The effect list's state that its callbacks work on: the items, the item picked with its position and title, the
// group's index and name, and the observer told of each change.
public final class Features {
    public interface Observer {
        void notifyChanged();
    }

    public interface Releasable {
        void release();
    }

    public final List<EffectListItem> items = new ArrayList<>();
    public int position = -1;
    public String title;
    public EffectListItem item;
    public int index;
    public String name;
    public Observer observer;

    // The item picked, if any.
    public static EffectListItem resolve(Features features) {
        return features.item;
    }

    public static List<EffectListItem> getItems(Features features) {
        return features.items;
    }

    // The item at a position is shown when it is the one picked.
    public static boolean isVisible(Features features, int position) {
        return features.position == position;
    }

    public static void bindItem(Features features, EffectListItem item, String text) {
        features.item = item;
        features.title = text;
        notifyChanged(features);
    }

    public static void setPosition(Features features, int position) {
        features.position = position;
    }

    public static void setTitle(Features features, String title) {
        features.title = title;
    }

    public static void setItem(Features features, EffectListItem item) {
        features.item = item;
    }

    public static void setIndex(Features features, int index) {
        features.index = index;
    }

    public static void setName(Features features, String name) {
        features.name = name;
    }

    public static void notifyChanged(Features features) {
        if (features.observer != null) {
            features.observer.notifyChanged();
        }
    }
}

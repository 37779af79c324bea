package app.ads.image.dialog.fragment;

import java.util.ArrayList;
import java.util.List;

import app.ads.image.dialog.data.source.local.AgeOption;
import kotlin.Pair;

// The base of the age pickers: splits an age's options into their labels and values.
public abstract class TextListener implements AgeResolver {
    // The labels and the values of the options, in their order; an option without a label is kept only when asked.
    public Pair<List<String>, List<String>> splitOptions(List<AgeOption> options, boolean keepUnnamed) {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (AgeOption option : options) {
            if (option.getName().isEmpty() && !keepUnnamed) {
                continue;
            }
            names.add(option.getName());
            values.add(option.getValue());
        }
        return new Pair<>(names, values);
    }

    @Override
    public void release() {
    }
}

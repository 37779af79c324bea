package app.ads.image.dialog.fragment.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// What an age picker offers: the ages, each age's option labels and values, and the age picked first.
public final class AgeOptions {
    private Map<String, List<String>> names = new LinkedHashMap<>();
    private Map<String, List<String>> values = new LinkedHashMap<>();
    private List<String> ages = new ArrayList<>();
    private String defaultAge;

    public final Map<String, List<String>> getNames() {
        return names;
    }

    public final void setNames(Map<String, List<String>> names) {
        this.names = names;
    }

    public final Map<String, List<String>> getValues() {
        return values;
    }

    public final void setValues(Map<String, List<String>> values) {
        this.values = values;
    }

    public final List<String> getAges() {
        return ages;
    }

    public final void setAges(List<String> ages) {
        this.ages = ages;
    }

    public final String getDefault() {
        return defaultAge;
    }

    public final void setDefault(String defaultAge) {
        this.defaultAge = defaultAge;
    }
}

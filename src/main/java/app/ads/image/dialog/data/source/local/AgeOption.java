package app.ads.image.dialog.data.source.local;

// An option of an age: its label and its value.
public final class AgeOption {
    private final String name;
    private final String value;

    public AgeOption(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }
}

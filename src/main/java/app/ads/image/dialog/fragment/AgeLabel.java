package app.ads.image.dialog.fragment;

// An age as the picker shows it.
public final class AgeLabel {
    private final String text;

    public AgeLabel(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}

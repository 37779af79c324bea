package theme.mode;

// A page that tells how it shows in the dark theme.
public interface DisplayModePage {
    DisplayMode getCallback();
}

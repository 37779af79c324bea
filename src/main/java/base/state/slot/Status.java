package base.state.slot;

// Whether a permission is as the app needs it: granted (EXPECTED) or not.
public enum Status {
    EXPECTED, DENIED
}

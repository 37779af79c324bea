package app.feature.core.base;

// How a save ended, as its tip shows it.
public enum TipState {
    SUCCESS, FAILED, ERROR
}

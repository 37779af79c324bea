package app.core.base.common.tab.model;

// The six tabs of the choice bar.
public enum Callback2 {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH
}

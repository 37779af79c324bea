package app.core.base.common.tab.model;

// The six tabs of the choice bar.
public enum ChoiceTab {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH
}

package app.widget.list;

// The side of the guided view that the bubble's content sits on.
public enum ArrowSide {
    TOP, BOTTOM
}

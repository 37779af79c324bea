package app.widget.list;

// The shape of the light cut around the guided view.
public enum BubbleShape {
    RECTANGLE, ROUNDED_RECTANGLE, CIRCLE
}

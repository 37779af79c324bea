package app.widget.list;

// How the bubble's content lines up with the guided view.
public enum Anchor {
    START, CENTER, END
}

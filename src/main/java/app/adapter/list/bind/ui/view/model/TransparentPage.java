package app.adapter.list.bind.ui.view.model;

// A page that says whether the screen behind it shows through.
public interface TransparentPage {
    boolean isTransparent();
}

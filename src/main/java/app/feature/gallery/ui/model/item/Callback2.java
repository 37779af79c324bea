package app.feature.gallery.ui.model.item;

// An item of a gallery feed page that the page's adapter hands to its renderer (a feed ad is one).
public interface Callback2 {
}

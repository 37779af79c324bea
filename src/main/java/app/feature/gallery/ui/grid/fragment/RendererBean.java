package app.feature.gallery.ui.grid.fragment;

// The host of a gallery feed grid page: it renders the page's items (the adapter's renderer) and
// loads the page at the page's position.
public interface RendererBean extends app.feature.gallery.ui.grid.adapter.RendererBean {
    void load(int position);
}

package app.ads.image.dialog.fragment.model;

// An item of a material list as its view (BindView) is given it.
public final class MaterialListItem {
}

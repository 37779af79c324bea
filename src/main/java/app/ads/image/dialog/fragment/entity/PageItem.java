package app.ads.image.dialog.fragment.entity;

// A page of a photo's list as its view (PhotoView2) is given it.
public final class PageItem {
}

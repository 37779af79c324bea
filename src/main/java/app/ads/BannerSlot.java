package app.ads;

// The banner slot that an ad loader prepares and loads for.
public final class BannerSlot {
}

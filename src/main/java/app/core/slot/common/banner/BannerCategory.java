package app.core.slot.common.banner;

// A banner category of the home header's list update.
public class BannerCategory {
}

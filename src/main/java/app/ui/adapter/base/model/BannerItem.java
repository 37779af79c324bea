package app.ui.adapter.base.model;

// A banner item (an ad or a picture) that the home header's banner layer hands to its close listener.
public class BannerItem extends app.sdk.core.config.model.ImageLoader {
}

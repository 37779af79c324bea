package app.base.slot.common.config.support;

// The callback that the start-up hands to the ad SDK's set-up (app.startup.ImageLoader.init).
public class AdLoadCallback {
}

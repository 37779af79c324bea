package com.bytedance.msdk.api.v2.slot;

// Stand-in for the GroMore ad SDK (an ad network, not served): how a full-screen interstitial is asked for.
public class GMAdSlotInterstitialFull {
    public final int width;
    public final int height;
    public final boolean muted;
    public final int orientation;

    GMAdSlotInterstitialFull(Builder builder) {
        width = builder.width;
        height = builder.height;
        muted = builder.muted;
        orientation = builder.orientation;
    }

    public static class Builder {
        int width;
        int height;
        boolean muted;
        int orientation;

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}

package app.adapter.list.bind.listener.media;

// The banner panel that the helpers of Lambda act on.
public class BannerAd {
}

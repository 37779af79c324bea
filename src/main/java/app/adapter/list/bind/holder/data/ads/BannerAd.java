package app.adapter.list.bind.holder.data.ads;

// The banner that an ad holder view (holder/callback/AdConfig) is given.
public class BannerAd {
}

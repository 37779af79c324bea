package app.adapter.list.bind.entity;

// The callback that a banner's data (viewholder/decoder/data/BannerAd) holds.
public interface Callback2 {
}

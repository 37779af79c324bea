package app.adapter.list.bind.entity;

// An entry of the list that a banner's data (viewholder/decoder/data/BannerAd) holds.
public class BannerEntry {
}

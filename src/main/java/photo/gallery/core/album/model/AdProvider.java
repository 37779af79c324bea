package photo.gallery.core.album.model;

// The album's ads, from the ad network the app is given.
public interface AdProvider {
    AdLoader getAdLoader();

    ShotAd getShotAd();

    HeaderAd getHeaderAd();

    CharSequence getPlacement();
}

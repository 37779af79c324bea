package photo.gallery.core.album.anim;

// The loading animation that the album grid plays while an album loads (a raw Lottie file).
public interface AnimationConfig {
    int getAnimationRes();
}

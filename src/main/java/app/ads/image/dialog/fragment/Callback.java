package app.ads.image.dialog.fragment;

// What KeyHolder keeps for the guide: a callback set by its user.
public interface Callback {
}

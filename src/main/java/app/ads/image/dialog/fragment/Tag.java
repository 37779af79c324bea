package app.ads.image.dialog.fragment;

// What KeyHolder keeps for the guide: its tag.
public interface Tag {
}

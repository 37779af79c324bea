package app.core.DownloadResult.DownloadResult.DownloadResult.texture;

// The handler that a texture item is given.
public interface MenuActionListener {
}

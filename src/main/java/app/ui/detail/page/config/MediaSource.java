package app.ui.detail.page.config;

// Where a list page takes its media from.
public interface MediaSource {
}

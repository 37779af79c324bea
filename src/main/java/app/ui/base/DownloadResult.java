package app.ui.base;

public interface DownloadResult {
}

package app.adapter.list.bind.download.result;

public interface DownloadResult {
}

package app.main.download.Keys.list.entity;

// An entry of the download list; an ad entry is bound by its list position.
public final class DownloadEntity {
}

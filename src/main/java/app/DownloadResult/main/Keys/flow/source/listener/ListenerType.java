package app.DownloadResult.main.Keys.flow.source.listener;

// The kinds of list a source gives.
public enum ListenerType {
    URL_FORMAT
}

package app.main.download.Keys.list.listener;

import app.ads.feed.common.module.listener.DeleteListener;

// The download list's listener: told which entry's close button was tapped.
public interface DownloadResult extends DeleteListener {
}

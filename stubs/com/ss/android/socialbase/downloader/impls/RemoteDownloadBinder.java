package com.ss.android.socialbase.downloader.impls;

import android.os.Parcel;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.IRemoteDownloadService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

// Stand-in for the ByteDance downloader's binder in the download process (its core is not served
// here): a task handed over goes to that process's engine; a notification is cancelled there.
public class RemoteDownloadBinder extends IRemoteDownloadService.Stub {
    @Override
    public void tryDownload(Parcel task) {
        DownloadInfo info = task.readParcelable(DownloadInfo.class.getClassLoader());
        if (info != null) {
            DownloadConnectionFactory.getDownloadEngine().download(new DownloadTask(info));
        }
    }

    @Override
    public void cancelNotification(int notificationId) {
        DownloadConnectionFactory.getDownloadServiceContract().cancelNotification(notificationId);
    }
}

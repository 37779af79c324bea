package com.ss.android.socialbase.downloader.util;

import android.os.Parcel;

import com.ss.android.socialbase.downloader.model.DownloadTask;

// Stand-in for the ByteDance downloader's task parcelling (its core is not served here): a task
// goes to the download process as its download record.
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static Parcel toParcel(DownloadTask task) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(task.getDownloadInfo(), 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}

package com.ss.android.socialbase.downloader.downloader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for the ByteDance downloader's binder to the download process (its core is not
// served here): hands a task over, cancels a notification.
public interface IRemoteDownloadService extends IInterface {
    void tryDownload(Parcel task) throws RemoteException;

    void cancelNotification(int notificationId) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteDownloadService {
        public static IRemoteDownloadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IRemoteDownloadService.class.getName());
            return local instanceof IRemoteDownloadService ? (IRemoteDownloadService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

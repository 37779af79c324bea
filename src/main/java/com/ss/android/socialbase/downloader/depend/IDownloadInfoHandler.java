/*
 * Carries two calls about a DownloadInfo across a Binder boundary: handleInfo sends an info and
 * waits for it to complete, and acceptInfo sends one and gets a boolean back. Callers turn an
 * IBinder into this interface through Stub.asInterface, which gives either the in-process Stub
 * itself or a Proxy that packs the arguments into a Parcel under code 1 or 2. The receiving Stub's
 * onTransact unpacks the same layout and calls the implementation. Both sides take the interface
 * descriptor from StringDecoder.jpegQuality, so writing and checking the token depend on that call
 * giving the same value each time.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.adapter.list.bind.StringDecoder;

public interface IDownloadInfoHandler extends IInterface {
    boolean acceptInfo(DownloadInfo downloadInfo) throws RemoteException;

    void handleInfo(DownloadInfo downloadInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadInfoHandler {
        public Stub() {
            // Registers this object under the descriptor, so that asInterface in the same process
            // finds it through queryLocalInterface and skips marshalling.
            attachInterface(this,
                    StringDecoder.jpegQuality(""));
        }

        public static IDownloadInfoHandler asInterface(IBinder binder) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(
                    StringDecoder.jpegQuality(""));
            // A local object attached under the same descriptor is returned directly; any other
            // binder, such as one from another process, is wrapped in a new Proxy.
            if (localInterface == null || !(localInterface instanceof IDownloadInfoHandler)) {
                return new Proxy(binder);
            }
            return (IDownloadInfoHandler) localInterface;
        }

        public static IDownloadInfoHandler getDefaultImpl() {
            // Reads the static field that every Proxy shares; when it is non-null, Proxy calls
            // whose transact returns false are handed to it.
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.jpegQuality("");
            boolean hasInfo = false;
            // Code 1 is handleInfo and code 2 is acceptInfo, and these numbers must match the ones
            // each Proxy method passes to transact.
            if (code == 1) {
                data.enforceInterface(descriptor);
                // The leading int is the presence flag the Proxy writes: 0 means a null
                // DownloadInfo with no object data after it, and any other value means the
                // parcelable comes next.
                handleInfo(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                if (data.readInt() != 0) {
                    hasInfo = true;
                }
                boolean acceptInfo = acceptInfo(hasInfo ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, after the
                // no-exception header that the Proxy reads first.
                reply.writeInt(acceptInfo ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: answer with the descriptor
                reply.writeString(descriptor);
                return true;
            }
        }

        public static class Proxy implements IDownloadInfoHandler {
            /**
             * Static, so one fallback serves all Proxy instances of this interface.
             */
            public static IDownloadInfoHandler sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void handleInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // If transact reports false and a default implementation exists, the call runs
                    // on that default with the original argument, and the reply is not read.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().handleInfo(downloadInfo);
                        return;
                    }
                    // Rethrows on this side any exception the remote implementation reported
                    // through the reply.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws or the default call fails.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean acceptInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The reply is read when transact succeeds or when no default exists; only a
                    // false transact with a default set skips it and delegates.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().acceptInfo(downloadInfo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Lets one process call a no-argument, no-result onEvent on an object that lives in another
 * process, using Binder transaction code 1. Stub.asInterface hands back the local Stub when the
 * binder was attached in this process, and otherwise a Proxy that writes only the interface token
 * and waits for the reply. IRangeChecker passes such a callback through a Parcel as a strong
 * binder and rebuilds it with this asInterface.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface IEventCallback extends IInterface {
    void onEvent() throws RemoteException;

    public static abstract class Stub extends Binder implements IEventCallback {
        public static IEventCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(
                    StringDecoder.jpegQuality(""));
            // An in-process Stub is used directly; any other binder is wrapped in a Proxy, and a
            // null binder has already returned null.
            if (localInterface == null || !(localInterface instanceof IEventCallback)) {
                return new Proxy(binder);
            }
            return (IEventCallback) localInterface;
        }

        public static IEventCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.jpegQuality("");
            // Only code 1 runs onEvent; any other code is tested against the interface query code
            // before it falls back to Binder.
            if (code != 1) {
                // INTERFACE_TRANSACTION: answer with the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            // Rejects a call whose interface token does not match this descriptor before onEvent
            // runs.
            data.enforceInterface(descriptor);
            onEvent();
            reply.writeNoException();
            return true;
        }

        public Stub() {
            // Attaching the descriptor is what lets queryLocalInterface in asInterface return this
            // Stub without building a Proxy.
            attachInterface(this,
                    StringDecoder.jpegQuality(""));
        }

        public static class Proxy implements IEventCallback {
            public static IEventCallback sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onEvent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    // Falls back to the shared default implementation only when transact reports
                    // false and a default is set; otherwise the reply is checked for a remote
                    // exception.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEvent();
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even on
                    // the fallback return or a thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

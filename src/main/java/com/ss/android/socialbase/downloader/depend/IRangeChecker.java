/*
 * Asks an object in another process to check a pair of long values, start and end, optionally
 * handing it an IEventCallback it can call back on, and returns the boolean answer.
 * Stub.asInterface gives the in-process Stub or a Proxy. The Proxy writes the token, the two longs
 * and the callback as a strong binder under code 1, and the Stub reads them back in that order
 * before it calls check.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface IRangeChecker extends IInterface {
    boolean check(long start, long end, IEventCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IRangeChecker {
        public static IRangeChecker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(
                    StringDecoder.jpegQuality(""));
            // Uses the local Stub when one is attached under this descriptor; otherwise it wraps
            // the binder in a Proxy.
            if (localInterface == null || !(localInterface instanceof IRangeChecker)) {
                return new Proxy(binder);
            }
            return (IRangeChecker) localInterface;
        }

        public static IRangeChecker getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.jpegQuality("");
            if (code != 1) {
                // INTERFACE_TRANSACTION: answer with the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            // Arguments are read in the order the Proxy wrote them: start, then end, then the
            // callback binder, which IEventCallback.Stub.asInterface turns into a local object, a
            // Proxy, or null when no binder was sent.
            boolean check = check(data.readLong(), data.readLong(),
                    IEventCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            // The result goes back as 1 or 0 after the exception header.
            reply.writeInt(check ? 1 : 0);
            return true;
        }

        public Stub() {
            attachInterface(this,
                    StringDecoder.jpegQuality(""));
        }

        public static class Proxy implements IRangeChecker {
            /**
             * Static, so a single fallback serves every Proxy; it is consulted only when transact
             * returns false.
             */
            public static IRangeChecker sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean check(long start, long end, IEventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    // start must be written before end, because the Stub reads the two longs by
                    // position.
                    data.writeLong(start);
                    data.writeLong(end);
                    IBinder callbackBinder = null;
                    // A null callback is sent as a null binder; otherwise its binder is passed so
                    // that the receiving side can reach it across processes.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // The reply is read unless transact returned false while a default
                    // implementation is set, in which case check is delegated with the same
                    // arguments.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().check(start, end, callback);
                } finally {
                    // Both parcels go back to the pool on every path, including the delegated
                    // return.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

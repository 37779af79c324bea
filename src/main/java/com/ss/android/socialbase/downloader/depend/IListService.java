/*
 * Remote interface with two calls: setNames pushes a list of strings under code 1, and isReady
 * fetches a boolean under code 2. Callers obtain it through Stub.asInterface, which returns the
 * local Stub for an in-process binder and a Proxy otherwise. The Proxy writes the interface token
 * and the arguments, transacts and reads the reply, and falls back to the static sDefaultImpl when
 * transact reports false and a default is set. The Stub's onTransact checks the token and
 * dispatches on the same codes, so a new call needs a new code handled on both sides with the same
 * argument order.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.adapter.list.bind.StringDecoder;

public interface IListService extends IInterface {
    boolean isReady() throws RemoteException;

    void setNames(List<String> list) throws RemoteException;

    public static abstract class Stub extends Binder implements IListService {
        public static IListService asInterface(IBinder binder) {
            // A null binder yields null instead of a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(
                    StringDecoder.jpegQuality(""));
            // Returns the Stub itself when it was attached in this process under the same
            // descriptor; any other binder is wrapped so that calls go through transact.
            if (localInterface == null || !(localInterface instanceof IListService)) {
                return new Proxy(binder);
            }
            return (IListService) localInterface;
        }

        public static IListService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.jpegQuality("");
            // Codes are tested from 1 upward: 1 is setNames, 2 is isReady, the interface query
            // code returns the descriptor, and anything else is passed to Binder.
            if (code != 1) {
                if (code != 2) {
                    // INTERFACE_TRANSACTION: answer with the descriptor
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(descriptor);
                    return true;
                }
                data.enforceInterface(descriptor);
                boolean isReady = isReady();
                reply.writeNoException();
                // isReady goes back as an int after the exception header, 1 for true and 0 for
                // false, which matches the Proxy's readInt.
                reply.writeInt(isReady ? 1 : 0);
                return true;
            }
            data.enforceInterface(descriptor);
            // Rebuilds the list written by the Proxy's writeStringList; a null list sent by the
            // caller arrives here as null.
            setNames(data.createStringArrayList());
            reply.writeNoException();
            return true;
        }

        public Stub() {
            attachInterface(this,
                    StringDecoder.jpegQuality(""));
        }

        public static class Proxy implements IListService {
            /**
             * Static and shared by all Proxy instances; when it is set, it receives calls whose
             * transact returns false.
             */
            public static IListService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setNames(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    // The list is written as a length followed by each string, so the Stub reads
                    // it back with a single createStringArrayList.
                    data.writeStringList(list);
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setNames(list);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    // When transact succeeds or no default is set, the reply is read; a false
                    // transact with a default set delegates isReady to that default instead.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().isReady();
                } finally {
                    // Recycled in finally, after the boolean has already been taken from the
                    // reply.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

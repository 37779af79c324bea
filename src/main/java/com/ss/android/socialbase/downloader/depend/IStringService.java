/*
 * Remote interface over Binder with three calls: setText sends a string (code 1), getText fetches
 * one (code 2), and getIds fetches an int array (code 3). Stub.asInterface returns the in-process
 * Stub when the binder was attached locally and a Proxy otherwise. Each Proxy method writes the
 * interface token, transacts, checks the reply for a remote exception and reads the result. It
 * hands the call to the static sDefaultImpl instead when transact reports false and a default is
 * set. The Stub's onTransact verifies the token and answers each code with the matching method.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface IStringService extends IInterface {
    int[] getIds() throws RemoteException;

    String getText() throws RemoteException;

    void setText(String text) throws RemoteException;

    public static abstract class Stub extends Binder implements IStringService {
        public static IStringService asInterface(IBinder binder) {
            // A null binder gives null.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(
                    StringDecoder.jpegQuality(""));
            // A same-process Stub is returned as is; any other binder is wrapped in a Proxy that
            // marshals each call.
            if (localInterface == null || !(localInterface instanceof IStringService)) {
                return new Proxy(binder);
            }
            return (IStringService) localInterface;
        }

        public static IStringService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.jpegQuality("");
            // Codes are tested from 1 to 3 in turn; for example, code 3 fails the first two tests
            // and runs getIds, while the interface query code falls through to answering with the
            // descriptor.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // INTERFACE_TRANSACTION: answer with the descriptor
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(descriptor);
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    int[] ids = getIds();
                    reply.writeNoException();
                    // The array goes after the no-exception header, so the Proxy can call
                    // readException before createIntArray; a null array from getIds comes back as
                    // null.
                    reply.writeIntArray(ids);
                    return true;
                }
                data.enforceInterface(descriptor);
                String text = getText();
                reply.writeNoException();
                // The reply holds the exception header and then the string, which may be null.
                reply.writeString(text);
                return true;
            }
            data.enforceInterface(descriptor);
            // setText returns nothing, so the reply carries only the exception header.
            setText(data.readString());
            reply.writeNoException();
            return true;
        }

        public Stub() {
            attachInterface(this,
                    StringDecoder.jpegQuality(""));
        }

        public static class Proxy implements IStringService {
            /**
             * Shared by all Proxy instances of this interface, and used only when transact returns
             * false.
             */
            public static IStringService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setText(String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    data.writeString(text);
                    // Delegates to the default implementation only when transact reports false and
                    // one is set; otherwise it checks the reply for a remote exception.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setText(text);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getText() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    // The reply is parsed when transact succeeds or no default is set; otherwise
                    // getText is answered by the default implementation.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getText();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getIds() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder.jpegQuality(""));
                    // Same rule as the other calls: read the reply unless transact failed and a
                    // default is set.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createIntArray();
                    }
                    return Stub.getDefaultImpl().getIds();
                } finally {
                    // createIntArray copies the values into a new array, so recycling reply after
                    // the result has been computed leaves the returned array intact.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Defines a Binder interface that carries two maps in one call across processes, in the usual AIDL
 * stub and proxy pattern. asInterface gives callers either the local Stub implementation or a
 * Proxy. The Proxy writes the maps into a Parcel and transacts code 1; the Stub's onTransact reads
 * them back in the same order and calls sendMaps. Both ends use the same descriptor string, and
 * enforceInterface rejects a Parcel that carries a different token.
 */
package com.ss.android.socialbase.downloader.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

import app.adapter.list.bind.StringDecoder;

public interface IMapSender extends IInterface {

    public static abstract class Stub extends Binder implements IMapSender {
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, StringDecoder.jpegQuality(""));
        }

        /**
         * Returns null for a null binder. A binder in the same process yields the Stub object
         * itself, so calls skip marshalling; any other binder is wrapped in a new Proxy.
         */
        public static IMapSender asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.jpegQuality(""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMapSender)) {
                return new Proxy(iBinder);
            }
            return (IMapSender) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.jpegQuality("");
            // Code 1 is the only method call. The maps are read with this class's loader so that
            // values of its types can be rebuilt, and the two reads follow the order of the
            // Proxy's writes.
            if (code == 1) {
                data.enforceInterface(descriptor);
                ClassLoader classLoader = getClass().getClassLoader();
                sendMaps(data.readHashMap(classLoader), data.readHashMap(classLoader));
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        public static class Proxy implements IMapSender {
            public static IMapSender sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void sendMaps(Map map, Map map2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.jpegQuality(""));
                    data.writeMap(map);
                    data.writeMap(map2);
                    // Flags 0 makes the call synchronous. If the remote side reports the code as
                    // unhandled and a default implementation is registered, the call is forwarded
                    // there; otherwise readException rethrows any exception the remote side wrote.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendMaps(map, map2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IMapSender getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    void sendMaps(Map map, Map map2) throws RemoteException;
}

/*
 * Defines a Binder interface with one call that hands an IListService callback across processes
 * and returns whether it was accepted. Stub unpacks transaction code 1 and calls registerCallback.
 * Proxy sends the callback's binder through a remote IBinder and reads the result back as an int.
 * asInterface returns the local object when caller and service share a process, and a Proxy
 * otherwise.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface RemoteCallbackRegistry extends  IInterface{
	boolean registerCallback(IListService listService) throws RemoteException;

	public abstract static class Stub extends Binder implements RemoteCallbackRegistry {
		private static final String DESCRIPTOR = StringDecoder.jpegQuality("");

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static RemoteCallbackRegistry asInterface(IBinder binder) {
			if(binder == null) {
				return null;
			} else {
				IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
				return (RemoteCallbackRegistry)(localInterface != null && localInterface instanceof RemoteCallbackRegistry?(RemoteCallbackRegistry)localInterface:new Proxy(binder));
			}
		}

		public static RemoteCallbackRegistry getDefaultImpl() {
			return RemoteCallbackRegistry.Stub.Proxy.sDefaultImpl;
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
			String DESCRIPTOR = StringDecoder.jpegQuality("");
			boolean runFlag;
			switch(code) {
				case 1:
					parcel.enforceInterface(DESCRIPTOR);
					// The callback arrives as a raw binder and is turned back into an
					// IListService, which may be a proxy to the caller's process.
					IListService listService = com.ss.android.socialbase.downloader.depend.IListService.Stub.asInterface(parcel.readStrongBinder());
					runFlag = this.registerCallback(listService);
					reply.writeNoException();
					reply.writeInt(runFlag?1:0);
					return true;
				case 1598968902:
					reply.writeString(DESCRIPTOR);
					return true;
				default:
					return super.onTransact(code, parcel, reply, flags);
			}
		}

		public static class Proxy implements RemoteCallbackRegistry {
			public static RemoteCallbackRegistry sDefaultImpl;
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public boolean registerCallback(IListService listService) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Only the callback's binder crosses the process boundary; a null listener is
					// sent as a null binder.
					data.writeStrongBinder(listService != null ? listService.asBinder() : null);
					// When transact reports that the code was not handled and sDefaultImpl is set,
					// the call falls back to that implementation. Any exception written by the
					// remote is rethrown by readException.
					if(!this.remote.transact(1, data, reply, 0) && RemoteCallbackRegistry.Stub.getDefaultImpl() != null) {
						return RemoteCallbackRegistry.Stub.getDefaultImpl().registerCallback(listService);
					}

					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}

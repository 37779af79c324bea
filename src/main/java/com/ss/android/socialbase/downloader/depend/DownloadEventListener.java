/*
 * Defines a Binder interface through which download state is reported to a listener, which can
 * also be asked to toggle notifications or give its service name. Stub receives incoming
 * transactions, unpacks the arguments in a fixed order and calls the abstract methods. Proxy packs
 * the same arguments into a Parcel and sends them through a remote IBinder. Both sides must agree
 * on transaction codes 1 to 3 and on the argument order, or the receiver misreads the data.
 * Proxy.sDefaultImpl is a shared fallback used when a remote transact reports that it did not
 * handle a call.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.adapter.list.bind.StringDecoder;

public interface DownloadEventListener extends IInterface {
	void notifyDownloadInfo(int status, DownloadInfo downloadInfo, String progressSize, String currentPath) throws RemoteException;

	boolean setNotificationEnabled(boolean enable) throws RemoteException;

	String getServiceName() throws RemoteException;

	public abstract static class Stub extends Binder implements DownloadEventListener {
		private static final String DESCRIPTOR = StringDecoder.jpegQuality("");

		/**
		 * Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
		 * returns it directly instead of a Proxy.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static DownloadEventListener asInterface(IBinder iBinder) {
			if(iBinder == null) {
				return null;
			} else {
				IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
				// A non-null local match means the caller shares this process and gets the object
				// itself; otherwise every call goes through a new Proxy that marshals it. A null
				// binder yields null.
				return (DownloadEventListener)(iInterface != null && iInterface instanceof DownloadEventListener?(DownloadEventListener)iInterface:new Proxy(iBinder));
			}
		}

		public static DownloadEventListener getDefaultImpl() {
			return DownloadEventListener.Stub.Proxy.sDefaultImpl;
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
			boolean runFlag;
			int notiEnable;
			String DESCRIPTOR = StringDecoder.jpegQuality("");
			switch (code) {
				case 1:
					parcel.enforceInterface(DESCRIPTOR);
					notiEnable = parcel.readInt();
					DownloadInfo downloadInfo;
					// A flag int of 0 marks a null DownloadInfo, and any other value means the
					// object follows; this matches the 1 or 0 that Proxy writes.
					if (parcel.readInt() != 0) {
						downloadInfo = DownloadInfo.CREATOR.createFromParcel(parcel);
					} else {
						downloadInfo = null;
					}
					// The two strings are read in the same order Proxy writes progressSize and
					// currentPath.
					String tag = parcel.readString();
					String label = parcel.readString();
					notifyDownloadInfo(notiEnable, downloadInfo, tag, label);
					reply.writeNoException();
					return true;
				case 2:
					parcel.enforceInterface(DESCRIPTOR);
					notiEnable = parcel.readInt();
					// Any non-zero int becomes true, which mirrors the 1 or 0 that Proxy writes.
					runFlag = notiEnable != 0;
					boolean opreatorStat = this.setNotificationEnabled(runFlag);
					reply.writeNoException();
					reply.writeInt(opreatorStat ? 1 : 0);
					return true;
				case 3:
					parcel.enforceInterface(DESCRIPTOR);
					String packageName = this.getServiceName();
					reply.writeNoException();
					reply.writeString(packageName);
					return true;
				// Code 1598968902 is the Binder interface-query transaction; it reads no arguments
				// and answers with the descriptor.
				case 1598968902:
					reply.writeString(DESCRIPTOR);
					return true;
				default:
					return super.onTransact(code, parcel, reply, flags);
			}
		}

		public static class Proxy implements DownloadEventListener {
			/**
			 * Shared by all Proxy instances; when set, it handles calls whose remote transact
			 * returns false.
			 */
			public static DownloadEventListener sDefaultImpl;
			public IBinder remote;

			public Proxy(IBinder IBinder) {
				this.remote = IBinder;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public void notifyDownloadInfo(int status, DownloadInfo downloadInfo, String progressSize, String currentPath) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					// The token must be written first because Stub checks it with enforceInterface
					// before reading any argument.
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(status);
					if (downloadInfo != null) {
						data.writeInt(1);
						downloadInfo.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					data.writeString(progressSize);
					data.writeString(currentPath);
					// If the remote side did not handle code 1 and a default implementation
					// exists, the call is replayed on it. Otherwise any exception the remote wrote
					// into reply is rethrown.
					if (!this.remote.transact(1, data, reply, 0) && DownloadEventListener.Stub.getDefaultImpl() != null) {
						DownloadEventListener.Stub.getDefaultImpl().notifyDownloadInfo(status, downloadInfo, progressSize, currentPath);
					} else {
						reply.readException();
					}
				} finally {
					// Both parcels come from a shared pool and are returned here whether the call
					// succeeded or threw.
					reply.recycle();
					data.recycle();
				}

			}

			public boolean setNotificationEnabled(boolean enable) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				boolean result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(enable ? 1 : 0);
					if (!this.remote.transact(2, data, reply, 0) && DownloadEventListener.Stub.getDefaultImpl() != null) {
						boolean defaultResult = DownloadEventListener.Stub.getDefaultImpl().setNotificationEnabled(enable);
						return defaultResult;
					}

					reply.readException();
					result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			public String getServiceName() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				String packageName;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!this.remote.transact(3, data, reply, 0) && DownloadEventListener.Stub.getDefaultImpl() != null) {
						packageName = DownloadEventListener.Stub.getDefaultImpl().getServiceName();
						return packageName;
					}

					reply.readException();
					packageName = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return packageName;
			}
		}
	}
}

/*
 * Defines a Binder contract with three yes/no checks on a DownloadInfo, for start, resume and
 * cancel, plus the Stub and Proxy that carry those checks between processes. A caller wraps an
 * IBinder with Stub.asInterface and gets either the local object or a Proxy. Each Proxy call
 * writes the descriptor token, a presence flag and the parcelled DownloadInfo, then sends
 * transaction code 1, 2 or 3. Stub.onTransact reads that layout in the same order, runs the
 * matching check and replies with the int 1 or 0. Both sides must agree on the descriptor and on
 * which code maps to which method.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.adapter.list.bind.StringDecoder;

public interface IDownloadControl extends IInterface {
  boolean checkStart(DownloadInfo downloadInfo) throws RemoteException;
  
  boolean checkResume(DownloadInfo downloadInfo) throws RemoteException;
  
  boolean checkCancel(DownloadInfo downloadInfo) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IDownloadControl {
    public Stub() {
      // Registers this object under the descriptor, so that queryLocalInterface in the same
      // process returns it directly instead of a Proxy.
      attachInterface(this, StringDecoder.jpegQuality(""));
    }
    
    public static IDownloadControl asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      // A non-null result means the binder belongs to this process, so calls go straight to the
      // object without parcelling; otherwise every call is marshalled through a new Proxy.
      IInterface iInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
      if (iInterface != null && iInterface instanceof IDownloadControl)
        return (IDownloadControl)iInterface; 
      return new Proxy(binder);
    }
    
    public static IDownloadControl getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    /**
     * Codes 1, 2 and 3 map to checkStart, checkResume and checkCancel. Each branch checks the
     * token and reads a flag int, then reads a DownloadInfo only when the flag is non-zero, so a
     * caller that sent null makes the check receive null.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String str = StringDecoder.jpegQuality("");
      DownloadInfo downloadInfo = null;
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            // 1598968902 is the interface descriptor transaction
            if (code != 1598968902) {
              return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(str);
            return true;
          } 
          data.enforceInterface(str);
          if (data.readInt() != 0)
            downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
          boolean bool = checkCancel(downloadInfo);
          // The no-exception marker is written first so that the Proxy's readException passes
          // before it reads the boolean, which goes out as 1 for true and 0 for false.
          reply.writeNoException();
          reply.writeInt(bool ? 1 : 0);
          return true;
        } 
        data.enforceInterface(str);
        if (data.readInt() != 0)
          downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
        boolean bool = checkResume(downloadInfo);
        reply.writeNoException();
        reply.writeInt(bool ? 1 : 0);
        return true;
      } 
      data.enforceInterface(str);
      if (data.readInt() != 0)
        downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
      boolean bool1 = checkStart(downloadInfo);
      reply.writeNoException();
      reply.writeInt(bool1 ? 1 : 0);
      return true;
    }
    
    public static class Proxy implements IDownloadControl {
      /**
       * Static fallback shared by every Proxy. It is used only when transact returns false, and it
       * stays null unless something assigns it.
       */
      public static IDownloadControl sDefaultImpl;
      
      public IBinder remote;
      
      public Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public boolean checkStart(DownloadInfo downloadInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringDecoder.jpegQuality(""));
          if (downloadInfo != null) {
            data.writeInt(1);
            downloadInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          // fall back to the default implementation when the remote side does not handle the call
          if (!this.remote.transact(1, data, reply, 0) && IDownloadControl.Stub.getDefaultImpl() != null)
            return IDownloadControl.Stub.getDefaultImpl().checkStart(downloadInfo); 
          // readException rethrows any exception the remote check raised. After it, the reply
          // holds the int the Stub wrote, and any non-zero value reads as true.
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          // Both parcels go back to the pool in finally, even when transact or readException
          // throws.
          reply.recycle();
          data.recycle();
        } 
      }
      
      public boolean checkResume(DownloadInfo downloadInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringDecoder.jpegQuality(""));
          if (downloadInfo != null) {
            data.writeInt(1);
            downloadInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.remote.transact(2, data, reply, 0) && IDownloadControl.Stub.getDefaultImpl() != null)
            return IDownloadControl.Stub.getDefaultImpl().checkResume(downloadInfo); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      public boolean checkCancel(DownloadInfo downloadInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringDecoder.jpegQuality(""));
          if (downloadInfo != null) {
            data.writeInt(1);
            downloadInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          if (!this.remote.transact(3, data, reply, 0) && IDownloadControl.Stub.getDefaultImpl() != null)
            return IDownloadControl.Stub.getDefaultImpl().checkCancel(downloadInfo); 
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

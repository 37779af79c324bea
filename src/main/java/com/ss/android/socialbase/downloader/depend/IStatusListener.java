/*
 * Delivers download status updates across processes. onStatus takes a DownloadInfo, a
 * BaseException and an int status. Proxy.onStatus writes the descriptor token, then, for each
 * object, either a 1 followed by its parcel or a single 0 for null, then the status int, and sends
 * code 1. Stub.onTransact reads those fields back in exactly that order, passes them to the
 * implementation and replies with only the exception status. Any change to the field order has to
 * be made on both sides.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.adapter.list.bind.StringDecoder;

public interface IStatusListener extends IInterface {
  void onStatus(DownloadInfo downloadInfo, BaseException exception, int status) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IStatusListener {
    public Stub() {
      attachInterface(this, StringDecoder.jpegQuality(""));
    }
    
    public static IStatusListener asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
      if (iInterface != null && iInterface instanceof IStatusListener)
        return (IStatusListener)iInterface; 
      return new Proxy(binder);
    }
    
    public static IStatusListener getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String str = StringDecoder.jpegQuality("");
      if (code != 1) {
        // 1598968902 is the interface descriptor transaction
        if (code != 1598968902)
          return super.onTransact(code, data, reply, flags); 
        reply.writeString(str);
        return true;
      } 
      data.enforceInterface(str);
      DownloadInfo downloadInfo = null;
      // Each nullable object is preceded by a flag int, and zero means null. For example, an
      // update sent with no error arrives with baseException set to null.
      if (data.readInt() != 0)
        downloadInfo = DownloadInfo.CREATOR.createFromParcel(data); 
      BaseException baseException = null;
      if (data.readInt() != 0)
        baseException = BaseException.CREATOR.createFromParcel(data); 
      // The status int is read last because the Proxy writes it after both objects; reading it
      // earlier would consume a flag instead.
      onStatus(downloadInfo, baseException, data.readInt());
      reply.writeNoException();
      return true;
    }
    
    public static class Proxy implements IStatusListener {
      public static IStatusListener sDefaultImpl;
      
      public IBinder remote;
      
      public Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public void onStatus(DownloadInfo downloadInfo, BaseException exception, int status) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken(StringDecoder.jpegQuality(""));
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (exception != null) {
            parcel1.writeInt(1);
            exception.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          parcel1.writeInt(status);
          // If the remote side does not handle the code and a default implementation is set, that
          // implementation receives the same arguments and the reply is not read.
          if (!this.remote.transact(1, parcel1, parcel2, 0) && IStatusListener.Stub.getDefaultImpl() != null) {
            IStatusListener.Stub.getDefaultImpl().onStatus(downloadInfo, exception, status);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}

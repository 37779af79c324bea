/*
 * Asks a remote object for an int status by a long id over Binder. The Proxy writes the descriptor
 * token and the id, sends code 1 and reads the int back. The Stub reads the long, calls
 * queryStatus, and writes the no-exception marker followed by the result.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface IStatusQuery extends IInterface {
  int queryStatus(long id) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IStatusQuery {
    public Stub() {
      attachInterface(this, StringDecoder.jpegQuality(""));
    }
    
    public static IStatusQuery asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
      if (iInterface != null && iInterface instanceof IStatusQuery)
        return (IStatusQuery)iInterface; 
      return new Proxy(binder);
    }
    
    public static IStatusQuery getDefaultImpl() {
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
      // The id is read with readLong to match the Proxy's writeLong; any other read width would
      // misalign the parcel.
      int status = queryStatus(data.readLong());
      reply.writeNoException();
      reply.writeInt(status);
      return true;
    }
    
    public static class Proxy implements IStatusQuery {
      public static IStatusQuery sDefaultImpl;
      
      public IBinder remote;
      
      public Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public int queryStatus(long id) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken(StringDecoder.jpegQuality(""));
          parcel1.writeLong(id);
          // When the remote side does not handle code 1 and a default implementation is set, the
          // status comes from that implementation instead of from the reply.
          if (!this.remote.transact(1, parcel1, parcel2, 0) && IStatusQuery.Stub.getDefaultImpl() != null)
            return IStatusQuery.Stub.getDefaultImpl().queryStatus(id); 
          // readException rethrows a remote failure before the int is read, so no status is
          // returned when the call fails.
          parcel2.readException();
          return parcel2.readInt();
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}

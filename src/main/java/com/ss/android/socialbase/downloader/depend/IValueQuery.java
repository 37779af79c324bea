/*
 * Sends two ints to a remote object over Binder and gets a long back from queryValue. The Proxy
 * writes the descriptor token, then first and second, sends code 1 and reads a long from the
 * reply. The Stub reads the ints in the same order, calls the implementation, and writes the
 * no-exception marker followed by the long.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface IValueQuery extends IInterface {
  long queryValue(int first, int second) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IValueQuery {
    public Stub() {
      attachInterface(this, StringDecoder.jpegQuality(""));
    }
    
    public static IValueQuery asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
      if (iInterface != null && iInterface instanceof IValueQuery)
        return (IValueQuery)iInterface; 
      return new Proxy(binder);
    }
    
    public static IValueQuery getDefaultImpl() {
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
      // Arguments are evaluated left to right, so the first readInt becomes first and the second
      // becomes second, in the order the Proxy wrote them.
      long l = queryValue(data.readInt(), data.readInt());
      reply.writeNoException();
      // The result goes out as a long, so the Proxy has to read it with readLong after
      // readException.
      reply.writeLong(l);
      return true;
    }
    
    public static class Proxy implements IValueQuery {
      public static IValueQuery sDefaultImpl;
      
      public IBinder remote;
      
      public Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public long queryValue(int first, int second) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken(StringDecoder.jpegQuality(""));
          parcel1.writeInt(first);
          parcel1.writeInt(second);
          // When the remote side does not handle the code and a default implementation is set,
          // that implementation answers locally with the same two ints.
          if (!this.remote.transact(1, parcel1, parcel2, 0) && IValueQuery.Stub.getDefaultImpl() != null)
            return IValueQuery.Stub.getDefaultImpl().queryValue(first, second); 
          parcel2.readException();
          return parcel2.readLong();
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}

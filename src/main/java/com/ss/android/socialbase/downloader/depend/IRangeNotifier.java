/*
 * Passes a pair of ints, start and end, to a remote listener over Binder. The Proxy writes the
 * descriptor token and then the two ints in order, and sends transaction code 1. The Stub checks
 * the token, reads the ints back in the same order and calls notifyRange. The reply carries only
 * the exception status, with no return value.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface IRangeNotifier extends IInterface {
  void notifyRange(int start, int end) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IRangeNotifier {
    public Stub() {
      attachInterface(this, StringDecoder.jpegQuality(""));
    }
    
    public static IRangeNotifier asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
      if (iInterface != null && iInterface instanceof IRangeNotifier)
        return (IRangeNotifier)iInterface; 
      return new Proxy(binder);
    }
    
    public static IRangeNotifier getDefaultImpl() {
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
      // Java evaluates arguments left to right, so the first readInt becomes start and the second
      // becomes end, matching the Proxy's write order. Swapping the writes on either side would
      // swap the values.
      notifyRange(data.readInt(), data.readInt());
      reply.writeNoException();
      return true;
    }
    
    public static class Proxy implements IRangeNotifier {
      public static IRangeNotifier sDefaultImpl;
      
      public IBinder remote;
      
      public Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      public IBinder asBinder() {
        return this.remote;
      }
      
      public void notifyRange(int start, int end) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken(StringDecoder.jpegQuality(""));
          parcel1.writeInt(start);
          parcel1.writeInt(end);
          // When the remote side does not handle code 1 and a default implementation is set, the
          // call runs on that implementation locally and the reply is never read.
          if (!this.remote.transact(1, parcel1, parcel2, 0) && IRangeNotifier.Stub.getDefaultImpl() != null) {
            IRangeNotifier.Stub.getDefaultImpl().notifyRange(start, end);
            return;
          } 
          // readException rethrows an exception thrown by the remote notifyRange; no other data
          // follows in the reply.
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}

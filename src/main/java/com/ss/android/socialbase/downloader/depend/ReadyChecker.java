/*
 * Defines a Binder interface with one yes/no query, isReady, plus its Stub and Proxy2 plumbing.
 * Stub.asInterface returns the same-process object when the binder has one, and otherwise wraps
 * the binder in Proxy2. Proxy2.isReady writes the interface token and sends transaction code 1.
 * The remote onTransact checks the token, calls the real isReady and writes the answer back. Both
 * sides must agree on the descriptor and the code.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface ReadyChecker extends IInterface {
   boolean isReady() throws RemoteException;

   public abstract static class Stub extends Binder implements ReadyChecker {
      public Stub() {
         // Registering under the descriptor lets queryLocalInterface in asInterface find this
         // object without a proxy.
         this.attachInterface(this, StringDecoder.jpegQuality(""));
      }

      public static ReadyChecker asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
            return localInterface != null && localInterface instanceof ReadyChecker?(ReadyChecker)localInterface:new Proxy2(binder);
         }
      }

      public static ReadyChecker getDefaultImpl() {
         return ReadyChecker.Stub.Proxy2.defaultImpl;
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = StringDecoder.jpegQuality("");
         if(code != 1) {
            if(code != 1598968902) {
               return super.onTransact(code, data, reply, flags);
            }
            // Interface transaction: answer with the descriptor
            reply.writeString(descriptor);
            return true;
         } else {
            data.enforceInterface(descriptor);
            // True travels as 1 and false as 0; Proxy2 reads it back with readInt() != 0.
            int ready = this.isReady() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(ready);
            return true;
         }
      }

      public static class Proxy2 implements ReadyChecker {
         public static ReadyChecker defaultImpl;
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public boolean isReady() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringDecoder.jpegQuality(""));
               // Fall back to the default implementation when the remote side does not handle the call
               if(!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().isReady();
               }
               // Throws if the stub side reported an exception instead of calling
               // writeNoException; it has to come before readInt.
               reply.readException();
               return reply.readInt() != 0;
            } finally {
               // Runs on every path, including the fallback return and thrown exceptions.
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}

/*
 * Defines a Binder interface whose single call, queryUri, takes two strings and returns a Uri or
 * null, built on the same Stub and Proxy2 pattern. Stub.asInterface hands back the in-process
 * object or a Proxy2 around a remote binder. Proxy2 writes the token and both strings and sends
 * code 1. The remote onTransact reads them in the same order before calling the real queryUri and
 * parcelling its result.
 */
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.adapter.list.bind.StringDecoder;

public interface UriProvider extends IInterface {
   Uri queryUri(String firstArg, String secondArg) throws RemoteException;

   public abstract static class Stub extends Binder implements UriProvider {
      public Stub() {
         this.attachInterface(this, StringDecoder.jpegQuality(""));
      }

      public static UriProvider asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.jpegQuality(""));
            return localInterface != null && localInterface instanceof UriProvider?(UriProvider)localInterface:new Proxy2(binder);
         }
      }

      public static UriProvider getDefaultImpl() {
         return UriProvider.Stub.Proxy2.defaultImpl;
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
            // Arguments are read in the order Proxy2 wrote them, firstArg then secondArg; swapping
            // the writes on either side would swap the arguments.
            Uri uri = this.queryUri(data.readString(), data.readString());
            reply.writeNoException();
            // A leading int flags whether a Uri follows: 1 then the parcelled Uri, or 0 alone for
            // null, so the proxy knows whether to unparcel.
            if(uri != null) {
               reply.writeInt(1);
               uri.writeToParcel(reply, 1);
               return true;
            } else {
               reply.writeInt(0);
               return true;
            }
         }
      }

      public static class Proxy2 implements UriProvider {
         public static UriProvider defaultImpl;
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public Uri queryUri(String firstArg, String secondArg) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringDecoder.jpegQuality(""));
               data.writeString(firstArg);
               data.writeString(secondArg);
               // Fall back to the default implementation when the remote side does not handle the call
               if(!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().queryUri(firstArg, secondArg);
               }
               reply.readException();
               // Mirrors the stub's flag: nonzero means a Uri was written and is rebuilt through
               // Uri.CREATOR, while zero yields null.
               return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
            } finally {
               // Done in finally so the pooled parcels are released whether the call returns,
               // falls back or throws.
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}

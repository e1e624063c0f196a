/*
 * Defines a one-method Binder interface for passing a Bundle between processes, built as the usual
 * stub and proxy pair. A caller turns an IBinder into a McsSdkService through asInterface. It gets
 * the local object when the binder lives in the same process, and a proxy otherwise. The proxy
 * writes the interface token, a presence flag and the Bundle into a Parcel and transacts code 1.
 * The stub's onTransact checks the token, reads the same layout back and calls its own sendBundle.
 */
package aidl.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
  void sendBundle(Bundle bundle) throws RemoteException;

  abstract class McsSdkServiceStub extends Binder implements McsSdkService {
    public static McsSdkService getDefaultImpl() {
      return McsSdkServiceStub.McsSdkServiceProxy.sDefaultImpl;
    }

    public static final String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";

    public static final int TRANSACTION_sendBundle = 1;

    public McsSdkServiceStub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    public static McsSdkService asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A binder in the same process returns itself here, so calls skip parceling; any other
      // binder is wrapped in a proxy.
      if (((iin != null) && (iin instanceof McsSdkService))) {
        return (McsSdkService) iin;
      }
      return new McsSdkService.McsSdkServiceStub.McsSdkServiceProxy(obj);
    }

    public static boolean setDefaultImpl (McsSdkService impl) {
      // Only the first non-null implementation is kept; later calls return false and leave it
      // unchanged.
      if (McsSdkServiceProxy.sDefaultImpl == null && impl != null) {
        McsSdkServiceProxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_sendBundle: {
          data.enforceInterface(DESCRIPTOR);
          Bundle _arg0 = null;
          // This int mirrors the proxy's presence flag: 0 means the caller passed null, so
          // sendBundle receives null.
          if ((0 != data.readInt())) {
            _arg0 = Bundle.CREATOR.createFromParcel(data);
          }
          this.sendBundle(_arg0);
          reply.writeNoException();
          return true;
        }
      };

      return super.onTransact(code, data, reply, flags);
    }

    public static class McsSdkServiceProxy implements McsSdkService {
      public static McsSdkService sDefaultImpl;

      public IBinder mRemote;

      public McsSdkServiceProxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void sendBundle(Bundle bundle) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle != null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(McsSdkService.McsSdkServiceStub.TRANSACTION_sendBundle, _data, _reply, 0);
          // transact returns false when the remote side did not handle the code; only then is the
          // call handed to the default implementation, if one is set.
          if (!_status && McsSdkService.McsSdkServiceStub.getDefaultImpl() != null) {
            McsSdkService.McsSdkServiceStub.getDefaultImpl().sendBundle(bundle);
            return;
          }
          // Rethrows any exception the remote side wrote into the reply.
          _reply.readException();
        } finally {
          // Both parcels come from a pool and are returned on every path, the early return
          // included.
          _reply.recycle();
          _data.recycle();
        }
      }

    }

  }

  /**
   * No-op implementation whose asBinder returns null.
   */
  class McsSdkServiceDefault implements McsSdkService {

    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void sendBundle(Bundle bundle) {

    }
  }
}

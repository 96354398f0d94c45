// Stand-in for the remote service in the other process, which can't be had here: a Binder that
// reads what CompatAdapter.callRemote writes and keeps what it received.
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import api.ApiCallback;
import api.ApiProxy;
import api.ApiRequest;
import model.Payload;
import service.ServiceProxy;

public final class RemoteService extends Binder {
    public Payload payload;
    public ApiRequest request;
    public IBinder callback;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // One-way: the payload, no reply.
                data.enforceInterface(ServiceProxy.class.getName());
                payload = data.readInt() != 0 ? Payload.CREATOR.createFromParcel(data) : null;
                return true;
            case 2:
                // The callback binder, the request and a null binder; answers on the callback's transaction 1.
                data.enforceInterface(ApiProxy.class.getName());
                callback = data.readStrongBinder();
                request = data.readInt() != 0 ? ApiRequest.CREATOR.createFromParcel(data) : null;
                data.readStrongBinder();
                reply.writeNoException();
                Parcel call = Parcel.obtain();
                try {
                    call.writeInterfaceToken(ApiCallback.class.getName());
                    call.writeBundle(new Bundle(request.values));
                    callback.transact(1, call, null, FLAG_ONEWAY);
                } finally {
                    call.recycle();
                }
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

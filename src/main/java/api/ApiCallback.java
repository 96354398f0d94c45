package api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.ResultSource;

/** The binder the API service answers on: transaction code carries a Bundle, set as the result on source. */
public final class ApiCallback extends Binder implements IInterface {
    public final ResultSource source;
    public final int code;

    public ApiCallback(ResultSource source, int code) {
        this.source = source;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != this.code) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(ApiCallback.class.getName());
        source.setResult(data.readBundle());
        return true;
    }
}

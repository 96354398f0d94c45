/*
 * Base for binder proxies, holding the remote binder and the interface descriptor that each
 * subclass supplies. Because send recycles the data parcel even when transact throws, a caller
 * must not read, reuse or recycle that parcel afterwards.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase {
    public final IBinder remote;
    public final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** Transacts code with data and waits for the reply; recycles both. */
    public void send(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

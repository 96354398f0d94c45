/*
 * Wraps a service binder, and each getProxy call builds a new ServiceProxy over it.
 */
package service;

import android.os.IBinder;

public final class ServiceClient {
    public final IBinder binder;

    public ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    public ServiceProxy getProxy() {
        return new ServiceProxy(binder);
    }
}

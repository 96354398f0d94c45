/*
 * Binder proxy for the API service, using its class name as descriptor.
 */
package api;

import android.os.IBinder;

import binder.ProxyBase;

public final class ApiProxy extends ProxyBase {
    public ApiProxy(IBinder remote) {
        super(remote, ApiProxy.class.getName());
    }
}

/*
 * Binder proxy for the service, with its class name as descriptor.
 */
package service;

import android.os.IBinder;

import binder.ProxyBase;

public final class ServiceProxy extends ProxyBase {
    public ServiceProxy(IBinder remote) {
        super(remote, ServiceProxy.class.getName());
    }
}

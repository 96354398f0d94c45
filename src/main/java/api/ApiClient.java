package api;

import android.os.IBinder;

/**
 * Wraps a service binder, and each getProxy call builds a new ApiProxy over it.
 */
public final class ApiClient {
    public final IBinder binder;

    public ApiClient(IBinder binder) {
        this.binder = binder;
    }

    public ApiProxy getProxy() {
        return new ApiProxy(binder);
    }
}

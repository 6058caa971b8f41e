/*
 * Binder proxy that implements ServiceApi and passes its three constructor arguments unchanged to
 * RemoteProxy.
 */
package app.support;

import android.os.IBinder;

import app.ipc.RemoteProxy;

public final class ServiceClient extends RemoteProxy implements ServiceApi {
    public ServiceClient(IBinder base, String host, int retries) {
        super(base, host, retries);
    }
}

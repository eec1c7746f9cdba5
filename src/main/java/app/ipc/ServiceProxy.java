/*
 * Proxy that passes its remote IBinder, interface name and version to BaseProxy, typed as
 * ServiceContract.
 */
package app.ipc;

import android.os.IBinder;

import binder.BaseProxy;

public final class ServiceProxy extends BaseProxy
	implements ServiceContract {


	public ServiceProxy(IBinder remote,
				 String interfaceName,
				 int version) {
		super(remote, interfaceName, version);
	}
}

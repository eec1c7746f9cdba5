/*
 * Client proxy that hands a remote IBinder, interface name and version to BaseProxy and exposes
 * them as ServiceOperations.
 */
package app.ipc;

import android.os.IBinder;

import binder.BaseProxy;

public final class PlaceholderServiceProxy extends BaseProxy
	implements ServiceOperations {


	public PlaceholderServiceProxy(IBinder remote,
							String interfaceName,
							int version) {
		super(remote, interfaceName, version);
	}

	@Override
	public void performOperation() {
		// Unsupported: always fails with a NullPointerException.
		throw null;
	}
}

/*
 * Abstract BaseStub for ServiceContract, built with null and 0; NONE is 0.
 */
package app.ipc;

import binder.BaseStub;

public abstract class ServiceBase
	extends BaseStub
	implements ServiceContract {
	public static final int NONE = 0;
	protected ServiceBase() {
		super(null, 0);
	}
}

/*
 * Binder interface with a single operation that takes no arguments and returns nothing.
 */
package app.ipc;

import android.os.IInterface;

public interface ServiceOperations extends IInterface {
	void performOperation();
}

/*
 * Receives Binder transactions for the unused-app-restrictions service. For call codes, it checks
 * the interface token first. It answers interface queries with the descriptor. For code 1 it turns
 * the caller's binder into a callback, either the same-process object or a new proxy, and hands it
 * to the wrapped service. Other codes go to Binder's default handling.
 */
package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService;

import app.restrictions.UnusedAppRestrictionsInterface;
import app.restrictions.UnusedAppRestrictionsProxy;
import app.restrictions.UnusedAppRestrictionsService;

/**
 * Binder stub that forwards calls to {@link UnusedAppRestrictionsBackportService}.
 */
public final class UnusedAppRestrictionsStub extends Binder
        implements UnusedAppRestrictionsService {

    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService wrapped) {
        service = wrapped;
        // Registering this object under the descriptor lets queryLocalInterface in this process
        // return it directly.
        attachInterface(this, UnusedAppRestrictionsService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // enforceInterface throws SecurityException when the parcel's token does not match the
        // descriptor.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(UnusedAppRestrictionsService.DESCRIPTOR);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(UnusedAppRestrictionsService.DESCRIPTOR);
            return true;
        }

        // Code 1 is the only method this stub handles itself.
        if (code == 1) {
            IBinder callerBinder = data.readStrongBinder();
            UnusedAppRestrictionsInterface callback = null;
            if (callerBinder != null) {
                IInterface iface =
                        callerBinder.queryLocalInterface(
                                UnusedAppRestrictionsInterface.DESCRIPTOR);
                if (iface != null && iface instanceof UnusedAppRestrictionsInterface) {
                    // Caller is in the same process; no need to marshal a request.
                    callback = (UnusedAppRestrictionsInterface) iface;
                } else {
                    // Binder is from another process, wrap it in a proxy.
                    UnusedAppRestrictionsProxy proxy =
                            new UnusedAppRestrictionsProxy();
                    // The proxy sends its calls to the remote binder.
                    proxy.remote = callerBinder;
                    callback = proxy;
                }
            }

            if (callback != null) {
                // The callback is passed on, so the service can deliver its result through it.
                service.isPermissionRevocationEnabled(callback);
            }
            // The transaction counts as handled even when no binder was sent, and no reply is
            // written.
            return true;
        }

        return super.onTransact(code, data, reply, flags);
    }
}

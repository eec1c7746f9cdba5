/*
 * Binds to the remote measurement service through the shared binder client base, supplying its
 * descriptor, its start action, a minimum version and how to wrap the returned binder.
 */
package app.measurement.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends common.BinderClient {
    public MeasurementServiceClient(Context context, Looper looper, common.ClientConfig config, availability.AvailabilityChecker checker, int clientId, common.ConnectedCallback connectedCallback, common.ConnectionFailedCallback failedCallback, String clientName) {
        super(context, looper, config, checker, clientId, connectedCallback, failedCallback, clientName);
    }

    @Override
    public final int getMinimumVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null; a binder in this process returns its local RemoteAppService
        // directly, and any other binder is wrapped in a RemoteAppServiceProxy.
        if (iBinder == null) return null;
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof RemoteAppService) {
            return (RemoteAppService) queryLocalInterface;
        } else {
            return new RemoteAppServiceProxy(iBinder);
        }
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or the local lookup there
        // would never find the interface.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}

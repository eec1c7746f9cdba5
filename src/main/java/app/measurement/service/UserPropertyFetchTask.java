/*
 * Fetches user properties from the remote app service for another thread and hands them back
 * through a shared AtomicReference. The waiting thread blocks on that reference's monitor, and run
 * fills the reference under the same monitor before notifying. An empty list is stored when no
 * service is connected or the remote call fails.
 */
package app.measurement.service;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import checks.Guards;

public final class UserPropertyFetchTask implements Runnable {
    public final MeasurementService owner;
    /**
     * Shared with the waiting thread, this holds the result list and is the monitor for wait and
     * notify.
     */
    public final AtomicReference service;
    public final String jarOrDexContainerId;
    public final String result;
    public final String filter;
    public final EventCallback jarSignerOrDexContainerSigner;
    public final boolean includeInternal;

    public UserPropertyFetchTask(MeasurementService measurementService, AtomicReference atomicReference, String str, String str2, EventCallback eventCallback, boolean z) {
        this.owner = measurementService;
        this.service = atomicReference;
        this.jarOrDexContainerId = null;
        this.result = str;
        this.filter = str2;
        this.jarSignerOrDexContainerSigner = eventCallback;
        this.includeInternal = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // notify must be called while holding this monitor, so the whole body runs inside the
        // synchronized block.
        synchronized (this.service) {
            try {
                MeasurementService measurementService = this.owner;
                RemoteAppService remoteAppService = measurementService.remoteService;
                if (remoteAppService == null) {
                    measurementService.getLogger().errorLog.logWithArgs(ServiceLogger.wrapAppId(this.jarOrDexContainerId), this.result, this.filter, "(legacy) Failed to get user properties; not connected to service");
                    this.service.set(Collections.emptyList());
                } else {
                    if (TextUtils.isEmpty(this.jarOrDexContainerId)) {
                        // This branch passes the callback to the remote call, so it must be
                        // non-null here.
                        Guards.requireNonNull(this.jarSignerOrDexContainerSigner);
                        this.service.set(remoteAppService.getUserProperties(this.result, this.filter, this.includeInternal, this.jarSignerOrDexContainerSigner));
                    } else {
                        this.service.set(remoteAppService.getUserPropertiesForApp(this.jarOrDexContainerId, this.result, this.filter, this.includeInternal));
                    }
                    // Reached only after a successful remote call; the empty-list paths skip it.
                    this.owner.onRemoteCallCompleted();
                }
            } catch (RemoteException e) {
                this.owner.getLogger().errorLog.logWithArgs(ServiceLogger.wrapAppId(this.jarOrDexContainerId), this.result, e, "(legacy) Failed to get user properties; remote exception");
                // On a remote failure the waiter receives an empty list, as when no service is
                // connected.
                this.service.set(Collections.emptyList());
            } finally {
                // Wake the thread waiting on the result
                this.service.notify();
            }
        }
    }
}

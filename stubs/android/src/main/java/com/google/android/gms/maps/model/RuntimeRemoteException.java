/* Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (play-services-maps): the unchecked wrapper
   of a RemoteException from the map renderer. Nothing here is remote, so nothing throws it. */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) { super(e); }
}

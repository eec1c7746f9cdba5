package maps;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraPositionGetter {
    public final e4.b_2 delegate;

    public CameraPositionGetter(e4.b_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * A RemoteException is rethrown unchecked, wrapped in RuntimeRemoteException. The reply is
     * recycled only after its value has been read.
     */
    public final CameraPosition getCameraPosition() {
        try {
            V3.a_2 proxy = this.delegate;
            // Transaction code 3 on the remote delegate; the reply carries the parcelled value.
            Parcel reply = proxy.d(proxy.x(), 3);
            CameraPosition cameraPosition = (CameraPosition) Z3.j_2.a(reply, CameraPosition.CREATOR);
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

package maps;

import android.os.Parcel;
import android.os.RemoteException;

import f4.y_2;

public final class CameraPositionGetter {
    public final e4.b_2 delegate;

    public CameraPositionGetter(e4.b_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * A RemoteException is rethrown unchecked, wrapped in F7.p_2. The reply is recycled only after
     * its value has been read.
     */
    public final y_2 getCameraPosition() {
        try {
            V3.a_2 proxy = this.delegate;
            // Transaction code 3 on the remote delegate; the reply carries the parcelled value.
            Parcel reply = proxy.d(proxy.x(), 3);
            y_2 cameraPosition = (y_2) Z3.j_2.a(reply, y_2.CREATOR);
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new F7.p_2(e);
        }
    }
}

/*
 * Adapts app-side map listeners to incoming Binder transactions. Each constructor wraps one
 * listener or holder, records a kind code and passes a matching interface descriptor to the base
 * class. y then switches on that kind to unparcel the arguments, build a fresh map model object,
 * call the listener and write the reply. The kind never changes after construction, so one stub
 * serves exactly one listener type. Kinds 5, 11 and 12 call static methods on app screens, using
 * fields of the wrapped object, instead of a method of a listener interface.
 */
package maps;

import Z3.s_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.renvalix.bizkaimove.ui.map.MapFragment;
import com.renvalix.bizkaimove.ui.map.MapMarkerListener;
import com.renvalix.bizkaimove.ui.routes.addRoute.MapPickDialog;

public final class MapListenerStub extends V3.b_2 {
    /**
     * Set once by the constructor. Values 0 through 11 each have their own branch in y. Value 12
     * is set only by the two-argument holder constructor and falls to the default branch.
     */
    public final int kind;
    /**
     * The listener or holder that y casts back to the type implied by kind. Each constructor pairs
     * one type with one kind, so the casts hold for stubs built through these constructors.
     */
    public final Object target;

    /**
     * Kind 6 answers with Views rather than reporting events: code 1 asks for the whole window and
     * code 2 for its contents.
     */
    public MapListenerStub(InfoWindowAdapter infoWindowAdapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
        this.kind = 6;
        this.target = infoWindowAdapter;
    }

    public MapListenerStub(OnCircleClickListener onCircleClickListener) {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener", 3);
        this.kind = 8;
        this.target = onCircleClickListener;
    }

    public MapListenerStub(OnGroundOverlayClickListener onGroundOverlayClickListener) {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 3);
        this.kind = 7;
        this.target = onGroundOverlayClickListener;
    }

    public MapListenerStub(OnInfoWindowClickListener onInfoWindowClickListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
        this.kind = 3;
        this.target = onInfoWindowClickListener;
    }

    public MapListenerStub(OnInfoWindowLongClickListener onInfoWindowLongClickListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 3);
        this.kind = 4;
        this.target = onInfoWindowLongClickListener;
    }

    public MapListenerStub(OnMarkerClickListener onMarkerClickListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3);
        this.kind = 0;
        this.target = onMarkerClickListener;
    }

    public MapListenerStub(OnMarkerDragListener onMarkerDragListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener", 3);
        this.kind = 2;
        this.target = onMarkerDragListener;
    }

    public MapListenerStub(OnPolygonClickListener onPolygonClickListener) {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener", 3);
        this.kind = 9;
        this.target = onPolygonClickListener;
    }

    public MapListenerStub(OnPolylineClickListener onPolylineClickListener) {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener", 3);
        this.kind = 10;
        this.target = onPolylineClickListener;
    }

    public MapListenerStub(OnMapReadyCallback onMapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.kind = 1;
        this.target = onMapReadyCallback;
    }

    /**
     * Registered under the info-window-close descriptor, yet y never calls a MapMarkerListener
     * method. It only reads the listener's fragment field and hands it to a static MapFragment
     * method.
     */
    public MapListenerStub(MapMarkerListener mapMarkerListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener", 3);
        this.kind = 5;
        this.target = mapMarkerListener;
    }

    /**
     * In this camera-move stub, y reads the holder's v field as a MapFragment and its C field as a
     * GoogleMap.
     */
    public MapListenerStub(A3.g_2 holder) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 3);
        this.kind = 11;
        this.target = holder;
    }

    /**
     * The byte argument only selects this overload, and its value is ignored. For this map-click
     * stub, y reads v as a GoogleMap and C as a MapPickDialog, the reverse of the camera-move
     * roles, so the holder must be filled to match.
     */
    public MapListenerStub(A3.g_2 holder, byte b) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
        this.kind = 12;
        this.target = holder;
    }

    // Dispatches an incoming transaction to the wrapped listener selected by kind.
    @Override
    public final boolean y(int i, Parcel parcel, Parcel reply) {
        // Dispatch works in two levels: kind picks the listener type, then i, the transaction
        // code, picks the callback. Each branch reads its arguments, calls the target, then writes
        // writeNoException before any result, because the caller reads the status header ahead of
        // the payload. Returning false marks an unknown code as unhandled and leaves reply
        // untouched.
        switch (this.kind) {
            case 0:
                if (i == 1) {
                    // Each event builds a new Marker, so the same marker arrives as a different
                    // instance on every callback.
                    Z3.c_2 clickedDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    // Z3.j_2.b runs after the arguments are read and before the listener is
                    // called. Every branch that reads arguments keeps this order.
                    Z3.j_2.b(parcel);
                    Marker clickedMarker = new Marker(clickedDelegate);
                    boolean onMarkerClick = ((OnMarkerClickListener) this.target).onMarkerClick(clickedMarker);
                    reply.writeNoException();
                    // This is the only event branch that writes a result. For example, a listener
                    // returning true yields the no-exception header followed by int 1, and false
                    // yields int 0.
                    reply.writeInt(onMarkerClick ? 1 : 0);
                    return true;
                }
                return false;
            case 1:
                if (i == 1) {
                    // A null binder gives a null delegate, and GoogleMap is still constructed
                    // around it.
                    IBinder mapBinder = parcel.readStrongBinder();
                    e4.f_2 mapDelegate;
                    if (mapBinder == null) {
                        mapDelegate = null;
                    } else {
                        // queryLocalInterface returns the object itself when the delegate lives in
                        // this process; otherwise a proxy is wrapped around the binder. The
                        // overlay, circle, polygon and polyline branches below follow the same
                        // pattern.
                        IInterface mapInterface = mapBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        mapDelegate = mapInterface instanceof e4.f_2 ? (e4.f_2) mapInterface
                                : new e4.f_2(mapBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
                    }
                    Z3.j_2.b(parcel);
                    GoogleMap googleMap = new GoogleMap(mapDelegate);
                    ((OnMapReadyCallback) this.target).onMapReady(googleMap);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 2:
                // Codes 1, 2 and 3 map to drag start, drag and drag end. All three then reach the
                // shared writeNoException below.
                if (i == 1) {
                    Z3.c_2 dragStartDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker dragStartMarker = new Marker(dragStartDelegate);
                    ((OnMarkerDragListener) this.target).onMarkerDragStart(dragStartMarker);
                } else if (i == 2) {
                    Z3.c_2 dragDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker draggedMarker = new Marker(dragDelegate);
                    ((OnMarkerDragListener) this.target).onMarkerDrag(draggedMarker);
                } else {
                    // Any other code returns false before anything is written to reply.
                    if (i != 3) {
                        return false;
                    }
                    Z3.c_2 dragEndDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker dragEndMarker = new Marker(dragEndDelegate);
                    ((OnMarkerDragListener) this.target).onMarkerDragEnd(dragEndMarker);
                }
                reply.writeNoException();
                return true;
            case 3:
                if (i == 1) {
                    Z3.c_2 infoClickDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker infoClickMarker = new Marker(infoClickDelegate);
                    ((OnInfoWindowClickListener) this.target).onInfoWindowClick(infoClickMarker);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 4:
                if (i == 1) {
                    Z3.c_2 longClickDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker longClickMarker = new Marker(longClickDelegate);
                    ((OnInfoWindowLongClickListener) this.target).onInfoWindowLongClick(longClickMarker);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 5:
                if (i == 1) {
                    Z3.c_2 closedDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker closedMarker = new Marker(closedDelegate);
                    // The closed marker goes to a static MapFragment method together with the
                    // listener's fragment, not to a listener callback.
                    MapFragment.onAlertMarkerDeselected(((MapMarkerListener) this.target).fragment, closedMarker);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 6:
                if (i == 1) {
                    Z3.c_2 windowDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker windowMarker = new Marker(windowDelegate);
                    View infoWindow = ((InfoWindowAdapter) this.target).getInfoWindow(windowMarker);
                    // The returned View, which may be null, is wrapped in S3.b_2 and written to
                    // reply after the status header. Code 2 below does the same with the contents
                    // View.
                    S3.b_2 infoWindowWrapper = new S3.b_2(infoWindow);
                    reply.writeNoException();
                    Z3.j_2.d(reply, infoWindowWrapper);
                } else if (i == 2) {
                    Z3.c_2 contentsDelegate = Z3.b_2.A(parcel.readStrongBinder());
                    Z3.j_2.b(parcel);
                    Marker contentsMarker = new Marker(contentsDelegate);
                    View infoContents = ((InfoWindowAdapter) this.target).getInfoContents(contentsMarker);
                    S3.b_2 infoContentsWrapper = new S3.b_2(infoContents);
                    reply.writeNoException();
                    Z3.j_2.d(reply, infoContentsWrapper);
                } else {
                    return false;
                }
                // Reached only after code 1 or code 2 has written its reply.
                return true;
            case 7:
                if (i == 1) {
                    IBinder groundOverlayBinder = parcel.readStrongBinder();
                    s_2 groundOverlayDelegate;
                    if (groundOverlayBinder == null) {
                        groundOverlayDelegate = null;
                    } else {
                        IInterface groundOverlayInterface = groundOverlayBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                        groundOverlayDelegate = groundOverlayInterface instanceof s_2 ? (s_2) groundOverlayInterface
                                : new Z3.q(groundOverlayBinder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 3);
                    }
                    Z3.j_2.b(parcel);
                    GroundOverlay groundOverlay = new GroundOverlay(groundOverlayDelegate);
                    ((OnGroundOverlayClickListener) this.target).onGroundOverlayClick(groundOverlay);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 8:
                if (i == 1) {
                    IBinder circleBinder = parcel.readStrongBinder();
                    Z3.p_2 circleDelegate;
                    if (circleBinder == null) {
                        circleDelegate = null;
                    } else {
                        IInterface circleInterface = circleBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                        circleDelegate = circleInterface instanceof Z3.p_2 ? (Z3.p_2) circleInterface
                                : new Z3.n_2(circleBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 3);
                    }
                    Z3.j_2.b(parcel);
                    Circle circle = new Circle(circleDelegate);
                    ((OnCircleClickListener) this.target).onCircleClick(circle);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 9:
                if (i == 1) {
                    IBinder polygonBinder = parcel.readStrongBinder();
                    Z3.f_2 polygonDelegate;
                    if (polygonBinder == null) {
                        polygonDelegate = null;
                    } else {
                        IInterface polygonInterface = polygonBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                        polygonDelegate = polygonInterface instanceof Z3.f_2 ? (Z3.f_2) polygonInterface
                                : new Z3.d_2(polygonBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 3);
                    }
                    Z3.j_2.b(parcel);
                    Polygon polygon = new Polygon(polygonDelegate);
                    ((OnPolygonClickListener) this.target).onPolygonClick(polygon);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 10:
                if (i == 1) {
                    IBinder polylineBinder = parcel.readStrongBinder();
                    Z3.i polylineDelegate;
                    if (polylineBinder == null) {
                        polylineDelegate = null;
                    } else {
                        IInterface polylineInterface = polylineBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                        polylineDelegate = polylineInterface instanceof Z3.i ? (Z3.i) polylineInterface
                                : new Z3.g_2(polylineBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3);
                    }
                    Z3.j_2.b(parcel);
                    Polyline polyline = new Polyline(polylineDelegate);
                    ((OnPolylineClickListener) this.target).onPolylineClick(polyline);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 11:
                // No arguments are read from parcel. The holder already carries the fragment and
                // map that the static zoom handler needs.
                if (i == 1) {
                    A3.g_2 cameraMoveHolder = (A3.g_2) this.target;
                    MapFragment.onCameraZoomChanged((MapFragment) cameraMoveHolder.v, (GoogleMap) cameraMoveHolder.C);
                    reply.writeNoException();
                    return true;
                }
                return false;
            // Reached only by kind 12, because the constructors set no other value outside 0 to
            // 11.
            default:
                if (i == 1) {
                    // The clicked position is unparcelled with LatLng.CREATOR, then passed with
                    // the holder's map and dialog to a static MapPickDialog method.
                    LatLng latLng = (LatLng) Z3.j_2.a(parcel, LatLng.CREATOR);
                    Z3.j_2.b(parcel);
                    A3.g_2 mapClickHolder = (A3.g_2) this.target;
                    MapPickDialog.onMapClick((GoogleMap) mapClickHolder.v, (MapPickDialog) mapClickHolder.C, latLng);
                    reply.writeNoException();
                    return true;
                }
                return false;
        }
    }
}

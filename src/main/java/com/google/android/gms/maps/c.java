/*
 * Wraps a map delegate held in f and exposes the map's operations by forwarding each call to it.
 * Every method that calls the delegate catches the checked RemoteException and rethrows it as
 * RuntimeRemoteException. Methods that add shapes or overlays pass the options through and wrap
 * the returned delegate in a model object, and some of them return null when the delegate returns
 * null. Listener setters either install an adapter built from this map and the caller's listener,
 * or clear the slot by passing a typed null. UiSettings is built once and reused from g, while the
 * camera position, float values and projection are fetched fresh on every call.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.internal.pi;
import com.google.android.gms.maps.a.bm;
import com.google.android.gms.maps.a.bp;
import com.google.android.gms.maps.a.bs;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

public final class c {
    public static final int e = 4;
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    /**
     * Cached UiSettings. It stays null until n() first succeeds, and after that it is returned on
     * every call instead of asking the delegate again.
     */
    private UiSettings g;
    /**
     * The delegate that every operation forwards to. It is set once in the constructor and handed
     * to package code through a().
     */
    private final com.google.android.gms.maps.a.d f;

    protected c(com.google.android.gms.maps.a.d mapDelegate) {
        // The argument passes through pi.a, and the result is the value stored and used by every
        // later call.
        this.f = pi.a(mapDelegate);
    }

    private Circle a(CircleOptions circleOptions) {
        try {
            // Like the polygon and polyline methods, this has no null check, so whatever the
            // delegate returns is wrapped in a Circle.
            return new Circle(this.f.a(circleOptions));
        } catch (RemoteException e) {
            // Rethrowing as RuntimeRemoteException lets the method omit a throws clause. Every
            // delegate call in this class handles the exception the same way.
            throw new RuntimeRemoteException(e);
        }
    }

    private GroundOverlay a(GroundOverlayOptions groundOverlayOptions) {
        try {
            com.google.android.gms.maps.model.internal.c overlayDelegate = this.f.a(groundOverlayOptions);
            // A null delegate gives null to the caller rather than a GroundOverlay around null.
            // The marker and tile overlay methods do the same.
            return overlayDelegate != null ? new GroundOverlay(overlayDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private Marker a(MarkerOptions markerOptions) {
        try {
            com.google.android.gms.maps.model.internal.f markerDelegate = this.f.a(markerOptions);
            return markerDelegate != null ? new Marker(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private Polygon a(PolygonOptions polygonOptions) {
        try {
            return new Polygon(this.f.a(polygonOptions));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private Polyline a(PolylineOptions polylineOptions) {
        try {
            return new Polyline(this.f.a(polylineOptions));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private TileOverlay a(TileOverlayOptions tileOverlayOptions) {
        try {
            com.google.android.gms.maps.model.internal.h tileDelegate = this.f.a(tileOverlayOptions);
            return tileDelegate != null ? new TileOverlay(tileDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(int mapType) {
        try {
            this.f.a(mapType);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(int left, int top, int right, int bottom) {
        try {
            // The four values reach the delegate in the same left, top, right, bottom order they
            // arrive in.
            this.f.a(left, top, right, bottom);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(CameraUpdate cameraUpdateWrapper) {
        try {
            // The CameraUpdate's a() supplies the object the delegate takes. A null update fails
            // with NullPointerException before the delegate is reached, and only RemoteException
            // is caught here.
            this.f.a(cameraUpdateWrapper.a());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(CameraUpdate cameraUpdateWrapper, int duration, r finishCallback) {
        try {
            // The duration is passed unchanged. A null callback stays null; any other callback is
            // first wrapped in an ae adapter.
            this.f.a(cameraUpdateWrapper.a(), duration, finishCallback == null ? null : new ae(finishCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(CameraUpdate cameraUpdateWrapper, r finishCallback) {
        try {
            this.f.a(cameraUpdateWrapper.a(), finishCallback == null ? null : new ae(finishCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(aa onMarkerDragListener) {
        try {
            if (onMarkerDragListener == null) {
                // The cast to bm is needed because the delegate's a is overloaded for many
                // listener types, so a bare null would be ambiguous. Each clearing branch below
                // casts to its own type for the same reason.
                this.f.a((bm) null);
            } else {
                // The adapter receives both this map and the listener. Each setter below pairs its
                // listener type with its own adapter class in the same way.
                this.f.a(new f(this, onMarkerDragListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(ab onInfoWindowClickListener) {
        try {
            if (onInfoWindowClickListener == null) {
                this.f.a((bp) null);
            } else {
                this.f.a(new j(this, onInfoWindowClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Deprecated
    private void a(ac onSnapshotReadyCallback) {
        try {
            if (onSnapshotReadyCallback == null) {
                this.f.a((bs) null);
            } else {
                this.f.a(new i(this, onSnapshotReadyCallback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(ad snapshotCallback) {
        try {
            // Unlike the setters above, there is no null branch: the callback is always wrapped in
            // an l adapter, and null is passed as the second argument. b(ad) makes the same call.
            this.f.a(new l(this, snapshotCallback), null);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(ag onMapLoadedListener) {
        try {
            if (onMapLoadedListener == null) {
                this.f.a((com.google.android.gms.maps.a.g) null);
            } else {
                this.f.a(new m(this, onMapLoadedListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(s infoWindowAdapter) {
        try {
            if (infoWindowAdapter == null) {
                this.f.a((com.google.android.gms.maps.a.al) null);
            } else {
                this.f.a(new h(this, infoWindowAdapter));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(t onMapClickListener) {
        try {
            if (onMapClickListener == null) {
                this.f.a((com.google.android.gms.maps.a.ao) null);
            } else {
                this.f.a(new o(this, onMapClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(u onIndoorStateChangeListener) {
        try {
            if (onIndoorStateChangeListener == null) {
                this.f.a((com.google.android.gms.maps.a.ar) null);
            } else {
                this.f.a(new d(this, onIndoorStateChangeListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(v onMarkerInfoWindowListener) {
        try {
            if (onMarkerInfoWindowListener == null) {
                this.f.a((com.google.android.gms.maps.a.au) null);
            } else {
                this.f.a(new g(this, onMarkerInfoWindowListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(w onCameraChangeListener) {
        try {
            if (onCameraChangeListener == null) {
                this.f.a((com.google.android.gms.maps.a.ba) null);
            } else {
                this.f.a(new p(this, onCameraChangeListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(x onMyLocationChangeListener) {
        try {
            if (onMyLocationChangeListener == null) {
                this.f.a((com.google.android.gms.maps.a.bd) null);
            } else {
                this.f.a(new k(this, onMyLocationChangeListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(y onMapLongClickListener) {
        try {
            if (onMapLongClickListener == null) {
                this.f.a((com.google.android.gms.maps.a.bg) null);
            } else {
                this.f.a(new q(this, onMapLongClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void a(z onMarkerClickListener) {
        try {
            if (onMarkerClickListener == null) {
                this.f.a((com.google.android.gms.maps.a.bj) null);
            } else {
                this.f.a(new e(this, onMarkerClickListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * a(boolean) forwards to the delegate's a(boolean), while b, c and d forward to the delegate's
     * b, d and c respectively.
     */
    private void a(boolean enabled) {
        try {
            this.f.a(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private CameraPosition b() {
        try {
            // The position is read at call time and not cached, so each call goes to the delegate
            // again.
            return this.f.a();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * This calls the delegate's b, while a(CameraUpdate) calls its a. The two wrappers are not
     * interchangeable.
     */
    private void b(CameraUpdate cameraUpdateWrapper) {
        try {
            this.f.b(cameraUpdateWrapper.a());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void b(ad snapshotCallback) {
        try {
            this.f.a(new l(this, snapshotCallback), null);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private boolean b(boolean enabled) {
        try {
            // Returns the delegate's boolean answer, unlike the void boolean setters around it.
            return this.f.b(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private float c() {
        try {
            // c() and d() return the delegate's b() and c() floats as read at call time.
            return this.f.b();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void c(boolean enabled) {
        try {
            // c(boolean) forwards to the delegate's d, and d(boolean) forwards to its c. The
            // letters cross, so match them carefully when editing either method.
            this.f.d(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private float d() {
        try {
            return this.f.c();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void d(boolean enabled) {
        try {
            this.f.c(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void e() {
        try {
            // e() and f() forward to the delegate's d() and e(), which take no arguments and
            // return nothing.
            this.f.d();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private void f() {
        try {
            this.f.e();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private IndoorBuilding g() {
        try {
            com.google.android.gms.maps.model.internal.d buildingDelegate = this.f.o();
            // A null building delegate gives null, so callers must handle the case where no
            // building is reported.
            return buildingDelegate != null ? new IndoorBuilding(buildingDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private int h() {
        try {
            return this.f.f();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private boolean i() {
        try {
            return this.f.g();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private boolean j() {
        try {
            return this.f.h();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private boolean k() {
        try {
            // k() reads the delegate's n(), while i(), j() and l() read its g(), h() and i().
            return this.f.n();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private boolean l() {
        try {
            return this.f.i();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Deprecated
    private Location m() {
        try {
            return this.f.j();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private UiSettings n() {
        try {
            // Built only on the first call. If k() throws, g stays null and the next call tries
            // again.
            if (this.g == null) {
                this.g = new UiSettings(this.f.k());
            }
            return this.g;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Unlike n(), this builds a new Projection on every call.
     */
    private Projection o() {
        try {
            return new Projection(this.f.l());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Package-private accessor that returns the stored delegate itself, so code in this package
     * can call it directly.
     */
    final com.google.android.gms.maps.a.d a() {
        return this.f;
    }
}

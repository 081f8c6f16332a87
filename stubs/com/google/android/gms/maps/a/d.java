// Compile-only stand-in for the map client: the map delegate behind com.google.android.gms.maps.c.
package com.google.android.gms.maps.a;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.e.o;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public interface d {
    com.google.android.gms.maps.model.internal.a a(CircleOptions options) throws RemoteException;

    com.google.android.gms.maps.model.internal.c a(GroundOverlayOptions options) throws RemoteException;

    com.google.android.gms.maps.model.internal.f a(MarkerOptions options) throws RemoteException;

    com.google.android.gms.maps.model.internal.i a(PolygonOptions options) throws RemoteException;

    com.google.android.gms.maps.model.internal.j a(PolylineOptions options) throws RemoteException;

    com.google.android.gms.maps.model.internal.h a(TileOverlayOptions options) throws RemoteException;

    void a(int mapType) throws RemoteException;

    void a(int left, int top, int right, int bottom) throws RemoteException;

    void a(o cameraUpdate) throws RemoteException;

    void b(o cameraUpdate) throws RemoteException;

    void a(o cameraUpdate, int duration, b callback) throws RemoteException;

    void a(o cameraUpdate, b callback) throws RemoteException;

    void a(bm listener) throws RemoteException;

    void a(bp listener) throws RemoteException;

    void a(bs listener) throws RemoteException;

    void a(g listener) throws RemoteException;

    void a(al adapter) throws RemoteException;

    void a(ao listener) throws RemoteException;

    void a(ar listener) throws RemoteException;

    void a(au listener) throws RemoteException;

    void a(ba listener) throws RemoteException;

    void a(bd listener) throws RemoteException;

    void a(bg listener) throws RemoteException;

    void a(bj listener) throws RemoteException;

    void a(ce callback, o bitmap) throws RemoteException;

    void a(boolean enabled) throws RemoteException;

    boolean b(boolean enabled) throws RemoteException;

    void c(boolean enabled) throws RemoteException;

    void d(boolean enabled) throws RemoteException;

    CameraPosition a() throws RemoteException;

    float b() throws RemoteException;

    float c() throws RemoteException;

    void d() throws RemoteException;

    void e() throws RemoteException;

    int f() throws RemoteException;

    boolean g() throws RemoteException;

    boolean h() throws RemoteException;

    boolean i() throws RemoteException;

    Location j() throws RemoteException;

    cz k() throws RemoteException;

    cy l() throws RemoteException;

    boolean n() throws RemoteException;

    com.google.android.gms.maps.model.internal.d o() throws RemoteException;
}

// Stand-in for Play Services Maps' ICameraUpdateFactoryDelegate, written from b_2.
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.a.o;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface a_2 extends IInterface {
	o a() throws RemoteException;

	o b() throws RemoteException;

	o a(float x, float y) throws RemoteException;

	o a(float zoom) throws RemoteException;

	o b(float amount) throws RemoteException;

	o a(float amount, int focusX, int focusY) throws RemoteException;

	o a(CameraPosition position) throws RemoteException;

	o a(LatLng target) throws RemoteException;

	o a(LatLng target, float zoom) throws RemoteException;

	o a(LatLngBounds bounds, int padding) throws RemoteException;

	o a(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;
}

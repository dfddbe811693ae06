// Stand-in for Play Services Maps' ICameraUpdateFactoryDelegate, with the calls ICameraUpdateFactoryDelegateStub serves.
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactoryDelegate extends IInterface {
	IObjectWrapper zoomIn() throws RemoteException;

	IObjectWrapper zoomOut() throws RemoteException;

	IObjectWrapper scrollBy(float x, float y) throws RemoteException;

	IObjectWrapper zoomTo(float zoom) throws RemoteException;

	IObjectWrapper zoomBy(float amount) throws RemoteException;

	IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

	IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException;

	IObjectWrapper newLatLng(LatLng target) throws RemoteException;

	IObjectWrapper newLatLngZoom(LatLng target, float zoom) throws RemoteException;

	IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

	IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;
}

// Stand-in for Play Services Maps' ICameraUpdateFactoryDelegate proxy: sends each call over a binder in ICameraUpdateFactoryDelegateStub's layout.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

class ICameraUpdateFactoryDelegateProxy implements ICameraUpdateFactoryDelegate {
	private final IBinder remote;

	ICameraUpdateFactoryDelegateProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	private static Parcel begin() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
		return data;
	}

	private IObjectWrapper call(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
			IBinder result = reply.readStrongBinder();
			return result == null ? null : () -> result;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	public IObjectWrapper zoomIn() throws RemoteException {
		return call(1, begin());
	}

	public IObjectWrapper zoomOut() throws RemoteException {
		return call(2, begin());
	}

	public IObjectWrapper scrollBy(float x, float y) throws RemoteException {
		Parcel data = begin();
		data.writeFloat(x);
		data.writeFloat(y);
		return call(3, data);
	}

	public IObjectWrapper zoomTo(float zoom) throws RemoteException {
		Parcel data = begin();
		data.writeFloat(zoom);
		return call(4, data);
	}

	public IObjectWrapper zoomBy(float amount) throws RemoteException {
		Parcel data = begin();
		data.writeFloat(amount);
		return call(5, data);
	}

	public IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException {
		Parcel data = begin();
		data.writeFloat(amount);
		data.writeInt(focusX);
		data.writeInt(focusY);
		return call(6, data);
	}

	public IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException {
		Parcel data = begin();
		data.writeInt(position != null ? 1 : 0);
		if (position != null)
			position.writeToParcel(data);
		return call(7, data);
	}

	public IObjectWrapper newLatLng(LatLng target) throws RemoteException {
		Parcel data = begin();
		data.writeInt(target != null ? 1 : 0);
		if (target != null)
			target.writeToParcel(data);
		return call(8, data);
	}

	public IObjectWrapper newLatLngZoom(LatLng target, float zoom) throws RemoteException {
		Parcel data = begin();
		data.writeInt(target != null ? 1 : 0);
		if (target != null)
			target.writeToParcel(data);
		data.writeFloat(zoom);
		return call(9, data);
	}

	public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
		Parcel data = begin();
		data.writeInt(bounds != null ? 1 : 0);
		if (bounds != null)
			bounds.writeToParcel(data);
		data.writeInt(padding);
		return call(10, data);
	}

	public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
		Parcel data = begin();
		data.writeInt(bounds != null ? 1 : 0);
		if (bounds != null)
			bounds.writeToParcel(data);
		data.writeInt(width);
		data.writeInt(height);
		data.writeInt(padding);
		return call(11, data);
	}
}

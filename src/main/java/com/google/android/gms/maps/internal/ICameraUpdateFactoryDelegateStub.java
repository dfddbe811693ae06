package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder-side dispatcher: unpacks each transaction code into a call on the delegate methods and
 * writes the result back.
 */
public abstract class ICameraUpdateFactoryDelegateStub extends Binder implements ICameraUpdateFactoryDelegate {
	/**
	 * Returns the object itself when the binder lives in this process; otherwise it returns a
	 * proxy that sends transactions.
	 */
	public static ICameraUpdateFactoryDelegate asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj
				.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
		if (iin != null && iin instanceof ICameraUpdateFactoryDelegate) {
			return (ICameraUpdateFactoryDelegate) iin;
		}
		return new ICameraUpdateFactoryDelegateProxy(obj);
	}

	/**
	 * Every handled code returns true. The reply must hold the no-exception marker first and the
	 * binder second, in the order the proxy reads them.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean _result;
		IObjectWrapper _object;
		switch (code) {
		case 1:
			// enforceInterface rejects a parcel written for another descriptor before any argument
			// is read.
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			_object = zoomIn();
			reply.writeNoException();
			// A null result is sent as a null binder, so the caller receives null.
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			_object = zoomOut();
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 3:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			// Java evaluates arguments left to right, so the first float read becomes the first
			// parameter, as the proxy wrote it.
			_object = scrollBy(data.readFloat(), data.readFloat());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 4:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			_object = zoomTo(data.readFloat());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 5:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			_object = zoomBy(data.readFloat());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 6:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			_object = zoomByWithFocus(data.readFloat(), data.readInt(), data.readInt());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 7:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			CameraPosition _arg1;
			// A leading int flags presence: 0 means null; any other value means a parcelled
			// CameraPosition follows.
			if (data.readInt() != 0) {
				_arg1 = CameraPosition.CREATOR.createFromParcel(data);
			} else {
				_arg1 = null;
			}
			_object = newCameraPosition(_arg1);
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 8:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			LatLng _arg4;
			if (data.readInt() != 0) {
				_arg4 = LatLng.CREATOR.createFromParcel(data);
			} else {
				_arg4 = null;
			}
			_object = newLatLng(_arg4);
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 9:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			LatLng _arg6;
			if (data.readInt() != 0) {
				_arg6 = LatLng.CREATOR.createFromParcel(data);
			} else {
				_arg6 = null;
			}
			_object = newLatLngZoom(_arg6, data.readFloat());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 10:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			LatLngBounds _arg8;
			if (data.readInt() != 0) {
				_arg8 = LatLngBounds.CREATOR.createFromParcel(data);
			} else {
				_arg8 = null;
			}
			// The bounds come first and the int after them; swapping the reads would misparse the
			// parcel.
			_object = newLatLngBounds(_arg8, data.readInt());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		case 11:
			data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			LatLngBounds _arg10;
			if (data.readInt() != 0) {
				_arg10 = LatLngBounds.CREATOR.createFromParcel(data);
			} else {
				_arg10 = null;
			}
			_object = newLatLngBoundsWithSize(_arg10, data.readInt(), data.readInt(),
					data.readInt());
			reply.writeNoException();
			reply.writeStrongBinder(_object != null ? _object.asBinder()
					: null);
			_result = true;
			break;
		// The descriptor query carries no interface header, so nothing is enforced here.
		case INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			_result = true;
			break;
		default:
			// Unknown codes go to Binder, which handles system transactions or returns false.
			_result = super.onTransact(code, data, reply, flags);
		}
		return _result;
	}
}

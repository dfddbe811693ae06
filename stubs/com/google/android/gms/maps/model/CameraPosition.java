// Stand-in for Play Services Maps' CameraPosition, written from ICameraUpdateFactoryDelegateStub; `a` reads one from a Parcel (its CREATOR).
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public void writeToParcel(Parcel out) {
		target.writeToParcel(out);
		out.writeFloat(zoom);
		out.writeFloat(tilt);
		out.writeFloat(bearing);
	}

	public static final class a {
		public static CameraPosition a(Parcel in) {
			return new CameraPosition(LatLng.a.a(in), in.readFloat(), in.readFloat(), in.readFloat());
		}
	}
}

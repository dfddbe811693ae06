// Stand-in for Play Services Maps' LatLng, as ICameraUpdateFactoryDelegateStub uses it; CREATOR reads one from a Parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	/**
	 * Unlike Play Services, no clamping or wrapping.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void writeToParcel(Parcel out) {
		out.writeDouble(latitude);
		out.writeDouble(longitude);
	}

	public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
		public LatLng createFromParcel(Parcel in) {
			return new LatLng(in.readDouble(), in.readDouble());
		}

		public LatLng[] newArray(int size) {
			return new LatLng[size];
		}
	};
}

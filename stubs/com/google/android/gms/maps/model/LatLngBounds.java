// Stand-in for Play Services Maps' LatLngBounds, as ICameraUpdateFactoryDelegateStub uses it; CREATOR reads one from a Parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	/**
	 * Unlike Play Services, southwest above northeast doesn't throw.
	 */
	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public void writeToParcel(Parcel out) {
		southwest.writeToParcel(out);
		northeast.writeToParcel(out);
	}

	public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
		public LatLngBounds createFromParcel(Parcel in) {
			return new LatLngBounds(LatLng.CREATOR.createFromParcel(in), LatLng.CREATOR.createFromParcel(in));
		}

		public LatLngBounds[] newArray(int size) {
			return new LatLngBounds[size];
		}
	};
}

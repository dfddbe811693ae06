// Stand-in for Play Services Maps' LatLngBounds, written from ICameraUpdateFactoryDelegateStub; `a` reads one from a Parcel (its CREATOR).
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public void writeToParcel(Parcel out) {
		southwest.writeToParcel(out);
		northeast.writeToParcel(out);
	}

	public static final class a {
		public static LatLngBounds a(Parcel in) {
			return new LatLngBounds(LatLng.a.a(in), LatLng.a.a(in));
		}
	}
}

package com.google.android.gms.maps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraUpdateBinderTest {
	/** Records each call it gets with its arguments and answers with one binder. */
	static class Delegate extends ICameraUpdateFactoryDelegateStub {
		final List<String> calls = new ArrayList<>();
		final Binder result = new Binder();

		/**
		 * Each call is stored as its number followed by its arguments, in Arrays.toString form,
		 * e.g. "[3, 1.0, 2.0]".
		 */
		private IObjectWrapper done(Object... args) {
			calls.add(Arrays.toString(args));
			// Every call answers with the same binder, so each result can be checked by identity.
			return () -> result;
		}

		public IBinder asBinder() { return this; }
		public IObjectWrapper zoomIn() { return done(1); }
		public IObjectWrapper zoomOut() { return done(2); }
		public IObjectWrapper scrollBy(float x, float y) { return done(3, x, y); }
		public IObjectWrapper zoomTo(float zoom) { return done(4, zoom); }
		public IObjectWrapper zoomBy(float amount) { return done(5, amount); }
		public IObjectWrapper zoomByWithFocus(float amount, int x, int y) { return done(6, amount, x, y); }
		/**
		 * Only some fields are recorded, enough to show that each kind of argument arrives.
		 */
		public IObjectWrapper newCameraPosition(CameraPosition p) { return done(7, p.target.latitude, p.zoom, p.tilt, p.bearing); }
		public IObjectWrapper newLatLng(LatLng t) { return done(8, t.latitude, t.longitude); }
		public IObjectWrapper newLatLngZoom(LatLng t, float zoom) { return done(9, t.longitude, zoom); }
		public IObjectWrapper newLatLngBounds(LatLngBounds b, int padding) { return done(10, b.northeast.latitude, padding); }
		public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds b, int w, int h, int padding) { return done(11, b.southwest.longitude, w, h, padding); }
	}

	@Test
	public void eachCodeReadsItsArgumentsAndWritesTheDelegatesResult() throws Exception {
		Delegate delegate = new Delegate();
		// Calls on the proxy go through the stub's call codes rather than straight to the
		// delegate.
		ICameraUpdateFactoryDelegate proxy = ICameraUpdateFactoryDelegateStub.asInterface(delegate);
		LatLng here = new LatLng(1.5, 2.5);
		LatLngBounds box = new LatLngBounds(here, new LatLng(3.5, 4.5));
		IObjectWrapper[] results = {proxy.zoomIn(), proxy.zoomOut(), proxy.scrollBy(1f, 2f), proxy.zoomTo(3f), proxy.zoomBy(4f), proxy.zoomByWithFocus(5f, 6, 7),
				proxy.newCameraPosition(new CameraPosition(here, 8f, 9f, 10f)), proxy.newLatLng(here), proxy.newLatLngZoom(here, 11f), proxy.newLatLngBounds(box, 12),
				proxy.newLatLngBoundsWithSize(box, 13, 14, 15)};
		for (IObjectWrapper result : results)
			assertSame(delegate.result, result.asBinder());
		// Ints stay ints and floats print with ".0". For example, "[6, 5.0, 6, 7]" shows that the
		// focus x and y of zoomByWithFocus arrive as ints. The bounds run from 1.5,2.5 (southwest)
		// to 3.5,4.5 (northeast).
		assertEquals(Arrays.asList("[1]", "[2]", "[3, 1.0, 2.0]", "[4, 3.0]", "[5, 4.0]", "[6, 5.0, 6, 7]", "[7, 1.5, 8.0, 9.0, 10.0]",
				"[8, 1.5, 2.5]", "[9, 2.5, 11.0]", "[10, 3.5, 12]", "[11, 2.5, 13, 14, 15]"), delegate.calls);
	}
}

package com.google.android.gms.maps.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import com.google.android.gms.a.o;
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
	static class Delegate extends b_2 {
		final List<String> calls = new ArrayList<>();
		final Binder result = new Binder();

		private o done(Object... args) {
			calls.add(Arrays.toString(args));
			return () -> result;
		}

		public IBinder asBinder() { return this; }
		public o a() { return done(1); }
		public o b() { return done(2); }
		public o a(float x, float y) { return done(3, x, y); }
		public o a(float zoom) { return done(4, zoom); }
		public o b(float amount) { return done(5, amount); }
		public o a(float amount, int x, int y) { return done(6, amount, x, y); }
		public o a(CameraPosition p) { return done(7, p.target.latitude, p.zoom, p.tilt, p.bearing); }
		public o a(LatLng t) { return done(8, t.latitude, t.longitude); }
		public o a(LatLng t, float zoom) { return done(9, t.longitude, zoom); }
		public o a(LatLngBounds b, int padding) { return done(10, b.northeast.latitude, padding); }
		public o a(LatLngBounds b, int w, int h, int padding) { return done(11, b.southwest.longitude, w, h, padding); }
	}

	@Test
	public void eachCodeReadsItsArgumentsAndWritesTheDelegatesResult() throws Exception {
		Delegate delegate = new Delegate();
		a_2 proxy = b_2.a(delegate);
		LatLng here = new LatLng(1.5, 2.5);
		LatLngBounds box = new LatLngBounds(here, new LatLng(3.5, 4.5));
		o[] results = {proxy.a(), proxy.b(), proxy.a(1f, 2f), proxy.a(3f), proxy.b(4f), proxy.a(5f, 6, 7),
				proxy.a(new CameraPosition(here, 8f, 9f, 10f)), proxy.a(here), proxy.a(here, 11f), proxy.a(box, 12),
				proxy.a(box, 13, 14, 15)};
		for (o result : results)
			assertSame(delegate.result, result.asBinder());
		assertEquals(Arrays.asList("[1]", "[2]", "[3, 1.0, 2.0]", "[4, 3.0]", "[5, 4.0]", "[6, 5.0, 6, 7]", "[7, 1.5, 8.0, 9.0, 10.0]",
				"[8, 1.5, 2.5]", "[9, 2.5, 11.0]", "[10, 3.5, 12]", "[11, 2.5, 13, 14, 15]"), delegate.calls);
	}
}

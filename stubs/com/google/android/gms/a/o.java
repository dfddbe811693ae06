// Stand-in for Play Services' IObjectWrapper: a binder-backed handle returned by map delegates.
package com.google.android.gms.a;

import android.os.IInterface;

public interface o extends IInterface {
}

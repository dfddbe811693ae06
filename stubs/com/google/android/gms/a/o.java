// Stand-in for Play Services' IObjectWrapper (obfuscated name o): a binder-backed handle returned by map delegates.
package com.google.android.gms.a;

import android.os.IInterface;

public interface o extends IInterface {
}

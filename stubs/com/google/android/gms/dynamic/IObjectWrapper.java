// Stand-in for Play Services' IObjectWrapper: a binder-backed handle returned by map delegates.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}

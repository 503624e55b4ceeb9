package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.IInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Google Play services client base that unnamed.GmsServiceConnection reports to,
 * under the name that file calls (the served jar has no such class): its message handler e, its
 * locks f and g, the service broker h, the connection state m, the flag t and the connection
 * counter v.
 */
public abstract class a {
    public Handler e;
    public final Object f = new Object();
    public final Object g = new Object();
    public IInterface h;
    public int m;
    public boolean t;
    public final AtomicInteger v = new AtomicInteger();
}

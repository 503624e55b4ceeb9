package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.IInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Google Play services' client base class, BaseGmsClient, that
 * unnamed.GmsServiceConnection reports to (the served jar hides these members): its message
 * handler, its lock for the connection state, the lock for the service broker, the service
 * broker, the connection state (3 while connecting locally), the flag set when that local
 * connection gets no binder, and the disconnect counter, which numbers the current connection.
 */
public abstract class BaseGmsClient {
    public Handler handler;
    public final Object lock = new Object();
    public final Object serviceBrokerLock = new Object();
    public IInterface serviceBroker;
    public int connectState;
    public boolean localConnectFailed;
    public final AtomicInteger disconnectCount = new AtomicInteger();
}

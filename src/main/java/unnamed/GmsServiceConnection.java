package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final com.google.android.gms.common.internal.a client;
    public final int connectionId;

    public GmsServiceConnection(com.google.android.gms.common.internal.a client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        com.google.android.gms.common.internal.a gmsClient = this.client;
        // A null binder is reported as a failure; the message code depends on whether m was 3, and
        // t is set in that case.
        if (iBinder == null) {
            int state;
            synchronized (gmsClient.f) {
                state = gmsClient.m;
            }
            int what;
            if (state == 3) {
                gmsClient.t = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = gmsClient.e;
            handler.sendMessage(handler.obtainMessage(what, gmsClient.v.get(), 16));
            return;
        }
        synchronized (this.client.g) {
            com.google.android.gms.common.internal.a lockedClient = this.client;
            // An in-process ServiceBrokerProxy is reused as is; any other binder is wrapped. h is
            // written under lock g, as in the disconnect path.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            lockedClient.h = queryLocalInterface != null && queryLocalInterface instanceof ServiceBrokerProxy ? (ServiceBrokerProxy) queryLocalInterface : new ServiceBrokerProxy(iBinder);
        }
        com.google.android.gms.common.internal.a connectedClient = this.client;
        int id = this.connectionId;
        Handler handler2 = connectedClient.e;
        // The outcome is posted to handler e rather than handled inside the connection callback.
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, new ClientCallback(connectedClient, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        com.google.android.gms.common.internal.a gmsClient;
        synchronized (this.client.g) {
            gmsClient = this.client;
            gmsClient.h = null;
        }
        Handler handler = gmsClient.e;
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}

package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class GmsServiceConnection implements ServiceConnection {
    public final BaseGmsClient client;
    public final int connectionId;

    public GmsServiceConnection(BaseGmsClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BaseGmsClient gmsClient = this.client;
        // A null binder is reported as a failure; the message code depends on whether the
        // connection state was 3 (connecting locally), and localConnectFailed is set in that case.
        if (iBinder == null) {
            int state;
            synchronized (gmsClient.lock) {
                state = gmsClient.connectState;
            }
            int what;
            if (state == 3) {
                gmsClient.localConnectFailed = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = gmsClient.handler;
            handler.sendMessage(handler.obtainMessage(what, gmsClient.disconnectCount.get(), 16));
            return;
        }
        synchronized (this.client.serviceBrokerLock) {
            BaseGmsClient lockedClient = this.client;
            // An in-process ServiceBrokerProxy is reused as is; any other binder is wrapped. The
            // service broker is written under serviceBrokerLock, as in the disconnect path.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            lockedClient.serviceBroker = queryLocalInterface != null && queryLocalInterface instanceof ServiceBrokerProxy ? (ServiceBrokerProxy) queryLocalInterface : new ServiceBrokerProxy(iBinder);
        }
        BaseGmsClient connectedClient = this.client;
        int id = this.connectionId;
        Handler handler2 = connectedClient.handler;
        // The outcome is posted to the client's handler, not handled inside the connection callback.
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, new ClientCallback(connectedClient, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BaseGmsClient gmsClient;
        synchronized (this.client.serviceBrokerLock) {
            gmsClient = this.client;
            gmsClient.serviceBroker = null;
        }
        Handler handler = gmsClient.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}

package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** The Play-services broker, reached through the binder its service connection was given. */
public class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

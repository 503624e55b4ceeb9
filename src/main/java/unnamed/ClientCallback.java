package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/** Sent to a client's handler once its service connects: the client and the status (0 = ok). */
public final class ClientCallback {
    public final BaseGmsClient client;
    public final int statusCode;

    public ClientCallback(BaseGmsClient client, int statusCode) {
        this.client = client;
        this.statusCode = statusCode;
    }
}

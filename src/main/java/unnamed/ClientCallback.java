package unnamed;

import com.google.android.gms.common.internal.a;

/** Sent to a client's handler once its service connects: the client and the status (0 = ok). */
public final class ClientCallback {
    public final a client;
    public final int statusCode;

    public ClientCallback(a client, int statusCode) {
        this.client = client;
        this.statusCode = statusCode;
    }
}

package unnamed;

import android.content.Context;

/** The context that a background worker registers its receivers with. */
public class ServiceHost {
    public final Context context;

    public ServiceHost(Context context) {
        this.context = context;
    }
}

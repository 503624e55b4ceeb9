/*
 * Immutable record of one event. The constructor stores each argument as it is, so a null Integer
 * or Long stays null. The metadata map is kept by reference, so later changes to that map show
 * through.
 */
package unnamed;

import java.util.HashMap;

/** One event to upload: its transport, optional code, payload, times and metadata. */
public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;

    public TransportEvent(String transportName, Integer code, EncodedPayload payload, Long eventMillis,
            Long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}

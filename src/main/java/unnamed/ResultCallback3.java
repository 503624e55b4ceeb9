package unnamed;

/**
 * Single-method callback that receives one CallbackResult per call.
 */
public interface ResultCallback3 {
    void onResult(CallbackResult result);
}

/*
 * Single-method callback through which a CallbackResult is delivered.
 */
package unnamed;

public interface CallbackResultListener {
    void onResult(CallbackResult result);
}

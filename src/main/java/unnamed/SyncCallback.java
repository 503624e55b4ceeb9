/*
 * Handles the answer to a Retrofit call: a successful body is logged, a non-2xx reply or a failed
 * call is shown to the user as a toast. The owner is cast to Context for every toast, so it must
 * be one.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 17: the dashboard's SyncApi.fetchData. The answer is logged; a refused session or an
 * unreachable server is told to the user.
 */
public final class SyncCallback implements Callback<JsonObject> {
    public final int kind;
    public final Object owner;

    public SyncCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // isSuccessful covers HTTP codes 200 to 299; any other code, e.g. 401, falls to the toast
        // and shows that code, as in "(401)".
        if (response.isSuccessful()) {
            Log.d("SyncApi", "Server: " + response.body());
        } else {
            Toast.makeText((Context) owner, "Sesi tidak valid (" + response.code() + "), silakan login ulang", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        // onFailure runs when no HTTP answer came at all, such as a network error, so both a log
        // line and a toast are given.
        Log.e("SyncApi", "fetchData: " + t.getMessage());
        Toast.makeText((Context) owner, "Server tidak terjangkau", Toast.LENGTH_SHORT).show();
    }
}

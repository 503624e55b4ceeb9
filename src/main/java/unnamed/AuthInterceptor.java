/*
 * Adds a bearer Authorization header to outgoing OkHttp requests, in one of two modes chosen by
 * type. Type 0 sends a fixed token string held in data. Any other type reads the token from a
 * SyncService's shared preferences on each call, and only alters requests whose URL starts with
 * the backend base URL; other requests pass through unchanged.
 */
package unnamed;

import android.content.Context;

import com.quarivik.arkactivation.BackendConfig;
import com.quarivik.arkactivation.SyncService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final int type;
    public final Object data;

    public AuthInterceptor(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (this.type) {
            case 0:
                okhttp3.Request request = chain.request();
                // header() replaces any Authorization value already on the request rather than
                // adding a second one; the method and body are copied across as they are.
                return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + ((String) this.data)).method(request.method(), request.body()).build());
            default:
                okhttp3.Request request2 = chain.request();
                if (request2.url().toString().startsWith(BackendConfig.BASE_URL)) {
                    // The token is read from the ARK_SESSION preferences on every request, so a
                    // token stored after the client was built is still picked up.
                    return chain.proceed(request2.newBuilder().header("Authorization", "Bearer " + ((SyncService) this.data).getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).getString("JWT_TOKEN", "")).method(request2.method(), request2.body()).build());
                }
                return chain.proceed(request2);
        }
    }
}

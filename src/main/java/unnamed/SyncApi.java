package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The backend's sync calls, relative to BackendConfig.BASE_URL.
 */
public interface SyncApi {
    /** What the backend holds from the signed-in user. */
    @GET("sync")
    Call<JsonObject> fetchData();

    /** One queued record; the type is the sync_queue row's. */
    @POST("sync/{type}")
    Call<JsonObject> upload(@Path("type") String type, @Body JsonElement record);

    /** A photo, stored where the media URLs read it; the answer carries its "url". */
    @PUT("uploads/{folder}/{name}")
    Call<JsonObject> uploadFile(@Path("folder") String folder, @Path("name") String name, @Body RequestBody file);
}

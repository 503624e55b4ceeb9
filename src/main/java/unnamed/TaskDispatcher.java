/*
 * A Runnable that carries one of several deferred jobs, chosen by type, along with a target, a
 * payload and an integer key. Type 0 stamps a photo: it decodes and rotates the file, scales it to
 * 1280 px wide, and draws two badges plus the date, name, geocoded address and coordinates. It
 * then overwrites the file as a JPEG and posts a success or error task to the UI thread. Types 1
 * and 2 deliver activity results through a ResultRegistry, and any other type forwards the key and
 * payload to an ActionHandler's delegate.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.location.Location;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.EditOutletActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(): 0 stamps a photo, 1 delivers a result, 2 reports an
     * IntentSender failure, and anything else goes to the delegate.
     */
    public final int type;
    public final Object target;
    public final Object payload;
    /**
     * Passed through to ImageSavedTask in type 0, and used as the request code in types 1 and 2.
     */
    public final int key;

    /**
     * Fixes type at 0, so run() treats target as the activity and payload as the photo file.
     */
    public TaskDispatcher(AddMaintenanceActivity addMaintenanceActivity, File file, int seriAngka) {
        this.type = 0;
        this.target = addMaintenanceActivity;
        this.payload = file;
        this.key = seriAngka;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        int key = this.key;
        Object target = this.target;
        switch (type) {
            case 0:
                AddMaintenanceActivity addMaintenanceActivity = (AddMaintenanceActivity) target;
                File file = (File) payload;
                try {
                    // The address lookup runs first; an exception from it, or from the decoding,
                    // drawing or writing below, lands in the catch and shows the error toast.
                    String reverseGeocodeAddress = addMaintenanceActivity.reverseGeocodeAddress();
                    Bitmap decodeFile = EditOutletActivity.rotateUpright(file.getAbsolutePath(), BitmapFactory.decodeFile(file.getAbsolutePath()));
                    // The height keeps the aspect ratio at width 1280; for example, a 4000x3000
                    // photo gives 3000 * (1280 / 4000) = 960.
                    int scaledHeight = (int) (decodeFile.getHeight() * (1280.0d / decodeFile.getWidth()));
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeFile, 1280, scaledHeight, true);
                    // Canvas needs a mutable bitmap, so drawing goes onto a mutable ARGB_8888 copy
                    // of the scaled image.
                    Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(copy);
                    String regionLabel = addMaintenanceActivity.regional != null ? addMaintenanceActivity.regional.toUpperCase() : "-";
                    // Falls back from realName to userName to "-" when the real name is null or
                    // empty.
                    String mdName = (addMaintenanceActivity.realName == null || addMaintenanceActivity.realName.isEmpty()) ? addMaintenanceActivity.userName != null ? addMaintenanceActivity.userName : "-" : addMaintenanceActivity.realName;
                    String timestamp = new SimpleDateFormat("dd/MM/yyyy | HH:mm", Locale.US).format(new Date());
                    Location location = addMaintenanceActivity.currentLocation;
                    // Locale.US gives six decimals with a dot separator; when there is no location
                    // the text is "0,0".
                    String latLong = location != null ? String.format(Locale.US, "%.6f, %.6f", Double.valueOf(location.getLatitude()), Double.valueOf(addMaintenanceActivity.currentLocation.getLongitude())) : "0,0";
                    // The badge row starts 1/3.2 of the height above the bottom edge; at 960 px
                    // tall that is 960 - 300 = 660.
                    float boxTop = copy.getHeight() - copy.getHeight() / 3.2f;
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Rect rect = new Rect();
                    Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint2.setColor(Color.BLACK);
                    paint2.setTextSize(42.0f);
                    paint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    paint2.getTextBounds(regionLabel, 0, regionLabel.length(), rect);
                    // The first badge spans from x=45 across the text width plus 50 px, and its
                    // text starts at x=70, leaving 25 px of padding on each side.
                    float firstBoxRight = rect.width() + 45.0f + 50.0f;
                    // Badges are 75 px tall, and their label baseline sits 22 px above the bottom.
                    float boxBottom = boxTop + 75.0f;
                    paint.setShader(new LinearGradient(45.0f, boxTop, firstBoxRight, boxBottom, new int[]{Color.parseColor("#C9A46A"), Color.parseColor("#9F7A47"), Color.parseColor("#E6C08A")}, (float[]) null, Shader.TileMode.CLAMP));
                    canvas.drawRoundRect(new RectF(45.0f, boxTop, firstBoxRight, boxBottom), 12.0f, 12.0f, paint);
                    float labelBaseline = boxBottom - 22.0f;
                    canvas.drawText(regionLabel, 70.0f, labelBaseline, paint2);
                    Rect rect2 = new Rect();
                    paint2.getTextBounds("ABC x XYZ", 0, 9, rect2);
                    // The second badge starts 20 px right of the first and is sized to its fixed
                    // label with the same 25 px padding.
                    float secondBoxLeft = firstBoxRight + 20.0f;
                    float secondBoxRight = secondBoxLeft + rect2.width() + 50.0f;
                    paint.setShader(new LinearGradient(secondBoxLeft, boxTop, secondBoxRight, boxBottom, new int[]{Color.parseColor("#C9A46A"), Color.parseColor("#9F7A47"), Color.parseColor("#E6C08A")}, (float[]) null, Shader.TileMode.CLAMP));
                    canvas.drawRoundRect(new RectF(secondBoxLeft, boxTop, secondBoxRight, boxBottom), 12.0f, 12.0f, paint);
                    canvas.drawText("ABC x XYZ", secondBoxLeft + 25.0f, labelBaseline, paint2);
                    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(40.0f);
                    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    textPaint.setShadowLayer(4.0f, 3.0f, 3.0f, Color.BLACK);
                    // The lines below the badges step down 55 px each, drawn in white bold with a
                    // black drop shadow.
                    float dateY = boxBottom + 55.0f;
                    canvas.drawText(timestamp, 45.0f, dateY, textPaint);
                    float nameY = dateY + 55.0f;
                    canvas.drawText("Nama MD: " + mdName, 45.0f, nameY, textPaint);
                    float addressY = nameY + 55.0f;
                    StringBuilder addressText = new StringBuilder("Alamat: ");
                    addressText.append(reverseGeocodeAddress);
                    // The address wraps within the bitmap width minus the 45 px margins on both
                    // sides, for example 1280 - 90 = 1190 px.
                    StaticLayout addressLayout = StaticLayout.Builder.obtain(addressText.toString(), 0, ("Alamat: " + reverseGeocodeAddress).length(), textPaint, (int) (copy.getWidth() - 90.0f)).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                    canvas.save();
                    // StaticLayout draws from its own top-left corner, so the canvas is moved to
                    // the margin and lifted 40 px (the text size), because the drawText calls
                    // above place baselines.
                    canvas.translate(45.0f, addressY - 40.0f);
                    addressLayout.draw(canvas);
                    // Undoes the translate, so the later drawText call uses unshifted coordinates.
                    canvas.restore();
                    // The coordinates line sits 15 px below however many lines the address wrapped
                    // to.
                    float latLongY = addressY + (addressLayout.getHeight() + 15);
                    StringBuilder latLongText = new StringBuilder("Lat/Long: ");
                    latLongText.append(latLong);
                    canvas.drawText(latLongText.toString(), 45.0f, latLongY, textPaint);
                    // Overwrites the source photo with the stamped JPEG at quality 80. A failed
                    // write goes to the error handler, not the success one.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    boolean written = copy.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.close();
                    if (!written) throw new IOException("Stamped photo not written");
                    // On success, the key, the stamped bitmap and the file go to ImageSavedTask on
                    // the UI thread.
                    addMaintenanceActivity.runOnUiThread(new ImageSavedTask(addMaintenanceActivity, key, copy, file));
                } catch (Exception e) {
                    e.printStackTrace();
                    addMaintenanceActivity.runOnUiThread(new ErrorToastTask(addMaintenanceActivity, 0));
                }
                return;
            case 1:
                // Looks up the string key for the request code; an unknown code drops the value
                // silently.
                ResultRegistry resultRegistry = (ResultRegistry) target;
                Object value = ((ResultHolder) payload).value;
                String resultKey = (String) resultRegistry.requestCodeToKey.get(key);
                if (resultKey != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) resultRegistry.keyToCallback.get(resultKey);
                    ResultCallback callback = (callbackEntry != null) ? callbackEntry.callback : null;
                    // With no registered callback, the value is moved out of pendingResults and
                    // stored in waitingResults.
                    if (callback == null) {
                        resultRegistry.pendingResults.remove(resultKey);
                        resultRegistry.waitingResults.put(resultKey, value);
                        return;
                    }
                    callback = callbackEntry.callback;
                    // The callback fires only if the key was still in launchedKeys; removing it
                    // means a repeat delivery for the same key is ignored.
                    if (resultRegistry.launchedKeys.remove(resultKey)) {
                        callback.onResult(value);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ResultRegistry resultRegistry2 = (ResultRegistry) target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) payload;
                // A failed IntentSender launch becomes resultCode 0 (RESULT_CANCELED) with an
                // Intent that carries the exception under the androidx intent-sender action and
                // extra.
                resultRegistry2.dispatchResult(key, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            default:
                ((ActionHandler) target).delegate.dispatch(key, payload);
                return;
        }
    }

    /**
     * The general form: the caller must pair the type with the matching target and payload
     * classes, or run() fails with a ClassCastException.
     */
    public TaskDispatcher(Object target, int key, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.key = key;
        this.payload = payload;
    }
}

/*
 * Handles the face-detection result for an attendance selfie. It accepts the photo only when
 * exactly one face is found and it is smiling enough or the user is an owner. An accepted photo is
 * decoded at half size, turned upright, scaled to 1280 pixels wide, stamped with an info overlay
 * and written back over the same file. Its path and a preview then go into the activity's check-in
 * or check-out slot. A rejected photo's file is deleted and a dialog is shown. The activity's
 * role, regional, realName, userName, lastLocation and addressText are read here.
 */
package unnamed;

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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.Toast;

import com.quarivik.arkactivation.AddAbsenActivity;
import com.quarivik.arkactivation.EditOutletActivity;
import com.google.mlkit.vision.face.Face;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SmileSelfieSaver
implements SuccessCallback {
    /**
     * Serves as both input and output: the stamped JPEG overwrites this same file, and rejection
     * deletes it.
     */
    public final File photoFile;
    public final int requestCode;
    public final AddAbsenActivity activity;
    /**
     * Recycled at the end of every onResult call, so each instance handles one result only.
     */
    public final Bitmap sourceBitmap;

    public SmileSelfieSaver(AddAbsenActivity activity, File file, int requestCode, Bitmap bitmap) {
        this.activity = activity;
        this.photoFile = file;
        this.requestCode = requestCode;
        this.sourceBitmap = bitmap;
    }

    @Override
    public final void onResult(Object result) {
        AlertDialogBuilder alertDialogBuilder;
        List list = (List)result;
        if (list.size() == 1) {
            Face face = (Face)list.get(0);
            // A missing smile score becomes -1, which always fails the 0.1 threshold below, so
            // only owners pass without one; for example 0.05 is rejected.
            float smileProbability = face.getSmilingProbability() != null ? face.getSmilingProbability().floatValue() : -1.0f;
            // Owners are exempt from the smile check
            boolean isOwner = this.activity.role.equals("OWNER");
            if (!(smileProbability >= 0.1f) && !isOwner) {
                this.photoFile.delete();
                alertDialogBuilder = new AlertDialogBuilder(this.activity);
                ((AlertParams)alertDialogBuilder.params).title = "Kurang Senyum";
                ((AlertParams)alertDialogBuilder.params).message = "Wajah Anda terdeteksi tidak ceria/senyum. Silakan ambil foto ulang sambil tersenyum lebar!";
                alertDialogBuilder.setPositiveButton("SIAP", null);
                alertDialogBuilder.show();
            } else {
                Bitmap decodedBitmap = null;
                Bitmap scaledBitmap = null;
                Bitmap stampedBitmap = null;
                boolean stamped = false;
                try {
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // Halves each dimension on decode, e.g. a 4000x3000 photo decodes as
                    // 2000x1500, to limit memory.
                    decodeOptions.inSampleSize = 2;
                    decodedBitmap = EditOutletActivity.rotateUpright(this.photoFile.getAbsolutePath(), BitmapFactory.decodeFile(this.photoFile.getAbsolutePath(), decodeOptions));
                    // A failed decode skips stamping, so stamped stays false and the toast path is
                    // taken.
                    if (decodedBitmap != null) {
                        // Keeps the aspect ratio: 2000x1500 becomes 1280 x (1500 * 0.64) =
                        // 1280x960.
                        scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, 1280, (int)((double)decodedBitmap.getHeight() * (1280.0 / (double)decodedBitmap.getWidth())), true);
                        // Canvas drawing needs a mutable bitmap, hence the ARGB_8888 mutable copy.
                        stampedBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        // Stamp region, time, name, address and coordinates onto the lower third of the photo
                        Canvas canvas = new Canvas(stampedBitmap);
                        // With a height of 960 the overlay is 320 tall and starts at y = 640.
                        float overlayHeight = (float)stampedBitmap.getHeight() / 3.0f;
                        float overlayTop = (float)stampedBitmap.getHeight() - overlayHeight;
                        Paint paint = new Paint();
                        // Black at alpha 0x80, roughly half transparent, so the photo stays
                        // visible under the text.
                        paint.setColor(Color.parseColor("#80000000"));
                        canvas.drawRect(0.0f, overlayTop, (float)stampedBitmap.getWidth(), (float)stampedBitmap.getHeight(), paint);
                        String regional = this.activity.regional != null ? this.activity.regional.toUpperCase() : "-";
                        // Falls back to userName when realName is null or empty.
                        String name = this.activity.realName != null && !this.activity.realName.isEmpty() ? this.activity.realName : this.activity.userName;
                        String dateText = new SimpleDateFormat("dd/MM/yyyy | HH:mm", Locale.US).format(new Date());
                        // Locale.US forces a dot decimal separator, keeping the comma as the only
                        // separator between latitude and longitude.
                        String latLong = this.activity.lastLocation != null ? String.format(Locale.US, "%.6f, %.6f", this.activity.lastLocation.getLatitude(), this.activity.lastLocation.getLongitude()) : "0,0";
                        // Strips the label shown on screen so it is not doubled when it is
                        // re-added to the address line below.
                        String address = this.activity.addressText.getText().toString().replace("Alamat: ", "");
                        Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        Rect rect = new Rect();
                        float textTop = overlayTop + 60.0f;
                        Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        badgeTextPaint.setColor(Color.BLACK);
                        badgeTextPaint.setTextSize(45.0f);
                        Typeface typeface = Typeface.DEFAULT;
                        badgeTextPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                        badgeTextPaint.getTextBounds(regional, 0, regional.length(), rect);
                        // The badge starts at x = 40 and the text at x = 60, so adding 80 leaves
                        // 20 pixels of padding on each side; text 200 wide gives a badge from 40
                        // to 280.
                        float badgeRight = (float)rect.width() + 40.0f + 40.0f;
                        // With textTop = 700 the badge spans y 650 to 715 around the text baseline
                        // at 695.
                        float badgeTop = textTop - 50.0f;
                        float badgeBottom = textTop + 15.0f;
                        LinearGradient linearGradient = new LinearGradient(40.0f, badgeTop, badgeRight, badgeBottom, new int[]{Color.parseColor("#C9A46A"), Color.parseColor("#9F7A47"), Color.parseColor("#E6C08A")}, null, Shader.TileMode.CLAMP);
                        badgePaint.setShader(linearGradient);
                        canvas.drawRoundRect(new RectF(40.0f, badgeTop, badgeRight, badgeBottom), 10.0f, 10.0f, badgePaint);
                        canvas.drawText(regional, 60.0f, textTop - 5.0f, badgeTextPaint);
                        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setColor(-1);
                        textPaint.setTextSize(40.0f);
                        textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                        textPaint.setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK);
                        // Lines are 60 apart: the date sits at textTop + 80 (780), the name at 840
                        // and the address block at 900.
                        float lineY = textTop + 80.0f;
                        canvas.drawText(dateText, 40.0f, lineY, textPaint);
                        canvas.drawText("Nama: " + name, 40.0f, lineY += 60.0f, textPaint);
                        lineY += 60.0f;
                        String addressLine = "Alamat: " + address;
                        // The wrap width leaves a 40-pixel margin on each side, 1200 for a
                        // 1280-wide image.
                        StaticLayout layout = StaticLayout.Builder.obtain(addressLine, 0, addressLine.length(), textPaint, (int)((float)stampedBitmap.getWidth() - 80.0f)).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                        canvas.save();
                        // A StaticLayout draws from the top of its text, not from a baseline, so
                        // moving up by about one text size (40) keeps its first line in step with
                        // the drawText lines.
                        canvas.translate(40.0f, lineY - 40.0f);
                        layout.draw(canvas);
                        canvas.restore();
                        // Placed below however many lines the address wrapped into, plus 10
                        // pixels.
                        canvas.drawText("Lat/Long: ".concat(latLong), 40.0f, lineY + (layout.getHeight() + 10), textPaint);
                        FileOutputStream fileOutputStream = new FileOutputStream(this.photoFile);
                        // stamped is true only when JPEG encoding at quality 85 succeeds.
                        stamped = stampedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                        fileOutputStream.close();
                    }
                } catch (Exception exception) {
                    // Any exception leaves stamped false, so the user gets the retry toast instead
                    // of a preview.
                    exception.printStackTrace();
                } finally {
                    // All intermediate bitmaps are recycled whatever the outcome; the preview is
                    // decoded again from the written file.
                    if (decodedBitmap != null) {
                        decodedBitmap.recycle();
                    }
                    if (scaledBitmap != null) {
                        scaledBitmap.recycle();
                    }
                    if (stampedBitmap != null) {
                        stampedBitmap.recycle();
                    }
                }
                BitmapFactory.Options previewOptions = new BitmapFactory.Options();
                previewOptions.inSampleSize = 2;
                // A photo that was not stamped and written is not kept. Request code 101 means
                // check-in; any other code is treated as check-out.
                if (!stamped) {
                    Toast.makeText(this.activity, "Gagal memproses foto, silakan ulangi", Toast.LENGTH_SHORT).show();
                } else if (this.requestCode == 101) {
                    AddAbsenActivity addAbsenActivity = this.activity;
                    addAbsenActivity.checkInPhotoPath = this.photoFile.getAbsolutePath();
                    // Records the accepted file's path and shows it, decoded at half size, as the
                    // check-in preview.
                    this.activity.checkInPhoto.setImageBitmap(BitmapFactory.decodeFile(this.activity.checkInPhotoPath, previewOptions));
                } else {
                    AddAbsenActivity addAbsenActivity = this.activity;
                    addAbsenActivity.checkOutPhotoPath = this.photoFile.getAbsolutePath();
                    this.activity.checkOutPhoto.setImageBitmap(BitmapFactory.decodeFile(this.activity.checkOutPhotoPath, previewOptions));
                }
            }
        } else {
            // Removes the unusable photo before asking for a clearer selfie with exactly one face.
            this.photoFile.delete();
            alertDialogBuilder = new AlertDialogBuilder(this.activity);
            ((AlertParams)alertDialogBuilder.params).title = "Wajah Tidak Terdeteksi";
            ((AlertParams)alertDialogBuilder.params).message = "Ambil selfie yang jelas (Pastikan hanya ada 1 wajah).";
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.show();
        }
        // Runs on every branch, so the caller must not use the bitmap after this callback.
        this.sourceBitmap.recycle();
    }
}

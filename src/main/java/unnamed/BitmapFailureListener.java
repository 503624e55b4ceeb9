package unnamed;

import android.graphics.Bitmap;

/**
 * Told when a task on a bitmap fails. kind 1 (the selfie's face check) frees the decoded bitmap,
 * which SmileSelfieSaver would otherwise have recycled.
 */
public final class BitmapFailureListener implements PendingTaskImpl.FailureCallback {
    public final int kind;
    public final Bitmap bitmap;

    public BitmapFailureListener(int kind, Bitmap bitmap) {
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        if (kind == 1) bitmap.recycle();
    }
}

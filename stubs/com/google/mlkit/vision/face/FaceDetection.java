package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import unnamed.PendingTaskImpl;

/**
 * Stand-in for ML Kit's face detection entry point and its on-device model (Google ML Kit is not
 * served by a package registry, and its model is not rebuilt here). getClient gives a detector whose
 * process() runs the model at once and hands back the app's task type, completed with the list of
 * Faces, or failed with the model's exception.
 *
 * The default model is Android's own android.media.FaceDetector: it finds faces (up to 5; a face
 * counts when its width, about twice the eye distance, is at least minFaceSize of the image width)
 * but cannot tell a smile, so every face reports smilingProbability null, as ML Kit does for a face
 * it could not classify. A test (or another model) sets {@link #model} to decide what is reported.
 */
public final class FaceDetection {
    /** Finds the faces in an image. */
    public interface Model {
        List<Face> detect(Bitmap bitmap, FaceDetectorOptions options) throws Exception;
    }

    public static Model model = FaceDetection::platformDetect;

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }

    public static final class FaceDetector {
        public final FaceDetectorOptions options;

        FaceDetector(FaceDetectorOptions options) {
            this.options = options;
        }

        public PendingTaskImpl process(com.google.mlkit.vision.common.InputImage image) {
            PendingTaskImpl task = new PendingTaskImpl();
            try {
                task.setResult(model.detect(image.bitmap, options));
            } catch (Exception e) {
                task.setException(e);
            }
            return task;
        }
    }

    // android.media.FaceDetector wants an RGB_565 bitmap of even width.
    static List<Face> platformDetect(Bitmap bitmap, FaceDetectorOptions options) {
        int width = bitmap.getWidth() & ~1;
        Bitmap rgb = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb).drawBitmap(bitmap, 0f, 0f, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[5];
        int count = new android.media.FaceDetector(width, rgb.getHeight(), found.length).findFaces(rgb, found);
        rgb.recycle();
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (found[i].eyesDistance() * 2f >= options.minFaceSize * width) faces.add(new Face(null));
        }
        return faces;
    }
}

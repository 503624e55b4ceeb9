package com.google.mlkit.vision.face;

/**
 * Stand-in for ML Kit's FaceDetectorOptions (not served by a package registry): performance mode
 * (2 accurate), classification mode (2 all, which asks for smile probabilities) and the smallest face
 * to report, as a share of the image width.
 */
public final class FaceDetectorOptions {
    public final int performanceMode, classificationMode;
    public final float minFaceSize;

    FaceDetectorOptions(Builder b) {
        this.performanceMode = b.performanceMode;
        this.classificationMode = b.classificationMode;
        this.minFaceSize = b.minFaceSize;
    }

    public static final class Builder {
        int performanceMode = 1, classificationMode = 1;
        float minFaceSize = 0.1f;

        public Builder setPerformanceMode(int mode) { performanceMode = mode; return this; }
        public Builder setClassificationMode(int mode) { classificationMode = mode; return this; }
        public Builder setMinFaceSize(float size) { minFaceSize = size; return this; }
        public FaceDetectorOptions build() { return new FaceDetectorOptions(this); }
    }
}

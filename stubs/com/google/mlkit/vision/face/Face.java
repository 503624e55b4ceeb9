package com.google.mlkit.vision.face;

/**
 * Stand-in for ML Kit's Face (not served by a package registry): one face the detector found, with
 * the smile probability (0..1) SmileSelfieSaver reads, or null when the model could not classify it.
 */
public final class Face {
    private final Float smilingProbability;

    public Face(Float smilingProbability) {
        this.smilingProbability = smilingProbability;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }
}

// Stand-in for ML Kit face detection (com.google.mlkit, not served on Maven Central): only the
// members the app calls, written from its callers. No detector model ships here: every frame
// yields no face.
package com.google.mlkit.vision.face;

import android.util.SparseArray;

/**
 * One detected face: head rotation in degrees, eye-open and smiling probabilities (null when not
 * classified) and its contours by type.
 */
public final class Face {
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Float smilingProbability;
    private final SparseArray<FaceContour> contours = new SparseArray<>();

    public Face(float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
                Float leftEyeOpenProbability, Float rightEyeOpenProbability, Float smilingProbability,
                Iterable<FaceContour> contours) {
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
        for (FaceContour c : contours) {
            this.contours.put(c.getFaceContourType(), c);
        }
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public FaceContour getContour(int contourType) {
        return contours.get(contourType);
    }
}

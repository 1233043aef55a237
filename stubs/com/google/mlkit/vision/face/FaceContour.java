// Stand-in for ML Kit face detection (com.google.mlkit, not served on Maven Central): only the
// members the app calls, written from its callers. No detector model ships here: every frame
// yields no face.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** The outline of one part of a face, as points in the frame. */
public final class FaceContour {
    public static final int FACE = 1;
    public static final int LEFT_EYEBROW_TOP = 2;
    public static final int LEFT_EYEBROW_BOTTOM = 3;
    public static final int RIGHT_EYEBROW_TOP = 4;
    public static final int RIGHT_EYEBROW_BOTTOM = 5;
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;
    public static final int UPPER_LIP_TOP = 8;
    public static final int UPPER_LIP_BOTTOM = 9;
    public static final int LOWER_LIP_TOP = 10;
    public static final int LOWER_LIP_BOTTOM = 11;

    private final int faceContourType;
    private final List<PointF> points;

    public FaceContour(int faceContourType, List<PointF> points) {
        this.faceContourType = faceContourType;
        this.points = new ArrayList<>(points);
    }

    public int getFaceContourType() {
        return faceContourType;
    }

    public List<PointF> getPoints() {
        return points;
    }
}

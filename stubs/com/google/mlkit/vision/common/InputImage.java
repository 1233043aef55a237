// Stand-in for ML Kit face detection (com.google.mlkit, not served on Maven Central): only the
// members the app calls, written from its callers. No detector model ships here: every frame
// yields no face.
package com.google.mlkit.vision.common;

import android.media.Image;

/** A camera frame handed to a detector, with its rotation in degrees. */
public final class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}

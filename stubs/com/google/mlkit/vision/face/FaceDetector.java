// Stand-in for ML Kit face detection (com.google.mlkit, not served on Maven Central): only the
// members the app calls, written from its callers. No detector model ships here: every frame
// yields no face.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

/** Finds the faces of a frame; the stand-in has no model, so it finds none. */
public final class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    public void close() {
    }
}

/*
 * Builds one of two log messages from a Comparable payload: kind 0 formats it as a camera result
 * Uri, and any other kind as a questionnaire id Long. A payload of the wrong type for its kind
 * throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class CameraLauncherLogger implements Function0 {
    public final int kind;
    public final Comparable value;

    public CameraLauncherLogger(Comparable comparable, int kind) {
        this.kind = kind;
        this.value = comparable;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Comparable comparable = this.value;
        switch (i) {
            case 0:
                return "cameraLauncher: uri = " + (Uri) comparable;
            default:
                return "QuestionnaireScreen: questionnaireId = " + (Long) comparable;
        }
    }
}

package app.connection;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import app.cyneza.ui.CyneZaSerializer2;

/**
 * Supplies the NFC failure log message (kind 0), or for any other kind a new
 * {@link ObjectSerializer} for the face recognition history route.
 */
public final class NfcFailureLog implements Function0 {

    public final int kind;

    public NfcFailureLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The return type depends on kind: a String for 0, an event object otherwise.
        if (kind == 0) {
            return "tryScanning: Unable to start NFC scanning.";
        }

        // Every call creates a fresh event with no annotations, so repeated calls never return the
        // same instance.
        return new ObjectSerializer<>(
                "com.jalletia.one.view.fragment.home.component.facerecognition.FaceRecognitionHistoryScreenRoute",
                CyneZaSerializer2.INSTANCE,
                new Annotation[0]);
    }
}

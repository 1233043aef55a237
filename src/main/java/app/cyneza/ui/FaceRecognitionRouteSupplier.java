/*
 * For kind 0, supplies a kotlinx.serialization ObjectSerializer for the face recognition route
 * object; every other kind returns Unit.
 */
package app.cyneza.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class FaceRecognitionRouteSupplier implements Function0 {
    public final int kind;

    public FaceRecognitionRouteSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call builds a new serializer from the route's fully qualified name and the
                // CyneZaSerializer instance, with no annotations.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.home.component.facerecognition.FaceRecognitionScreenRoute", CyneZaSerializer.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}

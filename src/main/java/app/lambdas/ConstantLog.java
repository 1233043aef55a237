package app.lambdas;

import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorSerializers;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Needs no captured value. Kinds 0 to 2 pick a fixed result, and every other kind returns the
 * setupNonGuestUi text.
 */
public final class ConstantLog implements Function0 {
    public final int kind;

    public ConstantLog(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Creates a new ObjectSerializer on each call, named by the full route class path, with an
                // empty annotation array.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.ListScreenRoute", CalnoLorSerializers.INSTANCE, new Annotation[0]);
            case 2:
                return "setCurrentAccount: Failed to initialize.  Unable to connect.";
            default:
                return "setupNonGuestUi:";
        }
    }
}

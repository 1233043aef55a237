/*
 * Converts any object to its toString form and returns null for a null input rather than calling
 * toString on it.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.TextInputDropDown;

import kotlin.jvm.functions.Function1;

public final class TextToStringLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text;
        int stability = TextInputDropDown.stability;
        if (obj != null) {
            text = obj.toString();
        } else {
            text = null;
        }
        return text;
    }
}

/*
 * Returns the stored index plus one as a boxed Integer: index 2 gives 3, and Integer.MAX_VALUE
 * wraps to Integer.MIN_VALUE.
 */
package app.questionnaire;

import kotlin.jvm.functions.Function0;

public final class NextIndexSupplier implements Function0<Object> {
    public final int index;

    public NextIndexSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return index + 1;
    }
}

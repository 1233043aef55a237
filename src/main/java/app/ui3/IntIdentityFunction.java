/*
 * Returns its argument unchanged, after a Number cast that throws on null or a non-Number.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class IntIdentityFunction implements Function1 {
  public final Object invoke(Object value) {
    ((Number)value).intValue();
    return value;
  }
}

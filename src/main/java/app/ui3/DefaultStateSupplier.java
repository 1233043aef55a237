/*
 * Returns one of three fixed results chosen by kind: a DialogDefaultsFactory colour scheme for 0,
 * Unit for 1, and a fixed log string for any other value.
 */
package app.ui3;

import com.jalletia.one.viewxt.TextInputDisplay;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultStateSupplier implements Function0 {

  public final Object invoke() {
    switch (kind) {
      default:
        return "initView: defStyleAttr = 0";
      case 1:
        return Unit.INSTANCE;
      case 0:
        return DialogDefaultsFactory.colorScheme("default");
    }
  }

  public DefaultStateSupplier(int kind) {
    this.kind = kind;
  }

  /**
   * Sets kind to 2, so invoke takes the default branch and returns the log string.
   */
  public DefaultStateSupplier(TextInputDisplay display) {
    this.kind = 2;
  }

  public final int kind;
}

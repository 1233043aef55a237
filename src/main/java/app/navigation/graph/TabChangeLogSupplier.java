package app.navigation.graph;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the {@code ListScreen: onTabChange = } log line for a tab.
 */
public final class TabChangeLogSupplier implements Function0 {
  public final int tab;

  public TabChangeLogSupplier(int tab) {
    this.tab = tab;
  }

  @Override
  public final Object invoke() {
    // The argument order is value first, then prefix, as in TabLogSupplier.
    return IntLogFormatter.format(this.tab, "ListScreen: onTabChange = ");
  }
}

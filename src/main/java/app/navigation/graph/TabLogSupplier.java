package app.navigation.graph;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the {@code fetchList: tab = } log line for a tab.
 */
public final class TabLogSupplier implements Function0 {
  public final int tab;

  public TabLogSupplier(int tab) {
    this.tab = tab;
  }

  @Override
  public final Object invoke() {
    // The formatter takes the value first and the prefix second.
    return IntLogFormatter.format(this.tab, "fetchList: tab = ");
  }
}

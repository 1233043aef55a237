/*
 * Lazy log message naming a tab by index and text. The tab text is read when invoke runs, not when
 * the object is built.
 */
package app.booking.ui;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

public final class TabTextLog implements Function0 {

  public final int index;

  public final TabLayout.Tab tab;

  public TabTextLog(final TabLayout.Tab tab1, final int index1) {
    index = index1;
    tab = tab1;
  }

  public Object invoke() {
    final CharSequence text = this.tab.getText();
    return "tab: (" + this.index + ") " + text;
  }
}

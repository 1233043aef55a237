/*
 * Builds setupTabs log text; for index 0 and a tab labelled Daily it gives "setupTabs: tab = (0)
 * Daily".
 */
package elrerel;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

public final class TabSetupLogger implements Function0<Object> {
   public final int index;
   public final TabLayout.Tab tab;

   @Override
   public final Object invoke() {
      // Read at invoke time, so a later label change shows up and a tab without text prints null.
      CharSequence text = this.tab.getText();
      return "setupTabs: tab = (" + this.index + ") " + text;
   }

   public TabSetupLogger(TabLayout.Tab tab, int index1) {
      this.index = index1;
      this.tab = tab;
   }
}

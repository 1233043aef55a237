/*
 * Produces one of two log texts from an index, a kind selector and a payload, and picks which one
 * only when invoke runs: a refresh result line or a tab line.
 */
package app.auth.flow;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

public final class ResultOrTabLog implements Function0 {
   // 0 logs a refresh result, anything else logs a tab
   public final int kind;
   public final int index;
   public final Object payload;


   /**
    * Takes index before kind, which is not the field order, so check the argument order at call
    * sites.
    */
   public ResultOrTabLog(int index, int kind, Object payload) {
      this.index = index;
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      Object text;
      StringBuilder builder;
      switch(this.kind) {
      case 0:
         builder = new StringBuilder();
         builder.append("refreshToken[");
         builder.append(this.index);
         builder.append("]: result = ");
         text = this.payload;
         builder.append(text);
         text = builder.toString();
         break;
      default:
         builder = new StringBuilder();
         builder.append("tab: (");
         builder.append(this.index);
         builder.append(") ");
         // A nonzero kind casts the payload to TabLayout.Tab without a check, so any other payload
         // throws ClassCastException here. Index 1 with tab text Home gives "tab: (1) Home".
         text = ((TabLayout.Tab)this.payload).getText();
         builder.append(text);
         text = builder.toString();
      }

      return text;
   }
}

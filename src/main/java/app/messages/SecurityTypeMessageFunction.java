/*
 * Formats a debug message from $debug by $id: id 0 logs a list under an updatedData prefix, and
 * any other id logs a SecurityGuardManager.SecurityType.
 */
package app.messages;

import app.cache.disk.ListConcat;

import com.jalletia.one.view.utils.SecurityGuardManager;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SecurityTypeMessageFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public SecurityTypeMessageFunction(Object debug, int id) {
      this.$id = id;
      this.$debug = debug;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object debug = this.$debug;
      Object result;
      switch(id) {
      case 0:
         List data = (List)debug;
         result = ListConcat.concat("getPopupList: updatedData = ", data);
         break;
      default:
         SecurityGuardManager.SecurityType type = (SecurityGuardManager.SecurityType)debug;
         // The type is printed through string concatenation, so a null type prints as null instead
         // of throwing.
         result = "handleVerificationSuccess: type = " + type;
      }

      return result;
   }
}

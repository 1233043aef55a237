/*
 * Builds a log message from $debug, with $id picking the prefix and the cast: id 0 expects a list,
 * id 1 a retrofit Response, id 2 a login data string, and any other id a Resource. Nothing is
 * formatted until invoke runs, so the values logged are those current at that time.
 */
package app.messages;

import auth.coroutines.ToStringHelpers;

import app.cache.disk.ListConcat;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ResourceMessageFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public ResourceMessageFunction(Object debug, int id) {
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
         result = ListConcat.concat("getPopupList: origData = ", data);
         break;
      case 1:
         // The response message is read at invoke time, so its current value is what gets logged.
         String message = ((Response)debug).message();
         result = StringLogFormatter.format("verifyTenant: ", message);
         break;
      case 2:
         String loginData = (String)debug;
         // The string is passed straight to the formatter, so a null loginData reaches it as null.
         result = StringLogFormatter.format("handleVerificationSuccess: loginData = ", loginData);
         break;
      default:
         // Ids other than 0, 1 and 2, negatives included, all land here and need a Resource.
         Resource resource = (Resource)debug;
         result = ToStringHelpers.concatResource("setupMonthlyRecurringOptions: resource = ", resource);
      }

      return result;
   }
}

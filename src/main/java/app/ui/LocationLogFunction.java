/*
 * Formats a log line from $debug by $id: an OfficeCentreInfo for 0, a Flow for 1, and a Date for
 * any other id, with each case casting to its type.
 */
package app.ui;

import com.jalletia.one.common.model.OfficeCentreInfo;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import auth.coroutines.ToStringHelpers;

public final class LocationLogFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public LocationLogFunction(Object debug, int id) {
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
         OfficeCentreInfo selectedLocation = (OfficeCentreInfo)debug;
         result = "setupLocation: selectedLocation = " + selectedLocation;
         break;
      case 1:
         Flow flow = (Flow)debug;
         // Concatenation uses the flow's toString, so the line describes the flow object itself
         // and not any values it emits.
         result = "getPagedDocumentStream: flow = " + flow;
         break;
      default:
         Date startDate = (Date)debug;
         // Every id other than 0 and 1 falls here, so all of them need a Date.
         result = ToStringHelpers.concatDate("setupDays: startDate = ", startDate);
      }

      return result;
   }
}

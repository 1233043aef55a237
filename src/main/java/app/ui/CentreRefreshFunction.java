/*
 * Formats a log line from $debug by $id: an OfficeCentreInfo for 0, the car park of the
 * CalnoLorInfo2 held in a MutableState for 1, and a Long key for any other id.
 */
package app.ui;

import strings.AccountLogFormatter;

import androidx.compose.runtime.MutableState;


import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import rx.EventChannel;

import kotlin.jvm.functions.Function0;

public final class CentreRefreshFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public CentreRefreshFunction(Object debug, int id) {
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
         OfficeCentreInfo savedCentre = (OfficeCentreInfo)debug;
         // String concatenation prints a null savedCentre as null instead of throwing.
         result = "onChange: savedCentre = " + savedCentre;
         break;
      // Case 1 reads the state at invoke time and dereferences its value, so the state must hold a
      // non-null CalnoLorInfo2.
      case 1:
         MutableState carParkState = (MutableState)debug;
         result = "NewCalnoLorScreen: carPark = " + ((CalnoLorInfo2)carParkState.getValue()).getCarPark();
         break;
      default:
         Long key = (Long)debug;
         // The key arrives as a boxed Long, so it may be null when it reaches the formatter.
         result = AccountLogFormatter.format("getRefreshKey: key = ", key);
      }

      return result;
   }
}

/*
 * Builds onItemClicked log text lazily; for index 1 it yields "onItemClicked: (1) " followed by
 * the timeslot's string form, or "null" without one.
 */
package elrerel;

import com.jalletia.one.obtavo.model.ElreRelTimeslot;

import kotlin.jvm.functions.Function0;

public final class TimeslotClickLogger implements Function0<Object> {
   public final ElreRelTimeslot timeslot;
   public final int index;

   @Override
   public final Object invoke() {
      return "onItemClicked: (" + this.index + ") " + this.timeslot;
   }

   public TimeslotClickLogger(int index, ElreRelTimeslot timeslot) {
      this.index = index;
      this.timeslot = timeslot;
   }
}

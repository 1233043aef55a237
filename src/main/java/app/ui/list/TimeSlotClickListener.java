/*
 * Forwards a tap on a time slot to the adapter's onItemClickedListener. The field named holder
 * holds the adapter.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.facility.model.FacilityTimeSlotInfo;

public final class TimeSlotClickListener implements View.OnClickListener {
   public final FacilityAdapter holder;
   public final int position;
   public final FacilityTimeSlotInfo timeSlot;

   public TimeSlotClickListener(FacilityAdapter holder, int position, FacilityTimeSlotInfo timeSlot) {
      this.holder = holder;
      this.position = position;
      this.timeSlot = timeSlot;
   }

   @Override
   public void onClick(View it) {
      // Passes the position and time slot stored at construction.
      holder.onItemClickedListener.onItemClicked(position, timeSlot);
   }
}

/*
 * Forwards a tap on a notification row to the adapter's onItemClickedListener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.notifications.model.Notification;

public final class NotificationClickListener implements View.OnClickListener {
   public final int position;
   public final Notification notification;
   public final NotificationsAdapter adapter;

   public NotificationClickListener(
           NotificationsAdapter adapter,
           int position,
           Notification notification
   ) {
      this.adapter = adapter;
      this.position = position;
      this.notification = notification;
   }

   @Override
   public void onClick(View it) {
      // Both the position and the notification are the values captured at construction; the tapped
      // view is not read.
      adapter.onItemClickedListener.onItemClicked(position, notification);
   }
}

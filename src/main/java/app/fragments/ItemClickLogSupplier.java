/*
 * Builds a click log line lazily from a position and a notification. Position 3, for example,
 * gives "Item clicked: (3) " followed by the notification's string form.
 */
package app.fragments;

import com.jalletia.one.notifications.model.Notification;

import kotlin.jvm.functions.Function0;

public final class ItemClickLogSupplier implements Function0 {
    public final int position;
    public final Notification notification;

    public ItemClickLogSupplier(int position, Notification notification) {
        this.position = position;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Item clicked: (");
        sb.append(this.position);
        sb.append(") ");
        // StringBuilder appends a null notification as "null".
        sb.append(this.notification);
        return sb.toString();
    }
}

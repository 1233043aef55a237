// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Builds the plain notification that the SDK's foreground services show. */
public final class NotificationFactory {

    private NotificationFactory() {
    }

    public static Notification createNotification(Context context, String title, String text, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setContentText(text)
                .build();
    }

    /** The SDK's notification channel, made on first use. */
    public static String defaultChannelId(Context context) {
        String id = "naosdk";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(id, id, NotificationManager.IMPORTANCE_LOW));
        }
        return id;
    }
}

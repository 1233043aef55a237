/*
 * Builds notifications whose channel, priority, lock-screen visibility and badge type come from an
 * Importance preset. channelId appends the preset's suffix to the package name, so each preset
 * maps to one channel id, and buildNotification posts to that id. When an intent is given, a
 * TaskStackBuilder puts the target's manifest parent activities beneath it. The stack is wrapped
 * in an immutable pending intent that opens when the notification is tapped.
 */
package com.jalletia.one.viewxt

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

object Notifications {

    /**
     * Each preset bundles a channel id suffix, the channel importance, the pre-channel priority,
     * the lock-screen visibility and the badge icon type. For package "com.example.app", HIGH
     * gives channel "com.example.app.HIGH_IMPORTANCE".
     */
    @Keep
    enum class Importance(
        val suffix: String,
        val importance: Int,
        val priority: Int,
        val visibility: Int,
        val badgeIconType: Int
    ) {
        @SuppressLint("InlinedApi")
        INTERCOM_CALL(
            ".voip",
            NotificationManager.IMPORTANCE_HIGH,
            NotificationCompat.PRIORITY_HIGH,
            NotificationCompat.VISIBILITY_PUBLIC,
            NotificationCompat.BADGE_ICON_NONE,
        ),

        @SuppressLint("InlinedApi")
        HIGH(
            ".HIGH_IMPORTANCE",
            NotificationManager.IMPORTANCE_HIGH,
            NotificationCompat.PRIORITY_HIGH,
            NotificationCompat.VISIBILITY_PUBLIC,
            NotificationCompat.BADGE_ICON_NONE
        ),

        /**
         * MEDIUM has an empty suffix, so its channel id is the bare package name. Its priority 0
         * equals PRIORITY_DEFAULT.
         */
        @SuppressLint("InlinedApi")
        MEDIUM("", NotificationManager.IMPORTANCE_DEFAULT, 0, NotificationCompat.VISIBILITY_PUBLIC, NotificationCompat.BADGE_ICON_NONE),

        @SuppressLint("InlinedApi")
        LOW(
            ".LOW_IMPORTANCE",
            NotificationManager.IMPORTANCE_LOW,
            NotificationCompat.PRIORITY_LOW,
            NotificationCompat.VISIBILITY_PUBLIC,
            NotificationCompat.BADGE_ICON_NONE
        ),

        /**
         * VISIBILITY_SECRET hides this notification entirely on a secure lock screen.
         */
        @SuppressLint("InlinedApi")
        PERSISTENT(
            ".persistent",
            NotificationManager.IMPORTANCE_LOW,
            NotificationCompat.PRIORITY_LOW,
            NotificationCompat.VISIBILITY_SECRET,
            NotificationCompat.BADGE_ICON_NONE
        );

    }


    /**
     * Builds an [Importance] notification with the given parameters.
     */
    @JvmStatic
    fun buildNotification(
        context: Context,
        importance: Importance,
        @DrawableRes smallIcon: Int,
        title: String,
        text: String,
        intent: Intent?
    ): Notification {
        val builder =
            NotificationCompat.Builder(
                context,
                channelId(context, importance)
            )

        builder.setSmallIcon(smallIcon)

        builder.setContentTitle(title)
        builder.setContentText(text)
        // The big text style repeats the text so the expanded view shows all of it, while the
        // collapsed view shows only the start.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        // Priority only takes effect on devices without notification channels. On newer devices
        // the channel's importance governs instead.
        builder.priority = importance.priority
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true)

        builder.setVisibility(importance.visibility)
        builder.setBadgeIconType(importance.badgeIconType)

        intent?.let { content ->

            val stackBuilder = TaskStackBuilder.create(context)

            // FLAG_IMMUTABLE was added in API 23, which is why the lint check is suppressed.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that already
            // exists.
            @SuppressLint("InlinedApi")
            val pendingFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            // construct a virtual backstack of all ancestors as defined via Manifest meta-data.

            content.component?.let { component -> stackBuilder.addParentStack(component) }
                ?: content.resolveActivity(context.packageManager)
                    ?.let { component -> stackBuilder.addParentStack(component) }

            // The content intent is added last, so it opens on top and Back walks down through the
            // parent activities.
            stackBuilder.addNextIntent(content)
            // Every call uses request code 0. So a later notification whose intents match an
            // earlier one reuses that pending intent with the new extras.
            builder.setContentIntent(stackBuilder.getPendingIntent(0, pendingFlag))
        }
        return builder.build()
    }

    @JvmStatic
    fun channelId(context: Context, importance: Importance): String =
        "${context.packageName}${importance.suffix}"
}

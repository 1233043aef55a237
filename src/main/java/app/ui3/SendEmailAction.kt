/*
 * Callback that, when enabled, logs the address and opens a chooser for a mailto send-to intent
 * addressed to it. If no activity can take that intent, it switches the same intent to a plain
 * send action and tries a second chooser, logging each failure. When it is disabled, the call does
 * nothing.
 */
package app.ui3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalletia.one.view.fragment.community.market.chat.MessageConstantSupplier
import app.util.IntentUtils
import app.callbacks3.EmailLaunchLog
import app.ble.ui.ReaderLogSupplier
import app.callbacks2.LazyRecurrenceLogMessage

class SendEmailAction(
    val context: Context,
    val enabled: Boolean
) : Function1<String, Unit> {

    override fun invoke(email: String) {
        if (enabled) {
            val logger = IntentUtils.logger
            val targetContext = context

            logger.debug(LazyRecurrenceLogMessage(email, 3))
            logger.debug(ReaderLogSupplier(1))

            // Create email intent
            val emailIntent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_SENDTO
                data = Uri.parse("mailto:")
                // EXTRA_EMAIL expects an array of recipients; here the array holds only the one
                // address passed in.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            }
            // A null title leaves the chooser's heading to the system's default.
            val chooser = Intent.createChooser(emailIntent, null)

            try {
                targetContext.startActivity(chooser)
            } catch (sendToException: ActivityNotFoundException) {
                // Fallback to ACTION_SEND
                logger.error(sendToException, EmailLaunchLog(1))

                // The retry changes the action on emailIntent and wraps it in a new chooser.
                emailIntent.action = Intent.ACTION_SEND
                try {
                    targetContext.startActivity(Intent.createChooser(emailIntent, null))
                } catch (sendException: ActivityNotFoundException) {
                    // A second failure is only logged, so the call returns normally with nothing
                    // opened.
                    logger.error(sendException, MessageConstantSupplier(2))
                }
            }
        }
    }
}

/*
 * Wraps Android intents for sending mail, opening the dialer and viewing a URL, and logs failures
 * instead of throwing them. The Context extensions do the work, and the activity and fragment
 * forms pass on to them. The @JvmStatic functions at the end offer the same calls with the
 * receiver as a plain parameter. All but openUrlFromActivity return whether an activity was
 * started.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ble.ui.ScanningMessage
import app.callbacks2.ConnectionStatusMessages
import app.callbacks2.LogValueThunk
import app.callbacks3.EmailLaunchLog
import com.jalletia.one.view.activity.AppLockFragmentAction
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.PopLogSupplier as EmailIntentLog
import com.jalletia.one.view.fragment.community.market.chat.ChatLambdaDispatcher
import com.jalletia.one.view.fragment.community.market.chat.MessageConstantSupplier
import rx.LazyFactory

object IntentUtils {
    @JvmField
    val logger = LazyFactory.create(ConnectionStatusMessages(3))

    /**
     * Wraps a mailto: ACTION_SENDTO intent in a chooser with no title. If no activity resolves, it
     * retries the same chooser intent once with its action set to ACTION_SEND. It returns false
     * only when both launches throw ActivityNotFoundException.
     */
    fun FragmentActivity.sendEmail(emailAddress: String): Boolean {
        logger.debug(EmailMessage(emailAddress, 0))
        logger.debug(EmailIntentLog(1))
        var hasResolvedActivity = true
        val emailIntent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Intent.ACTION_SENDTO
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }
        val chooserIntent = Intent.createChooser(emailIntent, null)
        try {
            // Launch chooser
            startActivity(chooserIntent)
            return true
        } catch (e: ActivityNotFoundException) {
            logger.error(e, EmailLaunchLog(1))
            try {
                // Retry the same chooser with ACTION_SEND
                chooserIntent.action = Intent.ACTION_SEND
                startActivity(chooserIntent)
            } catch (e: ActivityNotFoundException) {
                logger.error(e, MessageConstantSupplier(2))
                hasResolvedActivity = false
            }
            // This line is reached only after the first launch failed: it returns true if the
            // retry started and false if it also threw.
            return hasResolvedActivity
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the tel: number filled in, without placing the call. Any
     * exception, not only ActivityNotFoundException, is logged and gives false.
     */
    fun Context.dialPhone(phoneNumber: String): Boolean {
        logger.debug(ChatLambdaDispatcher(4, phoneNumber))
        return try {
            val intent = Intent().apply {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity Context, such
                // as the application context that dialPhoneFromActivity passes in.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_DIAL
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(intent)
            true
        } catch (e: Exception) {
            logger.error(e, ScanningMessage(2))
            false
        }
    }

    fun BaseActivity.dialPhoneFromActivity(phoneNumber: String): Boolean = applicationContext.dialPhone(phoneNumber)

    /**
     * This drops openUrl's Boolean, so the caller cannot tell whether anything was opened.
     */
    fun Activity.openUrlFromActivity(url: String) {
        applicationContext.openUrl(url)
    }

    fun Context.openUrl(url: String): Boolean {
        logger.debug(AppLockFragmentAction(url, 3))
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            true
        } catch (e: Exception) {
            logger.error(e, UrlMessage(url, 0))
            false
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached; that case is
     * logged here and gives false. openUrl's own failures already come back as false.
     */
    @JvmName("openUrlFromFragmentExt")
    fun Fragment.openUrlFromFragment(url: String): Boolean {
        return try {
            requireContext().openUrl(url)
        } catch (e: IllegalStateException) {
            logger.error(e, LogValueThunk(url, 3))
            false
        }
    }
    // The same helpers in the plain form (receiver first) their callers use.
    @JvmStatic
    @JvmName("sendEmailTo")
    fun sendEmail(activity: FragmentActivity, email: String): Boolean = activity.sendEmail(email)

    @JvmStatic
    @JvmName("dialPhoneFrom")
    fun dialPhone(context: Context, number: String): Boolean = context.dialPhone(number)

    @JvmStatic
    fun dialPhoneNumber(activity: BaseActivity, phoneNumber: String): Boolean = activity.dialPhoneFromActivity(phoneNumber)

    @JvmStatic
    @JvmName("openUrlFrom")
    fun openUrl(context: Context, url: String): Boolean = context.openUrl(url)

    @JvmStatic
    fun openUrlFromActivity(url: String, activity: Activity) = activity.openUrlFromActivity(url)

    @JvmStatic
    fun openUrlFromFragment(fragment: Fragment, url: String): Boolean = fragment.openUrlFromFragment(url)
}

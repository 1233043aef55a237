/*
 * Decides whether to show the in-app review prompt. On the IO dispatcher it reads the stored
 * last-review date from shared preferences, or failing that the first-run date, and derives the
 * earliest date a prompt is allowed, logging each value to the tracker. If today is past that date
 * and the activity is available, it requests and launches the review flow in the fragment's
 * lifecycle scope. It then saves today as the new last-review date, in the same dd MMM yyyy US
 * format.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.concierge.GalleryAndReviewLog
import app.concierge.MultiValueLogSupplier
import app.concierge.PaymentAndScanLog
import app.security.crypto.DateFormatter
import app.security.crypto.DateUtils.addDays
import app.util.isAfterDate
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the in-app review flow once the review date has been reached and stores the date of the review.
 */
class ReviewPromptCoroutine(private val fragment: CommunityFragment) {
    suspend fun handle() {
        val tracker = fragment.tracker
        val minTime = withContext(fragment.dispatchers.io) {
            val prefs = fragment.sharedPreferences
            val lastReviewStr = prefs.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTEFTVF9JTl9BUFBfUkVWSUVXX0RBVEU", null)
            val lastReviewDate: Date? = lastReviewStr?.let {
                try {
                    // An unparsable stored value is treated as absent rather than failing the
                    // check.
                    SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it)
                } catch (e: Exception) {
                    null
                }
            }
            fragment.tracker.send(GalleryAndReviewLog(lastReviewDate, 1))
            // 90 days after the last review, otherwise 30 days after the first run
            val calculated = lastReviewDate?.let { addDays(it, 3 * 30) } ?: run {
                val firstRunStr = fragment.sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRklSU1RfUlVOX0RBVEU", null)
                val firstRunDate = firstRunStr?.let {
                    try {
                        SimpleDateFormat("dd MMM yyyy", Locale.US).parse(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (firstRunDate != null) addDays(firstRunDate, 30) else null
            }
            calculated
        }
        tracker.send(MultiValueLogSupplier(minTime, 1))
        val today = Date()
        tracker.send(PaymentAndScanLog(today, 3))
        val eligible = today.isAfterDate(minTime, true, true)
        tracker.send(ReviewEligibilityEvent(eligible))
        if (eligible) {
            val pActivity = fragment.mainActivity
            // With no activity the method returns without prompting or saving a date, so the check
            // repeats on the next call.
            if (pActivity == null) return
            val manager = ReviewManagerFactory.create(pActivity)
            // The flow runs in a separate coroutine, so handle returns before the review
            // completes.
            fragment.lifecycleScope.launch {
                val reviewInfo = manager.requestReview()
                manager.launchReview(pActivity, reviewInfo)
                withContext(fragment.dispatchers.io) {
                    val prefs = fragment.sharedPreferences
                    // The date is saved only after launchReview returns, in the same format the
                    // reader parses.
                    val todaySaveDate = DateFormatter.format("dd MMM yyyy", today, Locale.US)
                    val editor = prefs.edit()
                    editor.putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTEFTVF9JTl9BUFBfUkVWSUVXX0RBVEU", todaySaveDate)
                    editor.apply()
                    fragment.tracker.send(ReviewPromptEvent(fragment, 0))
                }
            }
        }
    }
}

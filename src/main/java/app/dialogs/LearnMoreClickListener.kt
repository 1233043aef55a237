/*
 * Closes the card details dialog and opens the learn-more page in InternalBrowserFragment through
 * MainActivity.
 */
package app.dialogs

import android.view.View
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.InternalBrowserFragment
import java.util.Date

class LearnMoreClickListener(private val fragment: CardDetailsDialogFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.run {
            dismiss()
            (activity as? MainActivity)?.run {
                // The URL resource is formatted with the current time in epoch milliseconds, read
                // at each click. No navigation happens if the host is not a MainActivity.
                navigateTo(
                    InternalBrowserFragment.newInstance(
                        url = fragment.getString(app.R.string.url_learn_more, Date().time),
                        title = fragment.getString(app.R.string.learn_more)
                    )
                )
            }
        }
    }
}

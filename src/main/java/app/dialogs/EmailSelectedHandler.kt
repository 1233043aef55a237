/*
 * Forwards an email address to the host BaseActivity's sendEmail and does nothing when the
 * fragment has no such activity.
 */
package app.dialogs

import com.jalletia.one.view.activity.BaseActivity

class EmailSelectedHandler(private val fragment: InternalBrowserBottomSheet) :
    (String) -> Unit {

    override fun invoke(emailAddress: String) {
        (fragment.activity as? BaseActivity)?.sendEmail(emailAddress)
    }
}

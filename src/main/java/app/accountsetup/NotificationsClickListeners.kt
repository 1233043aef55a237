package app.accountsetup

import android.view.View
import app.fragments.NotificationsFragment

/** The bell of each Building tab section opens the notifications. */
class NotificationsClickListener(private val fragment: ObtaVoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getMainActivity()?.navigateTo(NotificationsFragment(), true)
    }
}

class TenantNotificationsClickListener(private val fragment: ObtaVoFragment) : View.OnClickListener {
    override fun onClick(v: View?) = NotificationsClickListener(fragment, 0).onClick(v)
}

class ShopperNotificationsClickListener(private val fragment: ObtaVoFragment) : View.OnClickListener {
    override fun onClick(v: View?) = NotificationsClickListener(fragment, 0).onClick(v)
}

/** A guest's avatar asks the guest to log in, as the login button does. */
class AvatarClickListener(private val fragment: ObtaVoFragment) : View.OnClickListener {
    override fun onClick(v: View?) = LoginDialogClickListener(fragment).onClick(v)
}

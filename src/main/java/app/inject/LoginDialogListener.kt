package app.inject

import android.content.DialogInterface
import com.jalletia.one.utils.LoginType
import app.session.UserPrefs

class LoginDialogListener(val fragment: AppLockFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Every click is posted to the event bus first, including buttons the switch below
        // ignores.
        fragment.eventBus.post(AppLockSupplier(which))
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // The positive button stores app password as the login type.
                UserPrefs.setLoginType(fragment.preferences, LoginType.APP_PASSWORD)
            }

            -6,
            DialogInterface.BUTTON_NEGATIVE -> {
                // Button -6 (cancel) and the negative button turn the switch back on; binding must be set or
                // this throws.
                val binding = checkNotNull(fragment.binding)
                binding.switchAppLock.setChecked(true)
            }

            else -> {
                return
            }
        }
    }
}

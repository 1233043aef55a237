/*
 * Handles a dialog button press on ReloginFragment. Every button first sends ResetAccountLog
 * through disposables. Only the positive button then starts LogoutCoroutine with a
 * LoginStateAction.
 */
package app.login

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.inject.LoginStateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmClickListener(private val fragment: ReloginFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            disposables.send(ResetAccountLog())
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val action = LoginStateAction(fragment, 3)
                with(lifecycleScope) {
                    // Because the launch runs in the fragment's lifecycleScope, the logout is
                    // cancelled if the fragment's lifecycle is destroyed first.
                    launch(Dispatchers.Main) {
                        LogoutCoroutine(
                            fragment,
                            action,
                        ).run()
                    }
                }
            }
        }
    }
}

/*
 * Contract that starts ActivityResultLauncherActivity with no extras and reports true only when it
 * finishes with RESULT_OK. Any returned intent is ignored.
 */
package app.view.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jalletia.one.viewxt.ActivityResultLauncherActivity

class LaunchActivityContract: ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, ActivityResultLauncherActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}

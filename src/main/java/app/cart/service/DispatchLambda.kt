/*
 * Bundles a source object with a kind code as a function object, so nothing is cast or run until
 * invoke is called. Kinds 0 and 1 and the fallback pass source data to IntLogFormatter,
 * StringLogFormatter or ListLogFormatter with a fixed label. Kind 2 drives navigation from
 * VerifyTrustedDeviceFragment, and kind 3 builds a DAO. ApiPagingSource passes its LoadParams with
 * kind 0.
 */
package app.cart.service

import elrerel.NewAdHocExtensionFragment
import com.jalletia.one.view.fragment.FragmentAction
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import app.login.AppInitCoroutine
import app.login.VerifyTrustedDeviceFragment
import app.network3.ListLogFormatter
import app.dravifen.CalnoLorDaoImpl
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase_Impl
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.launch
import strings.IntLogFormatter
import strings.StringLogFormatter

/** Produces one of several deferred values, selected by [kind]. */
class DispatchLambda(val source: Any, val kind: Int) : () -> Any? {
    /**
     * Each branch casts source to its own type, so a mismatched source throws ClassCastException.
     * Any kind outside 0–3 falls to the NewAdHocExtensionFragment branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Reads only loadSize from the params.
        0 -> IntLogFormatter.format((source as PagingSource.LoadParams<*>).loadSize, "load: loadSize = ")
        1 -> StringLogFormatter.format("setLocalUserProfile: json = ", source as String)
        2 -> {
            val fragment: VerifyTrustedDeviceFragment = source as VerifyTrustedDeviceFragment
            fragment.pendingActions.add(FragmentAction(fragment, 1))
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch(block = AppInitCoroutine(fragment, null))
            val activity: LoginActivity? = fragment.mainActivity
            // With no activity, only the queued action and the launched coroutine take effect.
            if (activity != null) {
                BaseActivity.hideLoading(activity, 3)
                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and clears the back
                // stack, and finish also closes the current activity.
                Intent(activity.applicationContext, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }.let { activity.startActivity(it); activity.finish() }
            }
            // Yields Unit so the when expression still has a value.
            Unit
        }

        3 -> {
            val database: CalnoLorInfoDatabase_Impl = source as CalnoLorInfoDatabase_Impl
            // Builds a new DAO over the given database on each invoke.
            CalnoLorDaoImpl(database)
        }

        else -> ListLogFormatter.appendList((source as NewAdHocExtensionFragment).getAvailableAhus(), "setupUnit: availableAhus = ")
    }
}

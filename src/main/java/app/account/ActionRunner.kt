/*
 * Packs several deferred actions behind one Function0: kind picks the branch and value is its
 * single input, cast to the type that branch needs, so a mismatched value throws
 * ClassCastException. Kinds 0 and 2 only build message strings. Kind 1 and any other kind act
 * through the fragment's mainActivity and return Unit, doing nothing when it is null.
 */
package app.account

import elrerel.AhuSelectionFragment
import elrerel.NewRecurringExtensionFragment
import app.login.ResetPasswordFragment
import com.jalletia.one.profile.model.LocalUserProfile
import androidx.core.os.bundleOf

class ActionRunner(val value: Any, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (kind) {
      0 ->
        "buildLocalUserProfileVCardData: userProfile = ${value as LocalUserProfile}"
      1 -> {
        (value as ResetPasswordFragment).mainActivity?.matchesFragment(null)
        Unit
      }
      2 -> "processEndPointCatchingExceptions: IOException.  cause = ${value as Throwable}"
      else -> {
        var fragment = value as NewRecurringExtensionFragment
        fragment.mainActivity?.let {
          // A null list from either getter becomes empty, so the bundle always carries both list
          // keys.
          val ahus = fragment.getAvailableAhus() ?: emptyList()
          val selected = fragment.getSelectedAhus() ?: emptyList()
          val target = AhuSelectionFragment()

          target.arguments =
            bundleOf("ARG_REQUEST_KEY" to "FmNewRecurringExtensionFragment#REQUEST_KEY", "ARG_AHU_LIST" to ahus, "ARG_AHU_SELECTION" to selected, )
          it.navigateTo(target)
        }
        Unit
      }
    }
  }
}

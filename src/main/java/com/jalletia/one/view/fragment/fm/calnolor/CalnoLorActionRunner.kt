/*
 * Runs one of three captured actions, chosen by kind, when invoked with no arguments. Kind 0
 * returns a log text holding the updated info as JSON. Kind 1 reports a POST_SET account change to
 * an account switcher delegate. Any other kind opens a ProfileFragment from a user profile
 * fragment. Each branch casts captured without a check, so a captured object of the wrong type for
 * its kind throws.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState
import bundles.BundleFactory
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import app.cyneza.ui2.ProfileFragment
import app.cyneza.ui2.UserProfileFragment
import app.util.ParcelableJsonUtils

class CalnoLorActionRunner(
    val captured: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Null info still yields a text: the safe call skips the JSON conversion and the
            // template prints "null".
            0 -> "RenewApplicationScreen: updatedInfo = ${(captured as CalnoLorInfo2?)?.let { ParcelableJsonUtils.parcelableToJson(it) }}"
            1 -> {
                val delegate = captured as AccountSwitcherDelegate
                delegate.onAccountChange(AccountSwitcherDelegate.AccountChangeType.POST_SET)
                Unit
            }
            else -> {
                val fragment = captured as UserProfileFragment
                val activity = fragment.getMainActivity()
                // Without a main activity nothing is opened, and Unit is still returned.
                if (activity != null) {
                    activity.navigateTo(
                        ProfileFragment().apply {
                            // The profile state must hold a non-null LocalUserProfile; otherwise
                            // the cast throws before navigation starts.
                            val profile = (fragment.profileState as MutableState<Any?>).value as LocalUserProfile
                            arguments = BundleFactory.bundleOf("ARG_PROFILE" to profile)
                        },
                    )
                }
                Unit
            }
        }
    }
}

/*
 * Builds a value on demand from a payload whose type depends on kind. Kinds 0, 1, 2 and the
 * default each produce a debug string: the back-stack count of a FragmentManager, a key list, a
 * sign-up fragment's email, or a fragment. Kind 3 returns a task holder's source value instead.
 */
package com.jalletia.one.view.activity

import androidx.fragment.app.FragmentManager
import login.SignUpOtpFragment
import tasks.MixedTaskHolder
import tasks.TaskDefaults
import app.view.bridge.JalletiaFragment

class LogMessageSupplier2(
    private val payload: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Each branch casts payload to its own type, so a payload that does not match kind
                // throws ClassCastException.
                val fragmentManager = payload as FragmentManager

                "goBack: backStackEntryCount = " +
                        fragmentManager
                            .backStackEntryCount
            }

            1 -> {
                "getMobileKeys: keyList = " +
                        payload as List<*>
            }

            2 -> {
                val fragment = payload as SignUpOtpFragment

                "onCreate: emailAddress = " +
                        fragment.emailAddress
            }

            3 -> {
                val holder = payload as MixedTaskHolder
                // The source is read once into a local so the null check and the call use the same
                // value.
                val source = holder.source

                // A holder with no source yields TaskDefaults.DEFAULT_VALUE rather than null.
                if (source != null) source.value() else TaskDefaults.DEFAULT_VALUE
            }

            else -> {
                "onResumeFromPoppedFragment: fragment = " +
                        payload as JalletiaFragment
            }
        }
    }
}

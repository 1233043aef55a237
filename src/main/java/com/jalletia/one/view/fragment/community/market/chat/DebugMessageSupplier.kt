/*
 * Builds a debug log value only when invoked; kind picks the branch, which casts source to the
 * type that branch expects.
 */
package com.jalletia.one.view.fragment.community.market.chat

import elrerel.NewAdHocExtensionFragment
import com.jalletia.common.model.Resource
import com.jalletia.mobileaccess.MobileAccessManager

/**
 * Supplies debug log messages; [kind] selects the message built from [source].
 */
class DebugMessageSupplier(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Every kind above 2 falls to the NewAdHocExtensionFragment branch.
        return when (kind) {
            0 -> "getSubject: resource = " + (source as Resource<*>)

            1 -> ">>>>>HID .initializeMobileKeysApi(): mobileKeysFactory = " +
                (source as MobileAccessManager).mobileKeysFactory

            // Kind 2 returns the list size as an Int, not a String, so callers cannot treat every
            // result as text.
            2 -> (source as List<*>).size

            else -> "fragmentResultListener: selectedAhus = " + (source as NewAdHocExtensionFragment).getSelectedAhus()
        }
    }
}

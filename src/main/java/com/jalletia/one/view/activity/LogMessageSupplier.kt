/*
 * Returns a value chosen by kind from an untyped owner. Kinds 0 to 5 cast owner to the type that
 * kind expects and build a debug log string from it. Any other kind navigates back from the owner
 * fragment's BaseActivity and returns Unit. An owner of the wrong type for its kind throws
 * ClassCastException at the cast.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import androidx.fragment.app.Fragment
import java.util.Date
import app.community.CommunityUiState

class LogMessageSupplier(
    val owner: Any,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                "handleFlexibleUpdate:              today = ${owner as Date}"
            }
            1 -> {
                "ScreenContent: reportReasons = ${(owner as MutableState<CommunityUiState>).value.reportReasons}"
            }
            2 -> {
                "ScreenContent: json = ${owner as String}"
            }
            3 -> {
                "setResult: listing = ${owner as Fragment}"
            }
            4 -> {
                "initDetails: details = ${owner as Fragment}"
            }
            // A null current account prints id = null rather than failing.
            5 -> {
                "setCurrentAccount: currentAccount.id = ${(owner as AccountSwitcherDelegate).currentAccount?.id}"
            }
            else -> {
                ((owner as Fragment).activity as? BaseActivity)?.navigateBack(null)
                // Unit is returned because navigation yields no message. A fragment without a
                // BaseActivity host skips the navigation.
                Unit
            }
        }
    }

}

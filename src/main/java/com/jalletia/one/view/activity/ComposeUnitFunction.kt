/*
 * A two-argument function object whose behavior is fixed when it is built. The no-argument
 * constructor sets case 0, and the Int constructor sets case 1, which renders ChatContent with the
 * supplied Composer.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.jalletia.one.view.fragment.community.market.chat.ChatContent

class ComposeUnitFunction : (Any?, Any?) -> Unit {
    /**
     * Holds 0 or 1; only the constructors set it, and it never changes afterwards.
     */
    private val caseId: Int

    constructor() {
        caseId = 0
    }

    // The argument is ignored; this constructor always selects the composable case
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) {
        caseId = 1
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                val msg = p1 as String
                val isSuccess = p2 as Boolean
            }
            else -> {
                // Every caseId other than 0 reaches here. p1 must be a Composer and p2 an Int, or
                // the casts throw.
                val composer = p1 as Composer
                val changed = p2 as Int
                ChatContent(
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
    }
}

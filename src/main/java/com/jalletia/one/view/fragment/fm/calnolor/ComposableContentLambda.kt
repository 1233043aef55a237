/*
 * Renders the fragment's Content as a composable lambda. When the low two bits of changed equal 2
 * and the composer is skipping, it skips to the group end instead.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.Composer

class ComposableContentLambda : Function2<Composer, Int, Unit> {
    val fragment: CalnoLorFragment

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            fragment.Content(composer, 0)
        }
    }

    constructor(fragment: CalnoLorFragment) {
        this.fragment = fragment
    }
}

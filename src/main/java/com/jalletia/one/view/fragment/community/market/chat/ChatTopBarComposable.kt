/*
 * Composes the chat top bar by passing its title, config and click handler to ChatTopBar.render.
 * It skips recomposition when nothing changed.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.Composer
import material.TopBarConfig

class ChatTopBarComposable(
    val title: String,
    val config: TopBarConfig,
    val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // onClick is passed through unchanged, so ChatTopBar decides when it fires.
            ChatTopBar.render(title, null, config, onClick, composer, 0)
        }
    }
}

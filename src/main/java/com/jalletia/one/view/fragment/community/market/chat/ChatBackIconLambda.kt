/*
 * Draws the chat screen's back button: a left chevron icon labelled with the localized back
 * string. It is skipped when recomposition finds nothing changed.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.Composer
import assets.IconResources
import assets.StringResources
import images.IconButtonComposables
import app.di.DrawableRes
import res.StringResIds

object ChatBackIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The low two bits of changed equal 2 when no input changed. Together with a skipping
        // composer, this lets the whole group be reused instead of emitting the icon again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconButtonComposables.icon(
                IconResources.get(composer, DrawableRes.ic_topbar_system_chevron_left),
                StringResources.get(composer, StringResIds.back),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                0,
                124,
            )
        }
    }
}

/*
 * Composes a chat title from a caller-supplied string. It uses the same color, sizes, weight and
 * style as ChatTitleBarLambda, which looks up the fixed chat string instead.
 */
package com.jalletia.one.view.fragment.community.market.chat

import alignment.TextAlignment
import androidx.compose.runtime.Composer
import app.text.FontWeights
import androidx.compose.material3.Text as AppText
import palette.Colors
import typography.TextStyles
import units.TextUnits

class ChatTitleComposable(val title: String) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When nothing changed and the composer can skip, the text emitted last time is kept.
        // Otherwise the text is emitted again with the stored title.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppText.text(
                title,
                null,
                Colors.textPrimary,
                TextUnits.sp(20),
                null,
                FontWeights.titleWeight,
                0L,
                null,
                TextAlignment(3),
                TextUnits.sp(28),
                0,
                false,
                0,
                0,
                TextStyles.base,
                composer,
                200064,
                1572870,
                63954,
            )
        }
    }
}

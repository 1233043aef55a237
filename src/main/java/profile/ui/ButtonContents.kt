/*
 * Holds two prebuilt composable blocks that draw the label text of the verify button and the login
 * button inside a button row. The two blocks are the same except for their key number and string
 * resource. Each block resolves its string through the composer, then draws it at 0x10 (16) sp
 * with the button-label font weight and alignment value 3. Each block skips its body under the
 * same changed-bits test.
 */
package profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import res.StringResIds
import font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text as AppText
import resources2.StringResources
import runtime.ComposableBlock
import textstyle.TextAlignment
import unit.TextUnits

/** Label contents for the verify and login buttons. */
object ButtonContents {

    /**
     * The verify label is looked up again on each call that is not skipped. Any style change made
     * here has to be copied to loginButton to keep the two buttons alike.
     */
    val verifyButton = ComposableBlock(
        -941777268,
        { _: RowScope, composer: Composer, it: Int ->
            if ((it and 0x11) == 0x10 && composer.skipping) {
                // This runs when the changed bits masked by 0x11 equal 0x10 and the composer is
                // skipping, so the label drawn before is kept.
                composer.skipToGroupEnd()
            } else {
                // Apart from the text, size, weight and alignment, the arguments are null, zero or
                // false, plus two values of 1 and 0. The three trailing integers are the same in
                // both blocks.
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.verify
                    ),
                    null,
                    0L,
                    TextUnits.sp(0x10),
                    null,
                    FontWeight.buttonLabel,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    1,
                    0,
                    TextStyle.Default,
                    composer,
                    199680,
                    1575936,
                    56790
                )
            }
        },
        false
    )

    /**
     * This block matches verifyButton in every argument except its key number and
     * StringResIds.login.
     */
    val loginButton = ComposableBlock(
        -1113298657,
        { _: RowScope, composer: Composer, it: Int ->
            if ((it and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.login
                    ),
                    null,
                    0L,
                    TextUnits.sp(0x10),
                    null,
                    FontWeight.buttonLabel,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    1,
                    0,
                    TextStyle.Default,
                    composer,
                    199680,
                    1575936,
                    56790
                )
            }
        },
        false
    )
}

package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.di.StringResIds
import app.theme.ColorPalette

/**
 * When the low two bits of changed equal 2 and the composer is skipping, nothing this body reads
 * has changed, so the group is skipped rather than emitting the icon again.
 */
val closeIconLambda = o2.b_2(-1602454719, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.l2_2.a(x3.d_2.a(composer, DrawableRes.ic_system_close_2), null, null, 0L, composer, 48, 12)
    }
}, false)

/**
 * This lambda has no else branch, so it emits nothing whether or not it is skipped. It serves as
 * an empty content slot.
 */
val emptyLambda = o2.b_2(-20458493, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}, false)

/**
 * This draws the same close icon as closeIconLambda but passes ColorPalette.iconTint as the tint.
 * The trailing integers differ from closeIconLambda's, so change them only together with the
 * argument list.
 */
val closeIconClickableLambda = o2.b_2(-607885130, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.l2_2.a(
            x3.d_2.a(composer, DrawableRes.ic_system_close_2), null, null,
            ColorPalette.iconTint, composer, 3120, 4
        )
    }
}, false)

/**
 * This has the same body as emptyLambda. It is kept as a separate value with its own leading
 * integer.
 */
val emptyCopyLambda = o2.b_2(1225125486, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}, false)

/**
 * This has the same body as closeIconClickableLambda. Keep the two in step if the icon or the tint
 * changes.
 */
val closeIconClickableCopyLambda =
    o2.b_2(-372255076, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            f2.l2_2.a(
                x3.d_2.a(composer, DrawableRes.ic_system_close_2), null, null,
                ColorPalette.iconTint, composer, 3120, 4
            )
        }
    }, false)

/**
 * This shows the invalid_mobile_number resource as plain text with every optional styling argument
 * left at its default.
 */
val invalidMobileNumberLambda =
    o2.b_2(-1284955979, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            f2.f9_2.b(
                x3.f_2.b(composer, StringResIds.invalid_mobile_number), null, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 0, 0, 131070
            )
        }
    }, false)

val emptyTextFieldLambda = o2.b_2(1634554814, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.f9_2.b("", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}, false)

val mobileNumberLabelLambda = o2.b_2(126313792, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The 8dp bottom padding separates the label from the field drawn after it.
        f2.f9_2.b(
            x3.f_2.b(composer, StringResIds.mobile_number),
            Modifier.padding(bottom = 8.dp),
            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068
        )
    }
}, false)

val phonePlaceholderLambda = o2.b_2(1803337119, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The placeholder is a literal rather than a string resource, so it is not localised. It
        // shows the expected shape of two groups of four digits.
        f2.f9_2.b("0000 0000", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}, false)

/**
 * Lambdas with a RowScope receiver test changed with 0x11 and compare against 16 instead of 3 and
 * 2, because the extra parameter moves the relevant bits. The scope itself is unused.
 */
val submitButtonLambda = o2.b_2(661244594, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.f9_2.b(
            x3.f_2.b(composer, StringResIds.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val previousOutlinedButtonLambda = o2.b_2(1582789725, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.f9_2.b(
            x3.f_2.b(composer, StringResIds.previous), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val submitButtonCopyLambda = o2.b_2(1261122907, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.f9_2.b(
            x3.f_2.b(composer, StringResIds.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val nextButtonLambda = o2.b_2(-1154317766, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.f9_2.b(
            x3.f_2.b(composer, StringResIds.next), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val previousOutlinedButtonCopyLambda =
    o2.b_2(-369476099, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            f2.f9_2.b(
                x3.f_2.b(composer, StringResIds.previous), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                0, 0, TextStyles.button, composer, 0, 1572864, 65534
            )
        }
    }, false)

val nextButtonCopyLambda = o2.b_2(744631803, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        f2.f9_2.b(
            x3.f_2.b(composer, StringResIds.next), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

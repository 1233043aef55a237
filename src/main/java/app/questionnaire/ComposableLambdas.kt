package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import app.theme.ColorPalette
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt

/**
 * When the low two bits of changed equal 2 and the composer is skipping, nothing this body reads
 * has changed, so the group is skipped rather than emitting the icon again.
 */
val closeIconLambda = ComposableLambdaImpl(-1602454719, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        IconKt.a(painterResource(composer, DrawableRes.ic_system_close_2), null, null, 0L, composer, 48, 12)
    }
}, false)

/**
 * This lambda has no else branch, so it emits nothing whether or not it is skipped. It serves as
 * an empty content slot.
 */
val emptyLambda = ComposableLambdaImpl(-20458493, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}, false)

/**
 * This draws the same close icon as closeIconLambda but passes ColorPalette.iconTint as the tint.
 * The trailing integers differ from closeIconLambda's, so change them only together with the
 * argument list.
 */
val closeIconClickableLambda = ComposableLambdaImpl(-607885130, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        IconKt.a(
            painterResource(composer, DrawableRes.ic_system_close_2), null, null,
            ColorPalette.iconTint, composer, 3120, 4
        )
    }
}, false)

/**
 * This has the same body as emptyLambda. It is kept as a separate value with its own leading
 * integer.
 */
val emptyCopyLambda = ComposableLambdaImpl(1225125486, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}, false)

/**
 * This has the same body as closeIconClickableLambda. Keep the two in step if the icon or the tint
 * changes.
 */
val closeIconClickableCopyLambda =
    ComposableLambdaImpl(-372255076, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconKt.a(
                painterResource(composer, DrawableRes.ic_system_close_2), null, null,
                ColorPalette.iconTint, composer, 3120, 4
            )
        }
    }, false)

/**
 * This shows the invalid_mobile_number resource as plain text with every optional styling argument
 * left at its default.
 */
val invalidMobileNumberLambda =
    ComposableLambdaImpl(-1284955979, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.invalid_mobile_number), null, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 0, 0, 131070
            )
        }
    }, false)

val emptyTextFieldLambda = ComposableLambdaImpl(1634554814, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextKt.b("", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}, false)

val mobileNumberLabelLambda = ComposableLambdaImpl(126313792, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The 8dp bottom padding separates the label from the field drawn after it.
        TextKt.b(
            stringResource(composer, StringResIds.mobile_number),
            Modifier.padding(bottom = 8.dp),
            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068
        )
    }
}, false)

val phonePlaceholderLambda = ComposableLambdaImpl(1803337119, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The placeholder is a literal rather than a string resource, so it is not localised. It
        // shows the expected shape of two groups of four digits.
        TextKt.b("0000 0000", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }
}, false)

/**
 * Lambdas with a RowScope receiver test changed with 0x11 and compare against 16 instead of 3 and
 * 2, because the extra parameter moves the relevant bits. The scope itself is unused.
 */
val submitButtonLambda = ComposableLambdaImpl(661244594, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextKt.b(
            stringResource(composer, StringResIds.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val previousOutlinedButtonLambda = ComposableLambdaImpl(1582789725, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextKt.b(
            stringResource(composer, StringResIds.previous), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val submitButtonCopyLambda = ComposableLambdaImpl(1261122907, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextKt.b(
            stringResource(composer, StringResIds.submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val nextButtonLambda = ComposableLambdaImpl(-1154317766, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextKt.b(
            stringResource(composer, StringResIds.next), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

val previousOutlinedButtonCopyLambda =
    ComposableLambdaImpl(-369476099, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.previous), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                0, 0, TextStyles.button, composer, 0, 1572864, 65534
            )
        }
    }, false)

val nextButtonCopyLambda = ComposableLambdaImpl(744631803, { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        TextKt.b(
            stringResource(composer, StringResIds.next), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyles.button, composer, 0, 1572864, 65534
        )
    }
}, false)

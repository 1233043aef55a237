/*
 * Holds ready-made composable lambdas for the sign-up screen: a close icon, a logo image, a
 * final-step title, field labels, single-space placeholder texts, the create-account button text
 * and a logo-sized spacer. Each one is a ComposableLambdaImpl built once with a fixed key, so
 * reading the field returns the same instance every time. The lambdas typed with a LazyItemScope
 * or RowScope take that scope as an extra first argument but never read it. None of them holds
 * mutable state. What they emit depends only on resources, the color scheme read from the
 * composer, titleTextStyle and literal values.
 */
package app.signup

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.di.DrawableRes
import res.StringResIds
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

// Each lambda skips its content when its inputs are unchanged and the composer is skipping.
object SignupComposables {

    /**
     * In the composer-only lambdas, the low two bits of changed decide skipping. For example,
     * changed = 2 gives 2 and 3 = 2, so a skipping composer jumps to the group end, while changed
     * = 3 or 0 falls through and draws the icon.
     */
    val closeIcon = ComposableLambdaImpl(1696150038, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Nothing is emitted on this path, so the icon composed last time stays in place.
            composer.skipToGroupEnd()
        } else {
            // The painter comes from the outline close drawable. The fourth argument is field a of
            // the ColorScheme consumed from the composer, so it follows whichever scheme the
            // surrounding composition provides.
            IconKt.a(
                painterResource(composer, DrawableRes.ic_outline_close_24),
                null,
                null,
                (composer.consume(ColorSchemeKt.a_5) as ColorScheme).a,
                composer,
                48,
                4
            )
        }
    }, false)

    /**
     * The scope-receiving lambdas mask changed with 0x11 and skip only when the result is 16. For
     * example, changed = 16 skips if the composer is skipping, while 17 or 0 gives 17 or 0 and
     * runs the body.
     */
    val companyLogo = ComposableLambdaImpl(213246688, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Loads the company logo drawable and passes 120f to SizeKt.g on an empty Modifier;
            // logoSpacer uses the same 120f.
            ImageKt.a(
                painterResource(composer, DrawableRes.company_logo),
                null,
                SizeKt.g(Modifier.Companion, 120f),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120
            )
        }
    }, false)

    val finalStepTitle = ComposableLambdaImpl(-82856937, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = stringResource(composer, StringResIds.final_step)
            // titleTextStyle is read each time the body runs, not when the object is built, so the
            // value current at composition time is used.
            val style = titleTextStyle
            // PaddingKt.k gets 20f in its second float slot and 0f in the others, while the field
            // labels below put 8f in the fourth slot instead.
            TextKt.b(
                text,
                PaddingKt.k(Modifier.Companion, 0.0f, 20f, 0.0f, 0.0f, 13),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                composer, 48, 1572864, 65532
            )
        }
    }, false)

    /**
     * The field labels share one shape: a resolved string resource plus 8f as the fourth float to
     * PaddingKt.k. Only the string id changes between them.
     */
    val emailLabel = ComposableLambdaImpl(-726827563, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.email),
                PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    /**
     * The blank labels render a single space with no modifier, so they still take up one line of
     * text height where a label would otherwise be empty.
     */
    val blankLabelOne = ComposableLambdaImpl(336361046, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    /**
     * Same pattern as emailLabel, resolving the full_name string with the same padding call.
     */
    val fullNameLabel = ComposableLambdaImpl(1433728982, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.full_name),
                PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelTwo = ComposableLambdaImpl(-1798049705, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    /**
     * Resolves the building string, with padding identical to the other field labels.
     */
    val buildingLabel = ComposableLambdaImpl(-1846064904, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.building),
                PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    /**
     * This one and blankLabelFour are distinct instances with different keys, even though their
     * bodies are identical.
     */
    val blankLabelThree = ComposableLambdaImpl(-1789251463, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val blankLabelFour = ComposableLambdaImpl(472093040, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    /**
     * Resolves mobile_no_optional, with the same padding arguments as the other field labels.
     */
    val mobileNumberHint = ComposableLambdaImpl(-700681769, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.mobile_no_optional),
                PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelFive = ComposableLambdaImpl(362506840, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val passwordGuidelines = ComposableLambdaImpl(659571235, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Unlike the labels, the guidelines text is passed no modifier (null), so no
            // PaddingKt.k call is made for it.
            TextKt.b(
                stringResource(composer, StringResIds.password_guidelines),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
        }
    }, false)

    /**
     * Resolves the password string, with the same 8f fourth-slot padding as the other labels.
     */
    val passwordLabel = ComposableLambdaImpl(1459874776, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.password),
                PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelSix = ComposableLambdaImpl(-1771903911, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    /**
     * Resolves reenter_password; it pairs with passwordLabel and uses identical padding.
     */
    val reenterPasswordLabel = ComposableLambdaImpl(-674535975, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                stringResource(composer, StringResIds.reenter_password),
                PaddingKt.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    /**
     * The last single-space placeholder; like the others, it passes 6 rather than 48 because there
     * is no modifier argument.
     */
    val blankLabelSeven = ComposableLambdaImpl(388652634, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    /**
     * Button content receives the RowScope of the button row but does not use it.
     */
    val createAccountButton = ComposableLambdaImpl(1108249379, { rowScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Emits a literal string, so this body makes no resource lookup.
            TextKt.b(
                "Create Account", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070
            )
        }
    }, false)

    /**
     * Passes the same 120f to SizeKt.g that companyLogo uses, so changing one value without the
     * other makes them differ.
     */
    val logoSpacer = ComposableLambdaImpl(1895818931, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = 120f
            SpacerKt.a(composer, SizeKt.g(Modifier.Companion, size))
        }
    }, false)
}

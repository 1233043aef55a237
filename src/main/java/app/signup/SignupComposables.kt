package app.signup

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.g2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.runtime.j_2
import f2.f9_2
import f2.l2_2
import f2.v0_2
import f2.w0_2
import app.di.DrawableRes
import app.di.StringResIds

// Each lambda skips its content when its inputs are unchanged and the composer is skipping.
object SignupComposables {

    val closeIcon = o2.b_2(1696150038, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            l2_2.a(
                x3.d_2.a(composer, DrawableRes.ic_outline_close_24),
                null,
                null,
                (composer.k(w0_2.a_5) as v0_2).a,
                composer,
                48,
                4
            )
        }
    }, false)

    val companyLogo = o2.b_2(213246688, { itemScope: r1.d_2, composer: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // The logo size is 120f, the same as logoSpacer, so change both together to keep them
            // equal.
            m1.b1_2.a(
                x3.d_2.a(composer, DrawableRes.company_logo),
                null,
                e2_2.g(androidx.compose.ui.d_2.a_2.a, 120f),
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

    val finalStepTitle = o2.b_2(-82856937, { itemScope: r1.d_2, composer: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // The title takes titleTextStyle, while the field labels pass null in that position.
            val text = x3.f_2.b(composer, StringResIds.final_step)
            val style = titleTextStyle
            // The title's only padding is 20f on top, unlike the field labels, which get 8f below.
            f9_2.b(
                text,
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 20f, 0.0f, 0.0f, 13),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                composer, 48, 1572864, 65532
            )
        }
    }, false)

    val emailLabel = o2.b_2(-726827563, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Every field label (email, full name, building, mobile, password, re-enter password)
            // carries the same 8f of bottom padding, so adjust them together.
            f9_2.b(
                x3.f_2.b(composer, StringResIds.email),
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelOne = o2.b_2(336361046, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // This renders a single space, not empty text. The seven blank labels are identical
            // apart from their keys and names.
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val fullNameLabel = o2.b_2(1433728982, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(
                x3.f_2.b(composer, StringResIds.full_name),
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelTwo = o2.b_2(-1798049705, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val buildingLabel = o2.b_2(-1846064904, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(
                x3.f_2.b(composer, StringResIds.building),
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelThree = o2.b_2(-1789251463, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val blankLabelFour = o2.b_2(472093040, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val mobileNumberHint = o2.b_2(-700681769, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(
                x3.f_2.b(composer, StringResIds.mobile_no_optional),
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelFive = o2.b_2(362506840, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val passwordGuidelines = o2.b_2(659571235, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // The guidelines text has no padding modifier, unlike the labels around it.
            f9_2.b(
                x3.f_2.b(composer, StringResIds.password_guidelines),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
        }
    }, false)

    val passwordLabel = o2.b_2(1459874776, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(
                x3.f_2.b(composer, StringResIds.password),
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelSix = o2.b_2(-1771903911, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val reenterPasswordLabel = o2.b_2(-674535975, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(
                x3.f_2.b(composer, StringResIds.reenter_password),
                p1_2.k(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 48, 0, 131068
            )
        }
    }, false)

    val blankLabelSeven = o2.b_2(388652634, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(" ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }, false)

    val createAccountButton = o2.b_2(1108249379, { rowScope: b2_2, composer: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // The button text is a fixed literal rather than a StringResIds lookup, so it does not
            // follow the string resources.
            f9_2.b(
                "Create Account", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070
            )
        }
    }, false)

    val logoSpacer = o2.b_2(1895818931, { itemScope: r1.d_2, composer: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val size = 120f
            // This matches companyLogo's 120f and should change with it.
            g2_2.a(composer, e2_2.g(androidx.compose.ui.d_2.a_2.a, size))
        }
    }, false)
}

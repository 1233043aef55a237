package profile.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.di.DrawableRes
import res.StringResIds
import lazylist.LazyItemScope
import material.AppDivider
import androidx.compose.material3.Icon as AppIcon
import androidx.compose.material3.Text as AppText
import material.ColorSpec
import material.LocalColorSpec
import resources2.IconResources
import resources2.StringResources
import runtime.ComposableBlock
import app.compose.AppColors
/** Fixed pieces of the name card editing screen. */
object ProfileComposables {

    /**
     * Blocks taking only a composer test the low two bits. With it = 2 and h() true, D() is
     * called; it = 0, 1 or 3 always draws.
     */
    val nameCardTitle = ComposableBlock(
        1499324917,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.namecard
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    headlineStyle,
                    composer,
                    0,
                    1572864,
                    65534
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val closeIcon = ComposableBlock(
        -2124795372,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                // The tint is the primary color of the value looked up for LocalColorSpec. The
                // cast throws if that value is not a ColorSpec.
                AppIcon(
                    IconResources.painterResource(
                        composer,
                        DrawableRes.ic_outline_close_24
                    ),
                    null,
                    null,
                    (composer.consume(LocalColorSpec) as ColorSpec).primary,
                    composer,
                    48,
                    4
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    /**
     * Row and lazy-item blocks test 0x11 instead of 3. With it = 0x10 and h() true the text is not
     * drawn; 0x11 always draws.
     */
    val saveButton = ComposableBlock(
        -509998397,
        { _: RowScope, composer: Composer, it: Int ->
            if ((it and 0x11) != 0x10 || !composer.skipping) {
                // Of the texts here, only the save label passes a color of its own,
                // AppColors.actionText.
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.save
                    ),
                    null, AppColors.actionText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    buttonTextStyle,
                    composer,
                    384,
                    1572864,
                    65530
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    /**
     * The hint and the divider differ only in the second padding value, 28f here and 32f below.
     */
    val updateHint = ComposableBlock(
        255730897,
        { _: LazyItemScope, composer: Composer, it: Int ->
            if ((it and 0x11) != 0x10 || !composer.skipping) {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.you_may_update_the_information_shown_on_your_name_card
                    ),
                    PaddingKt.k(
                        Modifier,
                        0f,
                        28f,
                        0f,
                        0f,
                        13
                    ),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    hintTextStyle,
                    composer,
                    48,
                    1572864,
                    65532
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val divider = ComposableBlock(
        -608522822,
        { _: LazyItemScope, composer: Composer, it: Int ->
            if ((it and 0x11) != 0x10 || !composer.skipping) {
                AppDivider(
                    PaddingKt.k(
                        Modifier,
                        0f,
                        32f,
                        0f,
                        0f,
                        13
                    ),
                    0f,
                    0L,
                    composer,
                    6,
                    6
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    /**
     * The four field labels (full name, job title, contact, company) share the same modifier and
     * flags. Keep them in step when restyling one.
     */
    val fullNameLabel = ComposableBlock(
        -904405444,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.full_name
                    ),
                    PaddingKt.k(
                        Modifier,
                        0f,
                        0f,
                        0f,
                        8f,
                        7
                    ),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    48,
                    0,
                    131068
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    /**
     * A single space, not an empty string. blankText, emptyText, blankLine and placeholderText are
     * identical but separate, so editing one leaves the others unchanged.
     */
    val blankText = ComposableBlock(
        -1324524389,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    " ",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val jobTitleLabel = ComposableBlock(
        975121179,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.job_title_optional
                    ),
                    PaddingKt.k(
                        Modifier,
                        0f,
                        0f,
                        0f,
                        8f,
                        7
                    ),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    48,
                    0,
                    131068
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val emptyText = ComposableBlock(
        555002234,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    " ",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val contactOptionalLabel = ComposableBlock(
        -1440319494,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.contact_optional
                    ),
                    PaddingKt.k(
                        Modifier,
                        0f,
                        0f,
                        0f,
                        8f,
                        7
                    ),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    48,
                    0,
                    131068
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val blankLine = ComposableBlock(
        -1860438439,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    " ",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val companyLabel = ComposableBlock(
        439207129,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    StringResources.stringResource(
                        composer,
                        StringResIds.company
                    ),
                    PaddingKt.k(
                        Modifier,
                        0f,
                        0f,
                        0f,
                        8f,
                        7
                    ),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    48,
                    0,
                    131068
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    val placeholderText = ComposableBlock(
        19088184,
        { composer: Composer, it: Int ->
            if ((it and 3) != 2 || !composer.skipping) {
                AppText(
                    " ",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

    // Bottom space at the end of the list.
    val spacer = ComposableBlock(
        2078702324,
        { _: LazyItemScope, composer: Composer, it: Int ->
            if ((it and 0x11) != 0x10 || !composer.skipping) {
                // 64f sets the size of the trailing space. With it = 0x10 and h() true, D() is
                // called instead.
                SpacerKt.a(
                    composer,
                    SizeKt.g(Modifier, 64f)
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )
}

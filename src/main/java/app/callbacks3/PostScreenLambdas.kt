/*
 * Holds shared composable pieces for the post screen: fixed text labels, a back icon and two
 * spacers. Each is wrapped once in a ComposableLambda, so the same instance is reused across
 * compositions. Every body follows the same skip check: it renders unless the change bits match
 * the skippable pattern and the composer is skipping, and then it jumps to the group end. The
 * label objects differ only in the string resource they pass to AppText. The spacer bodies also
 * receive a LazyItemScope, which they leave unused.
 */
package app.callbacks3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ComposableLambda
import dimens.PostDetailsDimens
import icons.IconButtonComposables
import lazylist.LazyItemScope
import app.di.DrawableRes
import res.StringResIds
import resources.IconResources
import resources.StringResources
import textui.AppText

object PostScreenLambdas {
    /**
     * Each field is created once when the object is first used, so every caller shares one wrapper
     * instead of building a new one on recomposition.
     */
    val backIconLambda: ComposableLambda =
        ComposableLambda(-365292137, BackIconLambda, false)
    val postButtonLambda: ComposableLambda =
        ComposableLambda(-201638928, PostButtonLambda, false)
    val selectBuildingLambda: ComposableLambda =
        ComposableLambda(-1964237854, SelectBuildingLambda, false)
    val postCategoryLambda: ComposableLambda =
        ComposableLambda(-292790247, PostCategoryLambda, false)
    val selectCategoryLambda: ComposableLambda =
        ComposableLambda(-1933243509, SelectCategoryLambda, false)
    val conditionLambda: ComposableLambda =
        ComposableLambda(-1322065096, ConditionLambda, false)
    val selectConditionLambda: ComposableLambda =
        ComposableLambda(1332448938, SelectConditionLambda, false)
    val topSpacerLambda: ComposableLambda =
        ComposableLambda(234395201, TopSpacerLambda, false)
    val bottomSpacerLambda: ComposableLambda =
        ComposableLambda(131947384, BottomSpacerLambda, false)

    /**
     * Draws an IconButton from the left chevron drawable and the back string. The other arguments
     * are passed through as given.
     */
    object BackIconLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            // The body renders unless the low two bits of i equal 2 while the composer is
            // skipping. For example, i = 2 during a skip jumps to the group end, while i = 0 or 3
            // always renders.
            if ((i and 3) != 2 || !p.skipping) {
                IconButtonComposables.IconButton(
                    IconResources.icon(
                        p,
                        DrawableRes.ic_topbar_system_chevron_left,
                    ),
                    StringResources.string(p, StringResIds.back),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    p,
                    0,
                    124
                )
            } else {
                // A skipped body must still move the composer past this group, or the groups that
                // follow would be read out of place.
                p.skipToGroupEnd()
            }
        }
    }

    /**
     * Renders the post_to string through AppText. The label objects below share this exact call
     * and change only the resource id.
     */
    object PostButtonLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            if ((i and 3) != 2 || !p.skipping) {
                AppText(
                    StringResources.string(
                        p,
                        StringResIds.post_to
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070
                )
            } else {
                p.skipToGroupEnd()
            }
        }

    }

    /**
     * Prompt label built from the select_building string.
     */
    object SelectBuildingLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            if ((i and 3) != 2 || !p.skipping) {
                AppText(
                    StringResources.string(
                        p,
                        StringResIds.select_building
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070
                )
            } else {
                p.skipToGroupEnd()
            }
        }
    }

    /**
     * Heading label built from the post_category string.
     */
    object PostCategoryLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            if ((i and 3) != 2 || !p.skipping) {
                AppText(
                    StringResources.string(
                        p,
                        StringResIds.post_category
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070
                )
            } else {
                p.skipToGroupEnd()
            }
        }
    }

    /**
     * Prompt label built from the select_category string.
     */
    object SelectCategoryLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            if ((i and 3) != 2 || !p.skipping) {
                AppText(
                    StringResources.string(
                        p,
                        StringResIds.select_category
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070
                )
            } else {
                p.skipToGroupEnd()
            }
        }
    }

    /**
     * Heading label built from the condition string.
     */
    object ConditionLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            if ((i and 3) != 2 || !p.skipping) {
                AppText(
                    StringResources.string(
                        p,
                        StringResIds.condition
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070
                )
            } else {
                p.skipToGroupEnd()
            }
        }
    }

    /**
     * Prompt label built from the select_the_condition_of_your_item string.
     */
    object SelectConditionLambda : Function2<Composer, Int, Unit> {
        override fun invoke(p: Composer, i: Int) {
            if ((i and 3) != 2 || !p.skipping) {
                AppText(
                    StringResources.string(
                        p,
                        StringResIds.select_the_condition_of_your_item,
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070
                )
            } else {
                p.skipToGroupEnd()
            }
        }
    }

    /**
     * Emits a Spacer whose height is PostDetailsDimens.spacing, and LazyRowContent places it first
     * in the row.
     */
    object TopSpacerLambda : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(p: LazyItemScope, p1: Composer, i: Int) {
            // The mask 17 tests bits 0 and 4 against 16. So i = 16 during a skip jumps to the
            // group end, while i = 0, 1 or 17 renders.
            if ((i and 17) != 16 || !p1.skipping) {
                Spacer(p1, Modifier.height(PostDetailsDimens.spacing))
            } else {
                p1.skipToGroupEnd()
            }
        }
    }

    /**
     * Has the same body as TopSpacerLambda, and LazyRowContent emits it after the image and add
     * tiles.
     */
    object BottomSpacerLambda : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(p: LazyItemScope, p1: Composer, i: Int) {
            if ((i and 17) != 16 || !p1.skipping) {
                Spacer(p1, Modifier.height(PostDetailsDimens.spacing))
            } else {
                p1.skipToGroupEnd()
            }
        }
    }
}

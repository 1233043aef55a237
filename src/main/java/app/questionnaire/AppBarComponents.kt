package app.questionnaire

import androidx.compose.foundation.layout.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import f2.n9_2
import typography.appTypography

object AppBarComponents {
    /**
     * appTypography.h with 20 and 24 as the two .sp values. TitleContent applies it to every
     * top bar title.
     */
    @JvmField
    val titleTextStyle: TextStyle = TextStyle.a(
        appTypography.h,
        0L,
        20.sp,
        FontWeight.e,
        null,
        0L,
        24.sp,
        null,
        null,
        16646137
    )

    /**
     * Defaults bits: 1 modifier, 2 state, 4 onNavigationClick, 0x10 navigationIcon, 0x20 actions.
     * title has no defaults bit.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TopBar(
        modifier: Modifier?,
        state: n9_2?,
        onNavigationClick: (() -> Unit)?,
        title: ComposableLambdaImpl,
        navigationIcon: ((Composer, Int) -> Unit)?,
        actions: Function3<*, *, *, *>?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer!!.g(-1640550702)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var dirty = when {
            modifierDefault != 0 -> changed or 6
            (changed and 6) == 0 -> (if (restartComposer.K(modifier)) 4 else 2) or changed
            else -> changed
        }
        val stateDefault = defaults and 2
        var currentState = state
        if (stateDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.K(state)) 32 else 16)
        }
        val clickDefault = defaults and 4
        var currentOnClick = onNavigationClick
        if (clickDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.y(onNavigationClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.y(title)) 2048 else 1024)
        }
        val iconDefault = defaults and 0x10
        var currentNavigationIcon = navigationIcon
        if (iconDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.y(navigationIcon)) 16384 else 8192)
        }
        val actionsDefault = defaults and 0x20
        var currentActions = actions
        if (actionsDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.y(actions)) 131072 else 65536)
        }
        if ((0x12493 and dirty) == 74898 && restartComposer.h()) {
            restartComposer.D()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion
            }
            if (stateDefault != 0) {
                // A defaulted state becomes null rather than a new instance.
                currentState = null
            }
            if (clickDefault != 0) {
                // The default handler is BackNavigationLambda(0), made only when w() returns
                // Composer.Empty and then stored with p().
                var remembered = restartComposer.w()
                if (remembered === Composer.Empty) {
                    remembered = BackNavigationLambda(0)
                    restartComposer.p(remembered)
                }
                currentOnClick = remembered as () -> Unit
            }
            if (iconDefault != 0) {
                currentNavigationIcon = TopBarDefaults.emptyContentLambda
            }
            if (actionsDefault != 0) {
                currentActions = TopBarDefaults.emptyActionsLambda
            }
            val noInset = 0f
            val insets = c0_2(noInset, noInset, noInset, noInset)
            // A null onNavigationClick or navigationIcon with its defaults bit clear throws at the
            // !! below. The flags move the modifier slot 0xe left 3 into 0x70, actions 0x70000
            // right 6 into 0x1c00, and state 0x70 left 18 into 0x1c00000.
            f2.f_2.a(
                ComposableLambdaKt.c(1552862541, TitleContent(title), restartComposer),
                currentModifier,
                ComposableLambdaKt.c(684935179, ColumnContent(currentOnClick!!, currentNavigationIcon!!), restartComposer),
                currentActions,
                0.0f,
                insets,
                null,
                currentState,
                restartComposer,
                ((dirty shl 3) and 0x70) or 0x186 or ((dirty shr 6) and 0x1c00) or ((dirty shl 18) and 0x1c00000),
                80
            )
        }
        val scope = restartComposer.W()
        if (scope != null) {
            // The restart holds the defaulted values in place of any nulls the caller passed.
            scope.d = TopBarRestart(
                currentModifier,
                currentState,
                currentOnClick,
                title,
                currentNavigationIcon,
                currentActions,
                changed,
                defaults
            )
        }
    }
}

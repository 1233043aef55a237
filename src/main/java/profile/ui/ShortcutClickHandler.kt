/*
 * Turns a call with any Info into onClick with the shortcut fixed at construction; the Info
 * argument is ignored.
 */
package profile.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1

class ShortcutClickHandler(val onClick: Function1<ShortcutUiState, Unit>, val shortcut: ShortcutUiState) :
    Function1<ShortcutUiState.Info, Unit> {
    override fun invoke(p1: ShortcutUiState.Info) {
        onClick(shortcut)
    }
}

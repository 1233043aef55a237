/*
 * Emits one dropdown entry per item, passing each entry to f2.e_2.b. Each entry gets a text lambda
 * from ContentWrapper with the item, its index and selectedIndex, and a remembered click action
 * that holds onItemClick, the item and expandedState. An empty list emits nothing.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.layout.ColumnScope

@Suppress("UNCHECKED_CAST")
class DropdownMenuContent(
    val items: List<Any?>,
    val onItemClick: Function1<Any?, Unit>,
    val menuTheme: ComposableLambdaImpl,
    val labelProvider: Function1<Any?, String>,
    val selectedIndex: Int,
    val expandedState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The loop runs unless the changed bits show no new input and the composer may skip.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            items.forEachIndexed { index, item ->
                val text = ComposableLambdaKt.c(
                    1160360896,
                    ContentWrapper(
                        menuTheme,
                        labelProvider,
                        item,
                        index,
                        selectedIndex
                    ),
                    composer
                )
                composer.startReplaceGroup(-1216230689)
                // The click action is rebuilt only when onItemClick or the item changes; otherwise
                // the remembered one is reused. Each pass opens a group with the same key, so
                // remembered values are matched to items by position.
                val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = DropdownItemClickAction(onItemClick, item, expandedState)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                f2.e_2.b(text, onClick as () -> Unit, null, false, null, null, composer, 6)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

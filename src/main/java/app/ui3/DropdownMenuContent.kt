package app.ui3

/**
 * Emits one menu entry per item, in list order, and an empty list emits nothing. Each entry's
 * ContentWrapper gets both its own index and selectedIndex.
 */
@Suppress("UNCHECKED_CAST")
class DropdownMenuContent(
    val items: List<Any?>,
    val onItemClick: Function1<Any?, Unit>,
    val menuTheme: o2.b_2,
    val labelProvider: Function1<Any?, String>,
    val selectedIndex: Int,
    val expandedState: androidx.compose.runtime.m1_2<Boolean>
) : Function3<androidx.compose.foundation.layout.v_2, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        columnScope: androidx.compose.foundation.layout.v_2,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        if ((changed and 0x11) != 16 || !composer.h()) {
            items.forEachIndexed { index, item ->
                val text = o2.c_2.c(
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
                composer.L(-1216230689)
                // The click action is rebuilt when onItemClick or the item changes. It also
                // receives expandedState.
                val invalid = composer.K(onItemClick) or composer.y(item)
                var onClick = composer.w()
                if (invalid || onClick === androidx.compose.runtime.j_2.a_2.a) {
                    onClick = DropdownItemClickAction(onItemClick, item, expandedState)
                    composer.p(onClick)
                }
                composer.F()
                f2.e_2.b(text, onClick as () -> Unit, null, false, null, null, composer, 6)
            }
        } else {
            composer.D()
        }
    }
}

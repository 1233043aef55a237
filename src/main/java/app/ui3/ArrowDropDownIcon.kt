/*
 * Draws a drop-down arrow icon whose tint follows expanded: Gray when collapsed, Color.j when
 * expanded. The vector is built on the first call and stored in c2.b_2.a, so later calls, from any
 * instance, reuse that one ImageVector.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.material3.IconKt

class ArrowDropDownIcon(val expanded: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built once and cached for later use
            var icon = c2.b_2.a
            if (icon == null) {
                // Named Filled.ArrowDropDown, with a 24 by 24 default size and a 24 by 24
                // viewport; the path below uses viewport units.
                val builder = ImageVector.Builder(
                    "Filled.ArrowDropDown",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )
                val solidColor = SolidColor(Color.Black)
                val path = ArrayList<PathNode>(32)
                path.add(PathNode.f_2(7.0f, 10.0f))
                path.add(PathNode.m_2(5.0f, 5.0f))
                path.add(PathNode.m_2(5.0f, -5.0f))
                path.add(PathNode.Close.c)
                ImageVector.Builder.a(builder, path, solidColor)
                icon = builder.b()
                c2.b_2.a = icon
            }
            IconKt.b(icon, null, null, if (expanded) Color.j else Color.Gray, composer, 48, 4)
        }
    }
}

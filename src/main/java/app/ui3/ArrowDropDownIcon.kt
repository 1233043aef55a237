package app.ui3

/**
 * Draws the drop-down arrow with a different tint when expanded.
 */
class ArrowDropDownIcon(val expanded: Boolean) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Built once and cached for later use
            var icon = c2.b_2.a
            // The cache is a shared static field, so every instance reuses the first vector built.
            if (icon == null) {
                val builder = g3.d_2.a_2(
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
                val solidColor = a3.t3_2(a3.m2_2.b)
                val path = ArrayList<g3.g_2>(32)
                // The path sits in a 24 by 24 viewport and is one filled path of three points,
                // closed back to its start.
                path.add(g3.g_2.f_2(7.0f, 10.0f))
                path.add(g3.g_2.m_2(5.0f, 5.0f))
                path.add(g3.g_2.m_2(5.0f, -5.0f))
                path.add(g3.g_2.b_2.c)
                g3.d_2.a_2.a(builder, path, solidColor)
                icon = builder.b()
                c2.b_2.a = icon
            }
            f2.l2_2.b(icon, null, null, if (expanded) a3.m2_2.j else a3.m2_2.d, composer, 48, 4)
        }
    }
}

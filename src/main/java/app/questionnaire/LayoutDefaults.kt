package app.questionnaire

import androidx.compose.foundation.layout.s1_2

object LayoutDefaults {

    @JvmField
    val smallSpacing: v1.e_2 = v1.f_2.a(5.0f)

    /**
     * Initialised in declaration order before the init block, so CategoryFilterState is loaded
     * first.
     */
    @JvmField
    val accentColor: Long = o4.i_2.b(CategoryFilterState.baseColor, Float.NaN)

    @JvmField
    val contentPadding: s1_2

    init {
        o4.i_2.b(CategoryFilterState.outlineColor, CategoryFilterState.outlineAlpha)
        // contentPadding must be assigned here because the val has no initializer.
        contentPadding = s1_2(20f, 14f, 20f, 14f)
        s1_2(16f, 8f, 16f, 8f)
        s1_2(0f, 14f, 0f, 14f)
        s1_2(0f, 8f, 0f, 8f)
    }

}

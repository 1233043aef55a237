/*
 * Holds shared layout values as static fields built once when the object first loads: a
 * RoundedCornerShape, a colour value made from CategoryFilterState's base colour, and the content
 * padding set in the init block.
 */
package app.questionnaire

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt

object LayoutDefaults {

    @JvmField
    val smallSpacing: RoundedCornerShape = RoundedCornerShapeKt.a(5.0f)

    @JvmField
    val accentColor: Long = o4.i_2.b(CategoryFilterState.baseColor, Float.NaN)

    @JvmField
    val contentPadding: PaddingValuesImpl

    init {
        o4.i_2.b(CategoryFilterState.outlineColor, CategoryFilterState.outlineAlpha)
        // Start and end get 20 and top and bottom get 14, in the constructor's start, top, end,
        // bottom order.
        contentPadding = PaddingValuesImpl(20f, 14f, 20f, 14f)
        PaddingValuesImpl(16f, 8f, 16f, 8f)
        PaddingValuesImpl(0f, 14f, 0f, 14f)
        PaddingValuesImpl(0f, 8f, 0f, 8f)
    }

}

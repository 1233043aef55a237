package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import f2.d9_2
import f2.e9_2
import app.compose.AppTypography
import androidx.compose.material3.ColorSchemeKt

    object ButtonDefaults2 {

        /**
         * The first padding is zero all round. The second adds 3.dp at the bottom only.
         */
        val paddings = PaddingValuesPair(PaddingValues(0.dp), PaddingValues(bottom = 3.dp))

        val smallSizes = ViewStateHolder(2.dp, 1.dp)
        val largeSizes = ViewStateHolder(0.dp, 0.dp)

        /**
         * Evaluated once, when ButtonDefaults2 is first initialized.
         */
        val textStyles = run {
            val inter = AppTypography.interFontFamily

            val largeTitle = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.c_4,
                fontFamily = inter,
            )
            val baseTextStyle = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.c_4,
                fontFamily = inter,
            )
            // Same parameters as largeTitle and blackTitle. TextStyle compares by value, so all
            // three are equal.
            val whiteTitle = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.c_4,
                fontFamily = inter,
            )
            val blackTitle = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.c_4,
                fontFamily = inter,
            )
            // 14sp text on a 24sp line height, leaving extra vertical space around each line.
            val xsBlackTextStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.c_4,
                fontFamily = inter,
            )

            TextFieldTextStyles(largeTitle, baseTextStyle, whiteTitle, blackTitle, xsBlackTextStyle)
        }

        @Composable
        fun colors(
            enabled: Boolean,
        ): d9_2 {
            val baseColor = Color.Transparent
            val secondColor = Color.j
            // Only the fifth to eighth arguments depend on enabled. The first four are always
            // baseColor, and the rest are the same in both states.
            return e9_2.a(
                baseColor,
                baseColor,
                baseColor,
                baseColor,
                if (enabled) baseColor else secondColor,
                if (enabled) baseColor else secondColor.copy(alpha = 0.25f),
                if (enabled) baseColor else secondColor,
                if (enabled) baseColor else ColorSchemeKt.a_5.current.w,
                ColorSchemeKt.a_5.current.w,
                secondColor.copy(alpha = 0.65f),
                secondColor.copy(alpha = 0.65f),
                secondColor.copy(alpha = 0.65f),
                secondColor.copy(alpha = 0.65f),
                ColorSchemeKt.a_5.current.w,
            )
        }
    }

/*
 * Shared styling constants for an app text field: two padding sets, two thickness presets, five
 * Inter text styles and a colour set. The vals are built once, when the object is first used, and
 * then shared by every caller. colors is composable because it reads MaterialTheme, so it can only
 * be called during composition.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import app.compose.AppColors
import app.compose.AppTypography

    object ButtonDefaults2 {

        /**
         * The first PaddingValues is zero on every side; the second adds only 3dp at the bottom.
         */
        val paddings = AppTextFieldPaddings(PaddingValues(0.dp), PaddingValues(bottom = 3.dp))

        /**
         * The small preset carries 2dp and 1dp, while the large preset below is zero in both.
         */
        val smallSizes = AppTextFieldThickness(2.dp, 1.dp)
        val largeSizes = AppTextFieldThickness(0.dp, 0.dp)

        /**
         * Every style here uses the Inter family and weight W600; they differ only in font size
         * and line height.
         */
        val textStyles = run {
            val inter = AppTypography.interFontFamily

            // largeTitle, whiteTitle and blackTitle hold equal values (20sp on a 24sp line) but
            // are separate objects, so changing one leaves the others as they are.
            val largeTitle = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
            )
            val baseTextStyle = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
            )
            val whiteTitle = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
            )
            val blackTitle = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
            )
            // At 14sp on a 24sp line this style gets more vertical room per line than the 16sp
            // base style, which sits on a 20sp line.
            val xsBlackTextStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
            )

            // Arguments are positional, so their order must match the TextFieldTextStyles
            // constructor.
            TextFieldTextStyles(largeTitle, baseTextStyle, whiteTitle, blackTitle, xsBlackTextStyle)
        }

        /**
         * Example: enabled = false gives a textSecondary indicator when focused or disabled,
         * textSecondary at 25% alpha when unfocused, and the theme error colour on error; enabled
         * = true makes all four indicators transparent.
         */
        @Composable
        fun colors(
            enabled: Boolean,
        ): TextFieldColors {
            val baseColor = Color.Transparent
            // At 65% alpha this colour is used for every label and for the unfocused placeholder,
            // in both states.
            val secondColor = AppColors.textSecondary
            // Only the indicator colours depend on enabled. The containers are always baseColor,
            // and the rest are the same in both states.
            return TextFieldDefaults.colors(
                focusedContainerColor = baseColor,
                unfocusedContainerColor = baseColor,
                disabledContainerColor = baseColor,
                errorContainerColor = baseColor,
                focusedIndicatorColor = if (enabled) baseColor else secondColor,
                unfocusedIndicatorColor = if (enabled) baseColor else secondColor.copy(alpha = 0.25f),
                disabledIndicatorColor = if (enabled) baseColor else secondColor,
                errorIndicatorColor = if (enabled) baseColor else MaterialTheme.colorScheme.error,
                errorCursorColor = MaterialTheme.colorScheme.error,
                focusedLabelColor = secondColor.copy(alpha = 0.65f),
                unfocusedLabelColor = secondColor.copy(alpha = 0.65f),
                disabledLabelColor = secondColor.copy(alpha = 0.65f),
                unfocusedPlaceholderColor = secondColor.copy(alpha = 0.65f),
                errorLabelColor = MaterialTheme.colorScheme.error,
            )
        }
    }

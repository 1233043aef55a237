/*
 * Holds the app's fixed colours as opaque 0xAARRGGBB values: a small palette first, then role
 * names that point back at it. Changing a palette entry therefore changes every role alias that
 * refers to it, while the white roles stay fixed.
 */
package app.compose

import androidx.compose.ui.graphics.Color

object AppColors {
    val primary = Color(0xFF054C37)
    val background = Color(0xFFFCFBFB)
    val error = Color(0xFF8A2929)
    val errorContainer = Color(0xFFF5C3C3)
    val errorBackground = Color(0xFFF9EBEB)
    /**
     * surface and outline share one value but are separate vals, so changing one leaves the other
     * as it is; textSecondary and iconSecondary are split the same way.
     */
    val surface = Color(0xFFF1EEEA)
    val textSecondary = Color(0xFF626468)
    val textDisabled = Color(0xFF8A8A8A)
    val divider = Color(0xFFD9D9D9)
    val surfaceVariant = Color(0xFFF3F3F3)
    val secondary = Color(0xFFDBD6C7)
    val text = Color(0xFF363636)
    val textTertiary = Color(0xFF747474)
    val iconSecondary = Color(0xFF626468)
    val inactive = Color(0xFFAAAAAA)
    val accent = Color(0xFFF4B336)
    val outline = Color(0xFFF1EEEA)

    // Names the screens read under their own words: each is one of the colours above or white.
    val textPrimary = text
    val primaryText = text
    val onBackground = text
    val price = text
    val titleText = text
    val snackbarColor = text
    val textColor = text
    val Title = text
    val secondaryText = textSecondary
    val subtitle = textSecondary
    val labelText = textSecondary
    val emptyStateText = textSecondary
    val hintColor = textTertiary
    val mutedText = textTertiary
    val icon = iconSecondary
    val disabled = inactive
    /**
     * Without a new JVM name, Inactive and inactive would both compile to a getter named
     * getInactive and clash.
     */
    @get:JvmName("getInactiveUpper")
    val Inactive = inactive
    val neutral = surfaceVariant
    val border = divider
    val checkboxColor = primary
    val actionText = primary
    val highlight = primary
    val unreadIndicator = accent
    val swipeBackground = error
    val labelBackground = secondary
    val sentBubble = secondary
    val iconButtonBackground = surface
    val screenBackground = background
    /**
     * These roles use plain white rather than a palette entry, so palette edits never reach them.
     */
    val cardBackground = Color.White
    val headerBackground = Color.White
    val sheetBackground = Color.White
    val sheetBackgroundColor = Color.White
    val buttonContent = Color.White
    val buttonTextColor = Color.White
}

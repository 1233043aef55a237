/*
 * Defines the app's colours as Color constants, then adds many screen-facing names that hold
 * exactly those values. Three functions return Primary, Surface and Divider. Each alias sits below
 * the entry it copies.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Object initializers, the init calls included, run top to bottom on first access, so reordering
 * members reorders the Color(...) calls.
 */
object ColorPalette {
    val Surface = Color(4278212732L)
    val OnSurface = Color(4288989409L)
    val Outline = Color(4282673469L)
    val Error = Color(4281041408L)
    val Primary = Color(4287244585L)
    val Secondary = Color(4293068307L)

    // Result is not used.
    init {
        Color(4293547093L)
    }

    val Tertiary = Color(4294769659L)
    val Container = Color(4294296515L)
    val OnContainer = Color(4294568939L)
    val Highlight = Color(4294045418L)
    val Shadow = Color(4291085508L)
    val Scrim = Color(4285756275L)
    val Hint = Color(4284638312L)

    // Result is not used.
    init {
        Color(4287269514L)
    }

    val Disabled = Color(4292467161L)
    val Selected = Color(4294177779L)
    val Pressed = Color(4292597447L)
    val Link = Color(4281742902L)
    val Badge = Color(4285822068L)
    /**
     * Built from the same literal as Hint, so the two colours are equal though declared apart.
     */
    val Divider = Color(4284638312L)
    val Ripple = Color(4289374890L)
    /**
     * Uses the same literal as OnContainer.
     */
    val Overlay = Color(4294568939L)
    val Tint = Color(4294899691L)
    val Accent = Color(4293982699L)
    val Transparent = Color(2684354560L)
    val Brand = Surface

    // Value is not used.
    init {
        Color.Unspecified
    }

    val Ink = Color.White
    /**
     * Uses the same literal as ColorAliases.IconTint.
     */
    val Muted = Color(4290918970L)

    // Names the screens read under their own words: each is one of the colours above.
    val textPrimary = Link
    /**
     * Changing Link recolours textPrimary, this name and the seven names after it.
     */
    val headingText = Link
    val bodyTextColor = Link
    val descriptionText = Link
    val messageTextColor = Link
    val LabelText = Link
    val stepText = Link
    val explanationTextColor = Link
    val RestaurantRating = Link
    val textSecondary = Hint
    val instructionColor = Hint
    val SecondaryText = Hint
    val SubtitleText = Hint
    val tabContentColor = Hint
    val iconTint = Hint
    val Neutral = Badge
    val validationTextColor = Primary
    val NegativePrimary = Primary
    /**
     * Without a JVM name, primary and Primary would both compile to getPrimary and clash; the same
     * holds for accent and Accent.
     */
    @get:JvmName("getPrimaryLower")
    val primary = Surface
    @get:JvmName("getAccentLower")
    val accent = Surface
    val primaryAccentColor = Surface
    val linkColor = Surface
    val linkTextColor = Surface
    val actionText = Surface
    val attach = Surface
    val buttonContentColor = Surface
    val SnackbarColor = Ink
    val background = Tertiary
    val StepperBackground = Selected
    val DeleteButtonBackground = Container
    val StoreOpen = Accent
    val StoreClosed = OnContainer
    val Separator = Disabled
    val Border = Disabled

    /**
     * Each function returns the property of the matching name, so its result always equals
     * Primary, Surface or Divider.
     */
    fun primaryColor(): Color = Primary

    fun surfaceColor(): Color = Surface

    fun dividerColor(): Color = Divider
}

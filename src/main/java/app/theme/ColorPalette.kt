package app.theme

import a3.m2_2
import a3.o2_2

/**
 * Object initializers, the init calls included, run top to bottom on first access, so reordering
 * members reorders the o2_2.c calls.
 */
object ColorPalette {
    val Surface = o2_2.c(4278212732L)
    val OnSurface = o2_2.c(4288989409L)
    val Outline = o2_2.c(4282673469L)
    val Error = o2_2.c(4281041408L)
    val Primary = o2_2.c(4287244585L)
    val Secondary = o2_2.c(4293068307L)

    // Result is not used.
    init {
        o2_2.c(4293547093L)
    }

    val Tertiary = o2_2.c(4294769659L)
    val Container = o2_2.c(4294296515L)
    val OnContainer = o2_2.c(4294568939L)
    val Highlight = o2_2.c(4294045418L)
    val Shadow = o2_2.c(4291085508L)
    val Scrim = o2_2.c(4285756275L)
    val Hint = o2_2.c(4284638312L)

    // Result is not used.
    init {
        o2_2.c(4287269514L)
    }

    val Disabled = o2_2.c(4292467161L)
    val Selected = o2_2.c(4294177779L)
    val Pressed = o2_2.c(4292597447L)
    val Link = o2_2.c(4281742902L)
    val Badge = o2_2.c(4285822068L)
    /**
     * Built from the same number as Hint, so the two are equal.
     */
    val Divider = o2_2.c(4284638312L)
    val Ripple = o2_2.c(4289374890L)
    /**
     * Same number as OnContainer.
     */
    val Overlay = o2_2.c(4294568939L)
    val Tint = o2_2.c(4294899691L)
    val Accent = o2_2.c(4293982699L)
    val Transparent = o2_2.c(2684354560L)
    /**
     * Brand reads Surface, so changing Surface also changes Brand and surfaceColor().
     */
    val Brand = Surface

    // Value is not used.
    init {
        m2_2.k
    }

    val Ink = m2_2.f
    val Muted = o2_2.c(4290918970L)

    fun primaryColor(): Long = Primary

    fun surfaceColor(): Long = Surface

    fun dividerColor(): Long = Divider
}

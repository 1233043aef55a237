package app.util

/** [TextFormat.formatFloatTrimmed] as the extension its callers use. */
fun Float.formatFloatTrimmed(): String = TextFormat.formatFloatTrimmed(this)

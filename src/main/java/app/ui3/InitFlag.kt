package app.ui3

/** Read, and not used, by DelayedVisibilityLambda before it shows its content; nothing sets it. */
val initFlag: Boolean = false

package extras

import android.os.Bundle

/** Extras handed to a screen when it is opened, kept until the screen has used them. */
class ExtraState(val extras: Bundle? = null)

/*
 * Holds an optional icon, a label and the callback to run for one action.
 */
package app.ui.list

import android.graphics.drawable.Drawable

data class FmServiceAction(val image: Drawable?, val text: String, val action: () -> Unit)

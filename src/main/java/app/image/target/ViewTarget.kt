package app.image.target

import android.view.View

/**
 * A load callback bound to a single view, which implementations update.
 */
interface ViewTarget<T : View> : LoadCallback {

    /** The view the callbacks will affect. */
    val view: T
}

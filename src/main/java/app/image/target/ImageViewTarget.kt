/*
 * Shows each load state's drawable in the wrapped ImageView and keeps any animatable drawable
 * running only while a lifecycle owner is started. The lifecycle callbacks set isStarted and then
 * call updateAnimation; the load callbacks all go through setDrawable, which swaps the image and
 * then re-applies the same started check.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.holder.HolderSource

class ImageViewTarget(
    override val view: ImageView
) : ViewTarget<ImageView>, DefaultLifecycleObserver, HolderSource {

    /**
     * Only onStart and onStop change this flag, and it begins false, so an animation set before
     * the owner starts stays stopped until onStart.
     */
    var isStarted: Boolean = false

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }


    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    fun updateAnimation() {

        // A drawable that is not Animatable, or a null drawable, leaves nothing to start or stop.
        val drawable = view.drawable as? Animatable ?: return
        if (isStarted) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /**
     * The outgoing drawable is stopped before it is replaced, so it does not keep animating after
     * the view drops it.
     */
    fun setDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)

        updateAnimation()
    }

    override fun onLoadStarted(drawable: Drawable) = setDrawable(drawable)

    override fun onLoadFailed(drawable: Drawable?) = setDrawable(drawable)


    override fun onResourceReady(drawable: Drawable?) = setDrawable(drawable)

    /**
     * Equality and hashCode use only the view, so two targets wrapping one ImageView are treated
     * as the same target.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageViewTarget && view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

}

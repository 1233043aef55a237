/*
 * Keeps an animated drawable looping while the refresh button is flipped: each time the animation
 * ends it logs the flag and restarts the drawable.
 */
package app.booking.ui

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable

class AnimationEndCallback(private val fragment: BookingDetailsFragment) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        val binding = fragment.binding
        // A missing or non-Boolean tag counts as not flipped.
        val isFlipped = binding!!.buttonRefreshQr.tag as? Boolean ?: false
        val eventBus = fragment.eventBus
        eventBus.log(AnimationEndLog(isFlipped))
        // Restart the animation while the button stays flipped
        if (isFlipped) (drawable as? AnimatedVectorDrawable)?.start() else null
    }
}

/*
 * An activity that closes itself as soon as it is created, handing back the intent it was started
 * with as an OK result. In onCreate it sends an event to its registry, turns off the opening
 * animation and then, on the main dispatcher, sets the result, finishes and sets the closing
 * transition. On Android 14 and later the animations go through the bridge helpers. Older versions
 * use the deprecated overridePendingTransition with 0 for both animations, which asks for no
 * animation.
 */
package com.jalletia.one.viewxt

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.view.bridge.ActivityTransitionEnter
import app.view.bridge.ActivityTransitionNone
import rx.EventChannel
import rx.LazyFactory
import com.jalletia.one.view.fragment.community.events.ActivityLogFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.activity.lambda.TaggedEventLambda

class ActivityResultLauncherActivity : Activity() {
    @JvmField
    val registry: EventChannel = LazyFactory.create(TaggedEventLambda(2))

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        registry.send(ActivityLogFunction(1))
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionNone.applyNoTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(NO_TRANSITION, NO_TRANSITION)
        }

        // Dispatchers.Main posts this block instead of running it at once, so setResult and finish
        // happen after onCreate has returned.
        CoroutineScope(Dispatchers.Main).launch {
            // The result data is the launching intent itself, so the caller gets its own extras
            // back unchanged.
            setResult(RESULT_OK, intent)
            finish()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitionEnter.applyEnterTransition(this@ActivityResultLauncherActivity)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(NO_TRANSITION, NO_TRANSITION)
            }
        }
    }

    companion object {
        private const val NO_TRANSITION = 0
        const val requestCode = 0

    }
}

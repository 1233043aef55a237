/*
 * Base activity that relays a popped JalletiaFragment's result to the JalletiaFragments shown
 * again afterwards. BackStackListener is registered in onCreate and removed in onDestroy.
 * onBackStackChangeCommitted records the popped fragment. onBackStackChanged then takes and clears
 * its result, delivers it through onResumeFromPoppedFragment and resets the pending field.
 */
package app.view.bridge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.view.bridge.BackStackChangedLogLambda
import rx.LazyFactory

abstract class JalletiaActivity : AppCompatActivity() {

    companion object {
        @JvmField val DEFAULT_VALUE = 0
    }

    private val eventBus = LazyFactory.create {}
    private val backStackListener = BackStackListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so this inner listener, which holds the activity,
        // does not stay attached to the fragment manager.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    inner class BackStackListener : FragmentManager.OnBackStackChangedListener {

        /**
         * Holds the first popped JalletiaFragment until onBackStackChanged handles it; later pops
         * are ignored while one is pending.
         */
        var pendingPopFragment: JalletiaFragment? = null
        private val eventBus = LazyFactory.create {}

        /**
         * Called per fragment in a committed transaction; pop tells whether that change was a
         * back-stack pop.
         */
        override fun onBackStackChangeCommitted(f: Fragment, pop: Boolean) {
            eventBus.post(BackStackCommitLogLambda(f, pop))
            synchronized(this) {
                if (pendingPopFragment == null) {
                    // Only a pop of a JalletiaFragment is recorded; other commits leave the field
                    // null.
                    pendingPopFragment = if (pop && f is JalletiaFragment) f else null
                }
            }
        }

        override fun onBackStackChanged() {
            eventBus.post { "onBackStackChanged: pendingPopFragment = $pendingPopFragment" }
            pendingPopFragment?.let { sourceFragment ->
                val popResult = sourceFragment.getFragmentResult()
                eventBus.post { "onBackStackChanged: popResult = $popResult" }
                sourceFragment.clearPopResult()

                // Hand the popped fragment's result to every fragment that is visible again
                val managedFragments = supportFragmentManager.fragments
                // Example: popping a detail fragment shown over a list fragment keeps the list,
                // which is visible and not being removed. Hidden fragments, removing fragments and
                // fragments that are not JalletiaFragment are dropped.
                val restoredFragments = managedFragments.mapNotNull { f ->
                    val isVisible = f.isVisible
                    val isRemoving = f.isRemoving
                    val lifecycleState = f.lifecycle.currentState
                    eventBus.post { "onBackStackChanged: $f, state = $lifecycleState, isVisible = $isVisible, isRemoving = $isRemoving" }
                    (f as? JalletiaFragment)?.takeIf { isVisible && !isRemoving }
                }

                restoredFragments.forEach { f ->
                    eventBus.post { "onBackStackChanged: result to $f" }
                    f.onResumeFromPoppedFragment(popResult)
                }

                this@JalletiaActivity.eventBus.post { "onBackStackChanged: popped $sourceFragment" }
                this@JalletiaActivity.eventBus.post { "onBackStackChanged: restored $restoredFragments" }

                // Resetting the field lets the next committed pop be recorded.
                synchronized(sourceFragment) {
                    pendingPopFragment = null
                }
            }
        }
    }
}

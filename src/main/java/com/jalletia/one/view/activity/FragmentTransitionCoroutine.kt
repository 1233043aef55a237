/*
 * Shows a fragment in the activity's container and then, after a pause, logs the post-screen
 * components. It logs the swap, builds one transaction with animations chosen by the INITIALIZED
 * flag, and either adds or replaces the fragment. The transaction goes on the back stack only when
 * asked, is committed, and the follow-up log is written one second later. The tag is used only in
 * the two log messages.
 */
package com.jalletia.one.view.activity

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import app.di.AnimationIds
import app.di.AppConstants

class FragmentTransitionCoroutine(
    private val fragment: Fragment,
    private val activity: BaseActivity,
    private val tag: String,
    private val newFragment: Fragment,
    private val replace: Boolean,
    private val addToBackStack: Boolean
) {
    suspend operator fun invoke() {
        val name = fragment.javaClass.name
        activity.actionQueue.debug(SwapFragmentTagLogger(tag, name))
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Once INITIALIZED is true, slide animations are used; before that, the platform fade in
        // and fade out.
        if (AppConstants.INITIALIZED) {
            transaction.setCustomAnimations(AnimationIds.enter_from_right, AnimationIds.exit_to_left,
                    AnimationIds.enter_from_left, AnimationIds.exit_to_right)
        } else {
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out)
        }
        // When replace is false the fragment is added on top, so the fragments already in the
        // container stay attached.
        if (!replace)
            transaction.add(activity.binding.container.id, fragment, name)
        else
            transaction.replace(activity.binding.container.id, fragment, name)
        // The back stack entry is named after the fragment's class name, the same string used as
        // its fragment tag.
        if (addToBackStack) transaction.addToBackStack(name)
        // commit schedules the transaction asynchronously rather than running it at once.
        transaction.commit()

        // The suspend delay postpones only the log; it does not block the thread.
        delay(1000)

        activity.actionQueue.debug(PostScreenComponents(activity, tag))
    }
}

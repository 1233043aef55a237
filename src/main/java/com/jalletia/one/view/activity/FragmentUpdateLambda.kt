/*
 * Calls updateFragment on each fragment in the activity's fragment manager whose exact class is a
 * tab class.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.view.fragment.BaseFragment

class FragmentUpdateLambda(
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        activity.supportFragmentManager.fragments.forEach {
            TabFragment.fromFragment(it)?.let { _ ->
                (it as BaseFragment).updateFragment()
            }
        }
    }
}

/*
 * Shows a fragment in the main container and keeps the bottom navigation in step with it. For a
 * tab fragment it first unwinds the back stack to one entry. It then selects the matching menu
 * item while the real listener is swapped out, and reinstalls BottomNavListener. Unless a fragment
 * under the same class-name tag is already visible, it builds a transaction that slides in the
 * direction of the tab order, adds or replaces the fragment, optionally records it on the back
 * stack, and commits.
 */
package com.jalletia.one.view.activity

import androidx.fragment.app.Fragment
import app.di.AnimationIds
import app.di.AppConstants
import kotlinx.coroutines.CoroutineScope

class TabRestoreLambda(
    private val activity: MainActivity,
    private val fragment: Fragment,
    private val addMode: Boolean,
    private val addToBackStack: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            val logger = actionQueue

            // Only fragments that map to a TabFragment unwind the stack. Other fragments go on top
            // of the current stack.
            if (TabFragment.Companion.fromFragment(fragment) != null) {
                val fragmentManager = supportFragmentManager

                // Return to the root entry before showing a tab
                while (fragmentManager.backStackEntryCount > 1) {
                    logger.debug { "showFragment: pop up to root and replace" }

                    // popBackStackImmediate runs synchronously, so the loop condition sees the
                    // smaller count each time. For example, 4 entries are popped three times,
                    // leaving one.
                    fragmentManager.popBackStackImmediate()
                }
            }

            // The class name is the tag, so the lookup finds any fragment of the same class, not
            // necessarily this instance.
            val tag = fragment::class.java.name

            logger.debug { "showFragment: tag = $tag" }

            val existingFragment = supportFragmentManager.findFragmentByTag(tag)

            logger.debug {
                "showFragment: existingFragment = " +
                        "${existingFragment != null}"
            }

            logger.debug { "showFragment: restore" }

            // Placeholder listener while the selected item is set below
            binding.bottomNavigationView.setOnItemSelectedListener {
                false
            }

            val tabFragment = TabFragment.Companion.fromFragment(fragment)
            // The menu id comes from the fragment's own tab. For a non-tab fragment it falls back
            // to the tab cached under global#KEY_SELECTED_TAB, and then to
            // AppConstants.DEFAULT_TAB.
            val menuId = tabFragment?.menuId ?: (
                    inMemoryCacheViewModel.get<TabFragment>(
                        "global#KEY_SELECTED_TAB"
                    ) ?: AppConstants.DEFAULT_TAB
                    ).menuId

            binding.bottomNavigationView.setSelectedItemId(menuId)

            binding.bottomNavigationView.setOnItemSelectedListener(
                BottomNavListener(this)
            )

            // A visible fragment under the same tag skips the transaction, but the navigation
            // selection above has still been updated.
            if (existingFragment?.isVisible == true) {
                logger.debug {
                    "showFragment: already showing fragment, skip transaction"
                }
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                // Fragments that are not tabs count as order 0. For example, going from order 1 to
                // order 3 slides in from the right, and going to order 0 slides in from the left.
                val currentOrderNo = TabFragment.Companion.fromFragment(
                    currentFragment
                )?.order ?: 0
                val newOrderNo = TabFragment.Companion.fromFragment(
                    fragment
                )?.order ?: 0

                if (currentOrderNo < newOrderNo) {
                    transaction.setCustomAnimations(
                        AnimationIds.enter_from_right,
                        AnimationIds.exit_to_left,
                        AnimationIds.enter_from_left,
                        AnimationIds.exit_to_right,
                    )
                } else if (currentOrderNo > newOrderNo) {
                    transaction.setCustomAnimations(
                        AnimationIds.enter_from_left,
                        AnimationIds.exit_to_right,
                        AnimationIds.enter_from_right,
                        AnimationIds.exit_to_left,
                    )
                } else {
                    // Equal orders, including two fragments that are not tabs, use the same
                    // animations as moving forward.
                    transaction.setCustomAnimations(
                        AnimationIds.enter_from_right,
                        AnimationIds.exit_to_left,
                        AnimationIds.enter_from_left,
                        AnimationIds.exit_to_right,
                    )
                }

                // add keeps the current fragment in the container under the new one, while replace
                // removes the fragments already in that container.
                if (addMode) {
                    logger.debug { "showFragment: add" }

                    transaction.add(binding.container.id, fragment, tag)
                } else {
                    logger.debug { "showFragment: replace" }

                    transaction.replace(
                        binding.container.id,
                        fragment,
                        tag
                    )
                }

                logger.debug {
                    "showFragment: addToBackStack = $addToBackStack"
                }
                logger.debug {
                    "showFragment: currentFragment = " +
                            currentFragment
                }

                if (addToBackStack) {
                    // The tag is also used as the back-stack entry name.
                    transaction.addToBackStack(tag)
                }

                // The count logged here is the one before this commit, because commit is applied
                // asynchronously.
                logger.debug {
                    "showFragment: backStackEntryCount = " +
                            supportFragmentManager.backStackEntryCount
                }

                transaction.commit()
            }
        }
    }
}

/*
 * Shows the bottom navigation and its divider. When cachedFlag is true, it also sets the
 * container's bottom margin to zero.
 */
package com.jalletia.one.view.activity

import android.view.View
import android.view.ViewGroup
import app.util.dpToPx

internal suspend fun ShowButtonsContinuation(owner: BaseActivity) {
            owner.binding.bottomNavigationView.visibility = View.VISIBLE
            owner.binding.bottomNavigationViewDivider.visibility = View.VISIBLE

            val resTitle = owner.cachedFlag
            if (resTitle == true) {
                // The as? cast gives null for params without margins, and the margin is then left
                // unchanged.
                val params = owner.binding.container.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.bottomMargin = 0.dpToPx()
                    owner.binding.container.layoutParams = it
                }
            }
        }

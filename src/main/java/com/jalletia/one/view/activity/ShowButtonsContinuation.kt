package com.jalletia.one.view.activity

import android.view.View
import android.view.ViewGroup
import argument.dpToPx

internal suspend fun ShowButtonsContinuation(owner: BaseActivity) {
            owner.binding.bottomNavigation.visibility = View.VISIBLE
            owner.binding.divider.visibility = View.VISIBLE

            val resTitle = owner.cachedFlag
            // cachedFlag may be null, and null or false leaves the margin as it is. Assigning
            // layoutParams back makes the new margin apply.
            if (resTitle == true) {
                val params = owner.binding.fragmentContainer.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.bottomMargin = dpToPx(0)
                    owner.binding.fragmentContainer.layoutParams = it
                }
            }
        }

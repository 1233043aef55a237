/*
 * Both progress containers are hidden first, then only the smaller one is made visible, so the
 * full-screen one ends up hidden.
 */
package com.jalletia.one.view.activity

import android.view.View

suspend fun ShowLoadingContinuation(owner: BaseActivity) {
            val contentFrame = owner.binding.progressContainer
            val bottom = owner.binding.progressContainerFull

            if (contentFrame.visibility != View.GONE) {
                contentFrame.visibility = View.GONE
            }

            if (bottom.visibility != View.GONE) {
                bottom.visibility = View.GONE
            }

            contentFrame.visibility = View.VISIBLE
        }

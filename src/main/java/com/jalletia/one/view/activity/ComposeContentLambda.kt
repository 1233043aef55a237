/*
 * A composable wrapper that renders content by calling SetComposeContent with the stored activity
 * as receiver.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.Composable

class ComposeContentLambda(
    private val activity: MainActivity
) {

    @Composable
    operator fun invoke() {
        with(activity) {
            SetComposeContent()
        }
    }
}

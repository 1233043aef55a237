/*
 * Handles each emitted token resource. On success, when ResourceUtils does not flag an unknown
 * error and data is present, it signs in to Firebase Auth with the token as a custom token. It
 * attaches an AuthRefreshListener to the resulting task. The status is logged for every emission,
 * and all other cases stop after logging.
 */
package com.jalletia.one.view.activity

import app.callbacks.AuthRefreshListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.util.ResourceUtils

class ResourceSignInHandler(
    private val activity: MainActivity
) : suspend (Resource<String>) -> Unit {

    override suspend fun invoke(resource: Resource<String>) {
        with(activity) {
            val logger =
                actionQueue

            logger.verbose {
                "signIn: status = ${resource.status}"
            }

            when (resource.status) {
                Status.SUCCESS -> {
                    // Success results that isUnknownError flags are skipped without a sign-in
                    // attempt.
                    if (ResourceUtils.isUnknownError(resource)) {
                        // no-op
                    } else {
                        val token = resource.data

                        logger.verbose {
                            "signIn: hasToken = ${token != null}"
                        }

                        // A success with null data does nothing beyond the log line above.
                        token?.let {
                            val authResultTask = firebaseAuth
                                .signInWithCustomToken(it)

                            // signInWithCustomToken returns a pending Task. The listener gets the
                            // activity and runs when sign-in finishes, after this handler has
                            // already returned.
                            authResultTask
                                .addOnCompleteListener(
                                    AuthRefreshListener(
                                        this
                                    )
                                )
                        }
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}

/*
 * Dispatches one callback for two screens by kind: kind 0 dials the given phone number from the
 * event details fragment's activity, and any other kind applies a public app info result to a
 * LoginFragment. A mismatch between kind and the runtime types of owner or argument throws
 * ClassCastException at the casts.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.fragment.app.Fragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.view.activity.BaseActivity
import login.LoginFragment
import app.util.IntentUtils

// Shared handler whose behaviour is selected by kind
class EventDetailsActionHandler(
    val owner: Fragment,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind selects the branch and fixes the types: 0 needs a CommunityEventDetailsFragment owner
     * and String, others a LoginFragment and Resource.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val phoneNumber = p1 as String
                (owner as CommunityEventDetailsFragment).mainActivity?.let { activity ->
                    IntentUtils.dialPhoneNumber(activity, phoneNumber)
                }
                // Kind 0 returns Unit even when mainActivity is null and nothing is dialed.
                Unit
            }
            else -> (owner as LoginFragment).let { fragment ->
                val result = p1 as Resource<PublicAppInfo?>
                // A result without data still replaces appInfoState, with an all-null
                // PublicAppInfo, so every call overwrites the previous value.
                val info = result.data ?: PublicAppInfo(null, null, null, null)
                fragment.appInfoState.value = info

                when (result.status) {
                    Status.LOADING -> Unit
                    else -> {
                        // Every status but LOADING counts as finished: hasNavigated resets and the
                        // loading indicator is hidden, while LOADING leaves both untouched.
                        fragment.hasNavigated = false
                        fragment.mainActivity?.let { activity ->
                            BaseActivity.hideLoading(activity, 3)
                        }
                    }
                }
                Unit
            }
        }
    }
}

/*
 * Acts as one of two callbacks, chosen by kind. Kind 0 turns the c() value of an o1.o state into
 * an IntOffset. Any other kind applies a Resource holding app info to a SupportFragment.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.view.activity.BaseActivity
import app.settings.SupportFragment
import kotlin.math.roundToInt
import androidx.compose.ui.unit.IntOffset

class ChatResourceHandler(private val target: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        when (kind) {
            0 -> {
                val state = target as o1.o
                // Horizontal-only offset; the vertical part stays 0
                val offset = IntOffset(state.c().roundToInt(), 0)
                return offset
            }

            else -> {
                val fragment = target as SupportFragment
                val resource = p0 as Resource<*>
                val info = resource.data
                // When data is missing, this falls back to an all-null PublicAppInfo, so this call
                // never leaves appInfo null.
                fragment.appInfo = (info as PublicAppInfo?)
                    ?: PublicAppInfo(null, null, null, null)
                val status = resource.status
                // Every status except LOADING ends the wait: initialized is cleared and the
                // loading indicator is hidden. Without a mainActivity, only the flag changes.
                if (status != Status.LOADING) {
                    fragment.initialized = false
                    fragment.mainActivity?.let(BaseActivity::hideLoading)
                }
                return Unit
            }
        }
    }
}

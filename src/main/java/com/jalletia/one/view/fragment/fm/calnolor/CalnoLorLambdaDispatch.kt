/*
 * A one-argument callback whose behaviour is chosen by kind; captured is the object a branch acts
 * on and p1 is the value it receives. Both are cast without a check in each branch, so a wrong
 * type for the kind throws.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.net.Uri
import app.booking.ui.BookingCreationFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.OpcRetailStore
import androidx.navigation.NavController
import app.cyneza.ui2.MobileAccessFragment

class CalnoLorLambdaDispatch(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val navController = captured as NavController
                val uri = p1 as Uri
                // The gallery route gets a single-item list holding the URI's text.
                val screenRoute = PhotoGalleryRoute(listOf(uri.toString()))
                navController.navigate(screenRoute)
            }
            1 -> {
                val callback = captured as ((Long) -> Unit)
                val store = p1 as OpcRetailStore?
                callback.invoke(store?.id ?: 0L)
            }
            // Adds each received string to the captured list.
            2 -> (captured as ArrayList<String>).add(p1 as String)
            3 -> {
                val fragment = captured as MobileAccessFragment
                val result = p1 as Resource<*>
                when (result.status) {
                    // Only a loading result leaves qrRequested as it is; every other status sets
                    // it to false.
                    Status.LOADING -> Unit
                    else -> fragment.qrRequested = false
                }
            }
            else -> {
                val fragment = captured as BookingCreationFragment
                // Any kind not matched above, including negative ones, ends up here.
                BookingCreationFragment.updateState(fragment, 63)
            }
        }
    }
}

/*
 * Stores the chosen info in the fragment's screen data, then navigates to the details route. The
 * info travels through screen data, and only the renew flag goes in the route.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.navigation.NavHostController

/**
 * Info navigation handler
 */
internal class InfoNavigationHandler(
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) : (CalnoLorInfo2, Boolean) -> Unit {
    override fun invoke(info: CalnoLorInfo2, isRenew: Boolean) {
        fragment.screenData = fragment.screenData.copy(renewApplicationScreenRoute = info)
        navController.navigate(DetailsScreenRoute(isRenew))
    }
}

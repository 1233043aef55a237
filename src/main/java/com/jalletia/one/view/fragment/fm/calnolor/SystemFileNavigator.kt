/*
 * Navigates to a TncScreenRoute built from the chosen SystemFile's name, full path and extension,
 * in that order.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.system.model.SystemFile
import androidx.navigation.NavHostController

class SystemFileNavigator(private val navController: NavHostController) : (SystemFile) -> Unit {
    override fun invoke(file: SystemFile) {
        navController.navigate(TncScreenRoute(
                file.fileName,
                file.fullPath,
                file.fileExtension
            ))
    }
}

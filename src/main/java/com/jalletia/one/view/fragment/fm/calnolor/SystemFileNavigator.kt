package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.system.model.SystemFile
import x6.n0_2

class SystemFileNavigator(private val navController: n0_2) : (SystemFile) -> Unit {
    override fun invoke(file: SystemFile) {
        // The file's name, full path and extension become the route's title, URL and extension.
        androidx.navigation.e_2.n(
            navController,
            TncScreenRoute(
                tncTitle = file.fileName,
                tncUrl = file.fullPath,
                fileExtension = file.fileExtension
            )
        )
    }
}

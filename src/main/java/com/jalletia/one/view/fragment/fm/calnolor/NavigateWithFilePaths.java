/*
 * Navigates to a PhotoGalleryRoute that holds a one-element list with the full path of the current
 * info's support document. If the info, its document or the path is null, the list holds a single
 * empty string rather than being empty.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.system.model.SystemFile;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class NavigateWithFilePaths implements Function0 {
    public final NavHostController navController;
    public final MutableState infoState;

    public NavigateWithFilePaths(NavHostController navController, MutableState infoState) {
        this.navController = navController;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        String fullPath;
        MutableState infoState = this.infoState;
        Object companion = PhotoGalleryRoute.Companion;
        CalnoLorInfo2 calnoLorInfo2 = (CalnoLorInfo2) infoState.getValue();
        SystemFile supportDocFile = calnoLorInfo2 != null ? calnoLorInfo2.getSupportDocument() : null;
        String str = "";
        // The condition is true only when both the document and its full path are non-null, and
        // fullPath is assigned inside the check, so str changes only in that case.
        if (!(supportDocFile == null || (fullPath = supportDocFile.getFullPath()) == null)) {
            str = fullPath;
        }
        this.navController.navigate(new PhotoGalleryRoute(CollectionsKt.listOf(str)));
        return Unit.INSTANCE;
    }
}

/*
 * Compose restart lambda that draws the questionnaire sheet route again. It calls the fragment's
 * Content with the captured controller and route under the given composer.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class ScreenContentRenderer implements Function2 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;
    public final EventQuestionnaireSheetRoute content;

    public ScreenContentRenderer(CommunityEventDetailsFragment fragment, NavHostController navController, EventQuestionnaireSheetRoute content, int changed) {
        this.fragment = fragment;
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags handed on are always updateChangedFlags(1), so the incoming Integer has no
        // effect on this call.
        this.fragment.Content(this.navController, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

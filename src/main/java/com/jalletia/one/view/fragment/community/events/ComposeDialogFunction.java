/*
 * Wraps one of two composable calls as a two-argument Kotlin function, with the kind picking both
 * the call and how the three stored objects are cast. Kind 0 treats them as a
 * CommunityEventDetailsFragment, a NavHostController and a PhotoGalleryRoute for
 * PhotoGalleryContent; any other kind treats them as a PromotionInfo, a Boolean and a one-argument
 * function for PromotionComposables.PromotionItem.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.PromotionComposables;

import com.jalletia.one.community.model.PromotionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class ComposeDialogFunction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeDialogFunction(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CommunityEventDetailsFragment fragment = (CommunityEventDetailsFragment) this.first;
                NavHostController controller = (NavHostController) this.second;
                PhotoGalleryRoute route = (PhotoGalleryRoute) this.third;
                Composer composer = (Composer) obj;
                // In both branches only the first invoke argument is read, as the Composer; a
                // mismatch between kind and stored types surfaces as a ClassCastException at call
                // time, not at construction.
                fragment.PhotoGalleryContent(controller, route, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PromotionInfo promotion = (PromotionInfo) this.first;
                Boolean selected = (Boolean) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer2 = (Composer) obj;
                PromotionComposables.PromotionItem(promotion, selected, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a fragment and a Resource so the handling can be passed around and run later as a plain
 * Function0.
 */
package app.obtavo.ui;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers Resource handling to PerkDetailsFragment.handleValidationResult, passing the captured
 * fragment explicitly.
 */
public final class PromotionResourceLambda implements Function0 {
    public final PerkDetailsFragment fragment;
    public final Resource resource;

    public PromotionResourceLambda(PerkDetailsFragment perkDetailsFragment, Resource resource) {
        this.fragment = perkDetailsFragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.handleValidationResult(this.fragment, this.resource);
        // Unit is returned because the result is only a Kotlin no-value marker; all the work
        // happens in handleValidationResult.
        return Unit.INSTANCE;
    }
}

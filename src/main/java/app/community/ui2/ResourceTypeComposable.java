/*
 * Serves as the restart lambda for two fragments, selected by kind: kind 0 redraws
 * PostDetailFragment.resourceType, and any other kind redraws
 * ReportPostFragment.observeSubmission, both with the captured Resource. Each branch takes the
 * Composer from the first argument and passes updateChangedFlags(1) as the changed mask.
 */
package app.community.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import report.ReportPostFragment;

public final class ResourceTypeComposable implements Function2 {
    public final Resource resource;
    public final int kind;
    public final BaseFragment owner;

    /**
     * kind comes from the last argument and decides which cast invoke performs, so it must agree
     * with the class of fragment passed first.
     */
    public ResourceTypeComposable(BaseFragment fragment, Resource resource, int i, int i2) {
        this.kind = i2;
        this.owner = fragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PostDetailFragment postDetailFragment = (PostDetailFragment) this.owner;
                Resource resource = this.resource;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                postDetailFragment.resourceType(resource, composer, changedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so owner must then be a ReportPostFragment or the
            // cast throws.
            default:
                ReportPostFragment reportPostFragment = (ReportPostFragment) this.owner;
                Resource resource2 = this.resource;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                reportPostFragment.observeSubmission(resource2, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

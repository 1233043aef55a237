/*
 * Handles a ScanResult2 for PerkDetailsFragment: each result, even null, is first sent as a
 * ScreenLogSupplier on the fragment's event channel, then a non-null result goes to
 * ScanResultKt.onContent together with a ScanFeedbackLambda bound to the fragment.
 */
package app.obtavo.ui;

import com.jalletia.one.view.fragment.fm.calnolor.ScreenLogSupplier;
import com.jalletia.one.viewxt.ScanResult2;
import com.jalletia.one.viewxt.ScanResultKt;

import feedback.ScanFeedbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionResultLambda implements Function1 {
    public final PerkDetailsFragment fragment;

    public PromotionResultLambda(PerkDetailsFragment perkDetailsFragment) {
        this.fragment = perkDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ScanResult2 scanResult2 = (ScanResult2) obj;
        PerkDetailsFragment perkDetailsFragment = this.fragment;
        perkDetailsFragment.getEventChannel().send(new ScreenLogSupplier(scanResult2, 3));
        // A null result stops after the log event, so no feedback lambda is created or run.
        if (scanResult2 != null) {
            ScanResultKt.onContent(scanResult2, new ScanFeedbackLambda(perkDetailsFragment, 1));
        }
        return Unit.INSTANCE;
    }
}

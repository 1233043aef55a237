/*
 * Builds one of three text lines on each invoke call, chosen by kind, from a value whose expected
 * type depends on that kind: a BaseFragment for 0, a String for 1, and a PerkDetailsFragment for
 * any other kind.
 */
package com.jalletia.one.view.fragment;

import strings.StringLogFormatter;
import app.obtavo.ui.PerkDetailsFragment;

import com.jalletia.one.community.model.PromotionInfo;

import kotlin.jvm.functions.Function0;

public final class FragmentLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public FragmentLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PromotionInfo promotion;
        switch (this.kind) {
            case 0:
                // The cast fails with ClassCastException if the value is another type; a null
                // value passes the cast and string concatenation writes null.
                return "setupFragment: fragment = " + ((BaseFragment) this.value);
            case 1:
                return StringLogFormatter.concat("fragmentResultListener: key = ", (String) this.value);
            default:
                PerkDetailsFragment fragment = (PerkDetailsFragment) this.value;
                promotion = fragment.getPromotion();
                // With no promotion the conditional yields null, so the line ends in the text null
                // rather than throwing.
                return "setupDetails:    available = " + (promotion != null ? promotion.getAvailableForRedemption() : null);
        }
    }
}

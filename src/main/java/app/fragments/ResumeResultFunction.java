/*
 * Returns the same onResumeFromPoppedFragment log line for every index; the index only selects
 * between two identical branches.
 */
package app.fragments;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ResumeResultFunction implements Function0 {
    public final int caseIndex;
    public final Bundle bundle;

    public ResumeResultFunction(int caseIndex, Bundle bundle) {
        this.caseIndex = caseIndex;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // A null bundle prints as null rather than failing.
                return "onResumeFromPoppedFragment: result = " + this.bundle;
            default:
                return "onResumeFromPoppedFragment: result = " + this.bundle;
        }
    }
}

/*
 * Builds one of two log lines around the same OfficeCentreInfo. Kind 0 gives the post editor
 * LaunchedEffect prefix; any other value gives the bind prefix.
 */
package app.callbacks3;

import com.jalletia.one.common.model.OfficeCentreInfo;

import kotlin.jvm.functions.Function0;

public final class OfficeCentreLog implements Function0 {
    public final int kind;
    public final OfficeCentreInfo officeCentre;

    public OfficeCentreLog(OfficeCentreInfo officeCentreInfo, int i) {
        this.kind = i;
        this.officeCentre = officeCentreInfo;
    }

    @Override
    public final Object invoke() {
        // The info is concatenated as it is, so a null officeCentre prints as the text null.
        switch (this.kind) {
            case 0:
                return "PostEditorScreen: LaunchedEffect: officeCentre = " + this.officeCentre;
            default:
                return "bind: eventOfficeCentre = " + this.officeCentre;
        }
    }
}

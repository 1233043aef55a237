/*
 * Function0 whose kind picks one of four behaviours for the captured value. Three kinds build log
 * strings lazily, and the fourth starts a service refetch on a fragment. Callers must pass a value
 * whose type matches the kind, or the cast in that branch throws ClassCastException.
 */
package activities;

import androidx.compose.runtime.State;

import app.accountsetup.ObtaVoFragment;
import app.veltemex.QrCodeLabelMapper;
import app.ui4.UiState;
import strings.StringLogFormatter;
import com.google.android.material.tabs.TabLayout;
import app.accountsetup.ServicesLoadedHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TabLogMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public TabLogMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TabLayout.Tab tab = (TabLayout.Tab) this.value;
                // A null tab logs "null" instead of throwing; otherwise the tab's position is
                // shown.
                return "onTabSelected: tab = " + (tab != null ? Integer.valueOf(tab.getPosition()) : null);
            case 1:
                // Reads the Compose state when invoke runs, so the message shows the current
                // UiState.
                UiState uiState = (UiState) ((State) this.value).getValue();
                return "UnfilteredContent: sectionsUiState = " + uiState;
            case 2:
                // Joins the list with ", ", no prefix or suffix and no limit (-1), labelling each
                // element with QrCodeLabelMapper; two codes labelled A and B give "A, B".
                return StringLogFormatter.format("saveVelteMexData: clearQrCodes = ", CollectionsKt.joinToString((ArrayList) this.value, ", ", "", "", -1, "...", QrCodeLabelMapper.INSTANCE));
            // Any kind above 2 refetches services on the captured ObtaVoFragment and returns
            // Unit, not a message.
            default:
                ObtaVoFragment obtaVoFragment = (ObtaVoFragment) this.value;
                // The handler gets the same fragment and the same "onAccountError" tag as the
                // fetch call.
                obtaVoFragment.fetchServices("onAccountError", new ServicesLoadedHandler(1, obtaVoFragment, "onAccountError"));
                return Unit.INSTANCE;
        }
    }
}

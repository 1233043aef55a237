/*
 * When invoked, hands the captured office centre's street address to a one-argument callback. It
 * passes an empty string when the centre is null or has no street address.
 */
package app.ui;

import com.jalletia.one.common.model.OfficeCentreInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AddressSelectionAction implements Function0 {
    public final /* synthetic */ Function1 onAddressSelected;
    public final /* synthetic */ OfficeCentreInfo officeCentre;

    public /* synthetic */ AddressSelectionAction(Function1 onAddressSelected, OfficeCentreInfo officeCentreInfo) {
        this.onAddressSelected = onAddressSelected;
        this.officeCentre = officeCentreInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String streetAddress;
        OfficeCentreInfo officeCentreInfo = this.officeCentre;
        // A null centre and a null street address both become "", so the callback never gets null
        // from here. For example, a centre whose street address is null sends "".
        if (officeCentreInfo == null || (streetAddress = officeCentreInfo.getStreetAddress()) == null) {
            streetAddress = "";
        }
        this.onAddressSelected.invoke(streetAddress);
        return Unit.INSTANCE;
    }
}

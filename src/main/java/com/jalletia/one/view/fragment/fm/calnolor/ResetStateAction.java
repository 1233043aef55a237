/*
 * Resets the fragment's CalnoLor flow state and then navigates. It clears the selected Uri, the
 * selection, the pending info and the payable amount. It replaces the details info with a fresh
 * CalnoLorInfo2 of type APPLICATION and empties the vehicle, renewal, payment and attachment
 * lists. Last, it navigates to the route given by CalnoLorSerializerHolder.INSTANCE.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.obtavo.model.SpInfoType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class ResetStateAction implements Function0 {
    public final NavHostController viewModel;
    public final CalnoLorFragment fragment;

    public ResetStateAction(CalnoLorFragment calnoLorFragment, NavHostController navController) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke() {
        this.fragment.setSelectedUri(null);
        this.fragment.payableAmountState.setValue(null);
        this.fragment.detailsInfoState.setValue(new CalnoLorInfo2(SpInfoType.APPLICATION, null, null, null, null, null, null, null, null, -2, -1, 131071));
        this.fragment.setSelection(null);
        this.fragment.pendingInfoState.setValue(null);
        this.fragment.vehicleItemsState.setValue(CollectionsKt.emptyList());
        this.fragment.renewalItemsState.setValue(CollectionsKt.emptyList());
        this.fragment.paymentItemsState.setValue(CollectionsKt.emptyList());
        this.fragment.attachmentItemsState.setValue(CollectionsKt.emptyList());
        this.fragment.payableAmountState.setValue(null);
        // Navigation runs only after every state is reset, so the new destination starts with
        // empty lists and a null amount.
        this.viewModel.navigate(CalnoLorSerializerHolder.INSTANCE);
        return Unit.INSTANCE;
    }
}

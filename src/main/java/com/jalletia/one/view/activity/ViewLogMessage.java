/*
 * Acts on the stored value for each caseId. Case 0 renders an account list through ListConcat, 1
 * shows a top fragment, 2 shows a WorkManager Configuration, and 3 shows a listing fragment's
 * selected tab. Any other id acts on an ObtaVoFragment and returns Unit. Cases 0 to 3 only read
 * the value, while the default case changes the fragment.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;

import app.accountsetup.ObtaVoFragment;
import app.cache.disk.ListConcat;
import app.community3.MainListingFragment;
import app.ui.StaticLogSupplier;

import com.jalletia.one.JalletiaApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ViewLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public ViewLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                List list = (List) this.value;
                int i = BaseActivity.actionBarHeight;
                return ListConcat.concatWithList("fetchAccountList: accountList = ", list);
            case 1:
                return "processBroadcastInfoData: top = " + ((Fragment) this.value);
            case 2:
                Configuration configuration = (Configuration) this.value;
                int flag = JalletiaApp.DEFAULT_FLAG;
                return "getWorkManagerConfiguration: config = " + configuration;
            case 3:
                // The selected tab state is read during invoke, so the text shows the tab selected
                // at that moment rather than at construction.
                return "onTabScroll: selectedTab = " + ((MutableState) ((MainListingFragment) this.value).getSelectedTab()).getValue();
            default:
                ObtaVoFragment obtaVoFragment = (ObtaVoFragment) this.value;
                // Each invoke first sends a StaticLogSupplier built with 1 to the fragment's event
                // queue, then calls bindBuildingName with the scanner tag.
                obtaVoFragment.getEventQueue().send(new StaticLogSupplier(1));
                obtaVoFragment.bindBuildingName("registerBarcodeScanner");
                return Unit.INSTANCE;
        }
    }
}

/*
 * Returns a log message or, for the default variant, opens a dialog, depending on variant and the
 * type of the stored value. Messages read a Compose State, a path string, a list of service infos
 * or a Date. The default case shows an ExtensionTypeSelectionFragment on a fragment's child
 * manager and returns Unit.
 */
package com.jalletia.one.view.activity;

import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;

import elrerel.ElreRelListFragment;

import app.dialogs.ExtensionTypeSelectionFragment;

import app.network3.ListLogFormatter;

import auth.coroutines.ToStringHelpers;

import strings.StringLogFormatter;

import com.jalletia.one.obtavo.model.FmServiceInfo;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ComposeStateLog implements Function0 {
    public final int variant;
    public final Object value;

    public ComposeStateLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                State state = (State) obj;
                int i = MainActivity.stable;
                // The State value is cast to Boolean, so a State holding another type throws here.
                return "SetComposeContent: showAds = " + ((Boolean) state.getValue());
            case 1:
                return StringLogFormatter.format("openChatRtdb: path = ", (String) obj);
            case 2:
                ArrayList arrayList = (ArrayList) obj;
                // collectionSizeOrDefault returns a Collection's own size, so three services give
                // the label list an initial capacity of 3.
                ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object item = arrayList.get(index);
                    index++;
                    labels.add(((FmServiceInfo) item).getLabel());
                }
                return ListLogFormatter.appendList(labels, "getServiceList: services = ");
            case 3:
                return ToStringHelpers.concatDate("onCreate: initialTime = ", (Date) obj);
            default:
                Fragment myFragment = (ElreRelListFragment) obj;
                // The dialog is shown on the child fragment manager, with the class's canonical
                // name as its tag.
                new ExtensionTypeSelectionFragment().show(myFragment.getChildFragmentManager(), ExtensionTypeSelectionFragment.class.getCanonicalName());
                return Unit.INSTANCE;
        }
    }
}

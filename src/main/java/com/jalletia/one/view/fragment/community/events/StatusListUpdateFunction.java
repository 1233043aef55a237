/*
 * Applies a load result, given as a Status, a list and a message, to the fragment's Compose state.
 * SUCCESS stores the list, ERROR may show an error, and any other status leaves the state
 * unchanged.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableState;

import com.jalletia.common.model.Status;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class StatusListUpdateFunction implements Function3 {
    public final CommunityEventDetailsFragment fragment;

    public StatusListUpdateFunction(CommunityEventDetailsFragment communityEventDetailsFragment) {
        this.fragment = communityEventDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        Status status = (Status) obj;
        List list = (List) obj2;
        String message = (String) obj3;
        CommunityEventDetailsFragment communityEventDetailsFragment = this.fragment;
        if (status == Status.SUCCESS) {
            // A null list on success is stored as an empty list, so readers of itemListState get
            // an empty list rather than null.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            ((MutableState) communityEventDetailsFragment.itemListState).setValue(list);
        } else {
            if (status == Status.ERROR) {
                String activeKey = (String) ((MutableState) communityEventDetailsFragment.activeKeyState).getValue();
                // Errors are shown only while the fragment has an active key; a blank message such
                // as "  " is sent as null, as is a null message.
                if (activeKey != null) {
                    if (message != null) {
                        str = StringsKt.isBlank(message) ? null : message;
                    } else {
                        str = null;
                    }
                    communityEventDetailsFragment.showError(str);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

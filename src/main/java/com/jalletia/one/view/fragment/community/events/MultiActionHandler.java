/*
 * Holds two actions chosen by kind. Kind 0 handles a failed request on the event details fragment:
 * it shows loading, sets pendingFlag, stamps the current time, reports Status.ERROR, publishes the
 * message, clears inProgress and shifts the index state by -1. Any other kind resets a category
 * filter by deselecting every category, hiding its sheet and emptying a list.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.opc.ui.CategoryState;
import app.opc.ui.OpcCategoryFilterKt;
import androidx.compose.runtime.MutableIntState;

public final class MultiActionHandler implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Note the argument order: first comes before kind, unlike the handlers in this package that
     * take kind first.
     */
    public MultiActionHandler(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommunityEventDetailsFragment communityEventDetailsFragment = (CommunityEventDetailsFragment) this.first;
                StatusOrOrderHandler statusOrOrderHandler = (StatusOrOrderHandler) this.second;
                Resource resource = (Resource) this.third;
                communityEventDetailsFragment.setLoadingVisible(true);
                communityEventDetailsFragment.pendingFlag = true;
                // Wall-clock milliseconds, not a monotonic time, are what timestampState receives.
                long currentTimeMillis = System.currentTimeMillis();
                ((MutableLongState) communityEventDetailsFragment.timestampState).setLongValue(currentTimeMillis);
                // The error is reported before the message is set and inProgress is cleared, so
                // the handler runs while inProgress is still true.
                statusOrOrderHandler.invoke(Status.ERROR);
                // Example: a message of two spaces becomes null, a non-blank message is passed as
                // is, and a null message stays null.
                String message = resource.getMessage();
                // Blank messages are passed on as null
                communityEventDetailsFragment.setErrorMessage(message != null ? StringsKt.isBlank(message) ? null : message : null);
                communityEventDetailsFragment.inProgress = false;
                ScrollIndexHelper.applyIndexOffset((MutableIntState) communityEventDetailsFragment.indexState, -1, communityEventDetailsFragment);
                return Unit.INSTANCE;
            default:
                List categories = (List) this.first;
                List list = (List) this.second;
                MutableState sheetState = (MutableState) this.third;
                // The iterator is used only to walk the list. Entries are not removed; each one
                // just has its selected state set to false.
                ListIterator iterator = categories.listIterator();
                while (iterator.hasNext()) {
                    MutableState selected = ((CategoryState) iterator.next()).selected;
                    selected.setValue(Boolean.FALSE);
                }
                OpcCategoryFilterKt.setSheetVisible(sheetState, false);
                // The list is emptied last, after the sheet is hidden. An unmodifiable list would
                // throw UnsupportedOperationException here.
                list.clear();
                return Unit.INSTANCE;
        }
    }
}

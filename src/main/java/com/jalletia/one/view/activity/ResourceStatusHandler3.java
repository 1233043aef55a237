/*
 * Reacts to a Resource result for the polls fetch by its status ordinal: ordinal 2 queues a log
 * message, ordinal 0 passes the data list to the polls callback, and every other status just
 * clears the activity's fetching flag.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ResourceStatusHandler3 implements kotlin.jvm.functions.Function1 {
    public final com.jalletia.one.view.activity.MainActivity activity;
    public final com.jalletia.one.view.activity.PollsLoadHandler listCallback;

    public ResourceStatusHandler3(com.jalletia.one.view.activity.MainActivity activity, com.jalletia.one.view.activity.PollsLoadHandler listCallback) {
        this.activity = activity;
        this.listCallback = listCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int i = MainActivity.REQUEST_CODE_NONE;
        Status status = resource.getStatus();
        // Branches on the ordinal, so reordering the Status enum constants would change which
        // branch runs.
        int ordinal = status.ordinal();
        MainActivity mainActivity = this.activity;
        switch(ordinal) {
            // Ordinal 2 only logs and leaves isFetchingPolls unchanged, so the fetch still counts
            // as in progress.
            case 2:
                mainActivity.actionQueue2.send(new PollsMessageSupplier(0));
                break;
            case 0:
                List data = (List) resource.getData();
                // Null data becomes an empty list so the callback always receives a list; the
                // fetching flag is cleared only after the callback returns.
                List list = data == null ? CollectionsKt.emptyList() : data;
                this.listCallback.invoke(list);
                mainActivity.isFetchingPolls = false;
                break;
            default:
                mainActivity.isFetchingPolls = false;
                break;
        }
        return Unit.INSTANCE;
    }
}

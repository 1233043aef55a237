/*
 * Consumes a Resource holding a list. At Status ordinal 0 it hands the data to the
 * ListStateUpdater and clears the activity's isFetchingTemplates flag. At ordinal 2 it only logs a
 * fetch-templates entry. Any other ordinal just clears the flag.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ResourceListHandler implements Function1 {
    public final MainActivity activity;
    public final ListStateUpdater updater;

    public ResourceListHandler(MainActivity mainActivity, ListStateUpdater listStateUpdater) {
        this.activity = mainActivity;
        this.updater = listStateUpdater;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int i = MainActivity.DEFAULT_STATE;
        Status status = resource.getStatus();
        // Ordinal-based, so reordering the Status constants would reroute results.
        int ordinal = status.ordinal();
        MainActivity mainActivity = this.activity;
        if (ordinal == 0) {
            List list = (List) resource.getData();
            // Null data becomes an empty list, so the updater never receives null.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            this.updater.invoke(list);
            // The flag is cleared only after the updater returns; at ordinal 2 it is left as it
            // was.
            mainActivity.isFetchingTemplates = false;
        } else if (ordinal != 2) {
            mainActivity.isFetchingTemplates = false;
        } else {
            mainActivity.actionQueue2.debug(new FetchTemplatesLog(0));
        }
        return Unit.INSTANCE;
    }
}

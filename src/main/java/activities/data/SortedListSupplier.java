/*
 * Supplies a new SortedActivitiesSource each time it is invoked. The source is built from the
 * repository's API service and auth repository, plus the sort order and direction fixed at
 * construction.
 */
package activities.data;

import com.jalletia.one.common.constants.SortOrder;

import kotlin.jvm.functions.Function0;

import source.SortedActivitiesSource;

public final class SortedListSupplier implements Function0 {
    public final ActivitiesRepositoryImpl source;

    public final SortOrder sortOrder;

    public final boolean sortAscending;

    public SortedListSupplier(ActivitiesRepositoryImpl repository, SortOrder order, boolean sortAscending) {
        this.source = repository;
        this.sortOrder = order;
        this.sortAscending = sortAscending;
    }

    @Override
    public final Object invoke() {
        // The repository's fields are read at call time, and each call constructs a fresh source
        // object without caching one.
        ActivitiesRepositoryImpl repository = this.source;
        return new SortedActivitiesSource(repository.activitiesApiService, repository.authRepository, this.sortOrder, this.sortAscending);
    }
}

/*
 * Builds a list log message on demand: invoke passes the stored list and a prefix chosen by kind
 * to ListConcat.concatWithList and returns its result.
 */
package app.calnolor.paging;

import app.cache.disk.ListConcat;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Logs "load: applications = ..." (kind 0) or
 * "hasNoAuthorizationHeader: requestPathSegments = ..." (other kinds).
 */
public final class ListLogLambda implements Function0 {

    public final int  kind;
    public final List items;

    public ListLogLambda(final List items, final int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke() {
        // Only kind 0 selects the load prefix; every other value, negatives included, selects the
        // authorization-header prefix.
        switch (kind) {
            case 0:
                return ListConcat.concatWithList("load: applications = ", items);
            default:
                return ListConcat.concatWithList("hasNoAuthorizationHeader: requestPathSegments = ", items);
        }
    }
}

/*
 * Supplies a log value chosen by variant: 0 yields the list's size as a boxed Integer, and any
 * other variant yields a text that ListConcat builds from a fixed prefix and the list.
 */
package app.calnolor;

import java.util.List;

import app.cache.disk.ListConcat;

import kotlin.jvm.functions.Function0;

public final class ApplicationsLogLambda implements Function0 {
    public final int variant;
    public final List list;

    public ApplicationsLogLambda(List list, int i) {
        this.variant = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: a three-element list with variant 0 returns 3, while the same list with variant
        // 5 falls to default and returns the joined text.
        switch (this.variant) {
            case 0:
                return Integer.valueOf(this.list.size());
            default:
                return ListConcat.concat("load: applications = ", this.list);
        }
    }
}

/*
 * Holds an id and a page number and renders them into one fixed log line when invoked; for
 * example, id "a" and page 3 give "updatePage: id = a | page = 3".
 */
package app.belbeto.db;

import kotlin.jvm.functions.Function0;

/**
 * <p>message: "updatePage: id = " + id + " | page = " + page
 */
public final class PageUpdateLogLambda implements Function0 {

    public final String id;
    public final long   page;

    public PageUpdateLogLambda(final String id, final long page) {
        this.id   = id;
        this.page = page;
    }

    @Override
    public Object invoke() {
        return "updatePage: id = " + id + " | page = " + page;
    }
}

/*
 * A Function0 whose action depends on kind. Kind 0 pops the NavHostController back stack and
 * returns Unit. Kind 1 logs a SnapshotStateList of category states, and every other kind logs a
 * paging LoadResult. A payload of the wrong type for its kind throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.paging.PagingSource;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PostListFilterLogger implements Function0 {
    public final int kind;
    public final Object payload;

    public PostListFilterLogger(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((NavHostController) obj).popBackStack();
                return Unit.INSTANCE;
            case 1:
                return "PostListFilter: categoryStates = " + ((SnapshotStateList) obj);
            default:
                return "load: result = " + ((PagingSource.LoadResult) obj);
        }
    }
}

/*
 * Builds a log message from one value whose type depends on kind: a Resource for 0,
 * AlertDialogShapes for 1, and a PagingSource.LoadResult for any other kind.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;

import app.ui3.AlertDialogShapes;
import kotlin.jvm.functions.Function0;
import androidx.paging.PagingSource;

public final class ErrorAndShapeLog implements Function0 {
    public final int kind;
    public final Object value;

    public ErrorAndShapeLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object _value = value;
        switch (kind) {
            case 0:
                Resource resource = (Resource) _value;
                int _actionBarHeight = BaseActivity.actionBarHeight;
                Integer _errorCode = resource.getErrorCode();
                String _message = resource.getMessage();
                // The Resource's error code and message go on a second line, so code 404 with
                // message Not found gives (404) Not found. A null code prints as null.
                return "setAccount: Failed to switch account...\n(" + _errorCode + ") " + _message;
            case 1:
                return "onCreateDialog: shapes = " + (AlertDialogShapes) _value;
        }
        return "load: result = " + (PagingSource.LoadResult) _value;
    }
}

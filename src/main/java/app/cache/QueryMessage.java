/*
 * Builds a value on demand, chosen by kind: kind 0 quotes a SearchQuery's query text, kind 1
 * returns the classifier of the first KType in a list, and any other kind formats a
 * TextInputDisplay's styleRes. The target must match the kind, or its cast throws
 * ClassCastException.
 */
package app.cache;

import com.jalletia.one.viewxt.TextInputDisplay;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import sqlite.SearchQuery;

import strings.MessageFormatter;

import strings.IntLogFormatter;

public final class QueryMessage implements Function0 {
    public final int kind;
    public final Object target;

    public QueryMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageFormatter.concat("deleteBefore: query = \"", ((SearchQuery) this.target).getQuery(), "\"");
            case 1:
                // An empty list throws IndexOutOfBoundsException here.
                return ((KType) ((List) this.target).get(0)).getClassifier();
            default:
                return IntLogFormatter.concat(((TextInputDisplay) this.target).styleRes, "initView: defStyleRes = ");
        }
    }
}

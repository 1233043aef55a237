/*
 * Produces the goBack, getEventList and loadStateFlow log lines on demand from a payload whose
 * type depends on kind.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;
import retrofit2.Response;
import auth.coroutines.ResponseStringHelpers;
import androidx.paging.LoadState;

// Log messages built on demand, selected by kind.
public final class LoadStateMessageSupplier implements Function0 {
    public final int kind; public final Object payload;
    /**
     * Kind 0 expects a String name, kind 1 a retrofit2 Response, and every other kind a paging
     * LoadState. A payload of the wrong type fails only when invoke runs.
     */
    public LoadStateMessageSupplier(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: String name = (String) payload; return StringLogFormatter.concat("goBack: name = ", name); case 1: Response response = (Response) payload; return ResponseStringHelpers.append("getEventList: response = ", response); default: LoadState loadState = (LoadState) payload; return "loadStateFlow: loadState = " + loadState; } }
}

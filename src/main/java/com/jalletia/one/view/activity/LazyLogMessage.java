/*
 * Builds one of four log lines on demand; kind decides both the message and the type that payload
 * is cast to.
 */
package com.jalletia.one.view.activity;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.utils.SecurityGuardManager;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

// Log messages built on demand, selected by kind.
public final class LazyLogMessage implements Function0 {
    public final int kind; public final Object payload;
    /**
     * The payload must match the kind: a Resource for 0, a Fragment for 1, a Uri for 2, and a
     * SecurityGuardManager.SecurityType for any other kind. A mismatch throws ClassCastException,
     * but only when invoke runs.
     */
    public LazyLogMessage(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: Resource resource = (Resource) payload; return StringLogFormatter.concat("fetchInitializationData: Failed to fetch initialization data. ", resource.getMessage()); case 1: Fragment top = (Fragment) payload; return "onCreate: top = " + top; case 2: { Uri uri = (Uri) payload; return "insert: uri = " + uri; } default: return "keyguardSetupLauncher: type = " + (SecurityGuardManager.SecurityType) payload; } }
}

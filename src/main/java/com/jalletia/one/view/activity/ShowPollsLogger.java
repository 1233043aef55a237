/*
 * Builds, when invoked, a log message from a label chosen by kind and the captured boolean, joined
 * by StringUtils.appendBool.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

public final class ShowPollsLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean showPolls;

    public ShowPollsLogger(boolean showPolls, int kind) {
        this.kind = kind;
        this.showPolls = showPolls;
    }

    @Override
    public final Object invoke() {
        String str;
        // Kind 0 gives the polls label; every other kind gives the post editor label, and the same
        // boolean field is appended either way.
        switch(this.kind) {
            case 0:
                int i = MainActivity.REQUEST_CODE_NONE;
                str = "onResumeFragments: showPolls = ";
                break;
            default:
                str = "PostEditorScreen: LaunchedEffect: disablePosting = ";
                break;
        }
        return StringUtils.appendBool(str, this.showPolls);
    }
}

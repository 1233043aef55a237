/*
 * Builds, on invoke, a log line that appends the captured showAds flag to a fixed label through
 * StringUtils.appendBool.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

public final class ResumeAdsLogger implements kotlin.jvm.functions.Function0 {
    public final boolean showAds;

    public ResumeAdsLogger(boolean showAds) {
        this.showAds = showAds;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("onResumeFragments: showAds = ", this.showAds);
    }
}

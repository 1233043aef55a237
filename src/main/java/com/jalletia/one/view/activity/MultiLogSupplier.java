/*
 * Builds, when invoked, one of three log messages from a value whose type depends on kind: a
 * Resource's error code and message, a string path, or a Fragment.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;

public final class MultiLogSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object value;

    public MultiLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String str;
        int i = this.kind;
        Object obj = this.value;
        switch(i) {
            case 0:
                int i2 = BaseActivity.actionBarHeight;
                // For kind 0 the value must be a non-null Resource; the code and message follow a
                // newline, so an error code 404 with message Not found ends the line as (404) Not
                // found.
                Integer code = ((Resource) obj).getErrorCode();
                String message = ((Resource) obj).getMessage();
                str = "initializeAccountData:fetchUserProfile: Failed to fetch user profile info...\n(" + code + ") " + message;
                return str;
            case 1:
                str = StringLogFormatter.format("writeAvatarPath: path = ", (String) obj);
                return str;
            default:
                // Any kind besides 0 and 1 lands here, and a null fragment prints as null.
                str = "onActivityResumed: currentFragment = " + (Fragment) obj;
                return str;
        }
    }
}

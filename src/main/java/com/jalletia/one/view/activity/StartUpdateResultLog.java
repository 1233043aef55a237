/*
 * Builds one of three messages by variant: an Integer update result, a Retrofit response from
 * linking a tenant, or a notification body string.
 */
package com.jalletia.one.view.activity;

import auth.coroutines.ResponseStringHelpers;

import strings.StringLogFormatter;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class StartUpdateResultLog implements Function0 {
    public final int variant;
    public final Object value;

    public StartUpdateResultLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                Integer num = (Integer) obj;
                int i = SplashActivity.REQUEST_CODE_NONE;
                // A null Integer is concatenated as the text null rather than unboxed, so this
                // branch does not throw on null.
                return "startUpdate: result = " + num;
            case 1:
                // The Response goes to concatResponse with its label, and that helper decides
                // which part of it is shown.
                return ResponseStringHelpers.concatResponse("linkTenant: auth = ", (Response) obj);
            default:
                String str = (String) obj;
                int serviceId = JalletiaFirebaseMessagingService.DEFAULT_ID;
                return StringLogFormatter.format("updateAlertNotification: body = ", str);
        }
    }
}

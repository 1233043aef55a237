/*
 * Builds a message for each caseId. Case 0 appends a Resource's error code to the session-error
 * prefix, and case 1 reports a DeleteResult's success flag through appendBool. Any other id
 * appends a TextInputLayout's toString.
 */
package com.jalletia.one.view.activity;

import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.common.model.Resource;

import app.session.DeleteResult;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidationErrorMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public ValidationErrorMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                Resource resource = (Resource) this.value;
                int i = MainActivity.LOG_ID;
                // If the error code is null, string concatenation writes it as "null".
                return "handleSessionError: " + resource.getErrorCode();
            case 1:
                return StringUtils.appendBool("clearAppData:   isSuccessful = ", ((DeleteResult) this.value).isSuccessful());
            default:
                return "validate: inputLayout = " + ((TextInputLayout) this.value);
        }
    }
}

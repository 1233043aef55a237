/*
 * Chooses among six messages by variant. It casts the stored value to a Fragment, VCard, Resource,
 * chat subject content, Throwable or prompt reason, and puts that value or one of its fields after
 * a label.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;

import app.cache.disk.ListConcat;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.domain.ChatSubject;
import com.jalletia.one.view.utils.SecurityGuardManager;

import ezvcard.VCard;

import kotlin.jvm.functions.Function0;

public final class MixedFragmentLog implements Function0 {
    public final int variant;
    public final Object value;

    public MixedFragmentLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                // Concatenation calls toString on the object, and a null value becomes the text
                // null.
                return "swapFragment: myFragment = " + ((Fragment) obj);
            case 1:
                return ListConcat.concatWithList("buildVCardData: titles = ", ((VCard) obj).getTitles());
            case 2:
                // Only the Resource's message goes into the text; the rest of the Resource is left
                // out.
                return StringLogFormatter.format("Error: ", ((Resource) obj).getMessage());
            case 3:
                return "saveChatSubject: onlineSubject = " + ((ChatSubject.Content) obj);
            case 4:
                return "processEndPointCatchingExceptions: IOException.  cause = " + ((Throwable) obj);
            default:
                return "showLoginPromptInternal: promptReason = " + ((SecurityGuardManager.PromptReason) obj);
        }
    }
}

/*
 * Formats one of three log lines on demand: a chat-token Resource for kind 0, a UserProfile for
 * kind 1, and the selected AccountInfo for any other kind.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.profile.model.UserProfile;

import kotlin.jvm.functions.Function0;

import app.account.MiscUtilsKt;
import auth.coroutines.ToStringHelpers;

public final class UserProfileMessageSupplier implements Function0 {
    public final int kind; public final Object payload;
    /**
     * The constructor takes payload first and kind second. The payload must match the type its
     * kind casts to, or invoke throws ClassCastException.
     */
    public UserProfileMessageSupplier(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: Resource resource = (Resource) payload; return ToStringHelpers.append("getChatUserToken: resource = ", resource); case 1: UserProfile userProfile = (UserProfile) payload; return "getUserProfile: userProfile = " + userProfile; default: AccountInfo selectedAccount = (AccountInfo) payload; return MiscUtilsKt.appendAccountInfo("getSignUpTenantList: selectedAccount = ", selectedAccount); } }
}

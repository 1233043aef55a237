/*
 * Builds a message from the stored value for each caseId: a LoginType for 0, a UserProfile for 1,
 * a ReloginFragment's login token for 2, and a fragment-result key for any id other than 0 to 3.
 * Case 3 is different: it returns a new ItemPagingSource built from a NotificationRepository. This
 * makes the class a paging-source factory as well.
 */
package com.jalletia.one.view.activity;

import app.login.ReloginFragment;
import app.notifications.NotificationRepository;
import app.log2.ItemPagingSource;

import strings.StringLogFormatter;

import com.jalletia.one.profile.model.UserProfile;
import com.jalletia.one.utils.LoginType;

import kotlin.jvm.functions.Function0;

public final class ProfileLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public ProfileLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String strFormat;
        switch (this.caseId) {
            case 0:
                strFormat = "onViewCreated: loginType = " + ((LoginType) this.value);
                break;
            case 1:
                strFormat = "saveUserProfile: profile = " + ((UserProfile) this.value);
                break;
            case 2:
                strFormat = StringLogFormatter.format("clearAppData: new registrationToken = ", ((ReloginFragment) this.value).getLoginToken());
                break;
            case 3:
                NotificationRepository notificationRepository = (NotificationRepository) this.value;
                // Each invoke builds a new ItemPagingSource from the repository's API service and
                // auth repository as they are at that moment.
                return new ItemPagingSource(notificationRepository.getApiService(), notificationRepository.getAuthRepository());
            default:
                strFormat = StringLogFormatter.format("fragmentResultListener: key = ", (String) this.value);
                break;
        }
        return strFormat;
    }
}

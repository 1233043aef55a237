// Stand-in for the face-liveness SDK's licence store (com.caldedex.libseeuid, its missing part):
// only the members the app calls, written from its callers. It holds no key: init only records the
// context, so the licence check (LicenseValidator) finds no key and refuses.
package com.caldedex.libseeuid.common;

import android.content.Context;

import com.caldedex.libseeuid.license.DliteStatus;

public class DliteStore {
    public DliteStatus status = DliteStatus.NO_ERROR;
    public String licenseCode = "";
    public String licenseKey = "";
    public String appKey = "";
    public String deviceId = "";
    public String token = "";
    public String publicKeyPem = "";
    public String privateKeyPem = "";
    public Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void updateStatus(DliteStatus status) {
        this.status = status;
    }
}

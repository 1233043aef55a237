/*
 * Builds a permission log line from a name and a flag; name x with true gives
 * "permissionRequestLauncher: x = true", and a null name prints as null.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class PermissionLogSupplier implements Function0<Object> {
    public final String name;
    public final boolean enabled;

    public PermissionLogSupplier(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int requestCode = MainActivity.REQUEST_CODE_NONE;
        return "permissionRequestLauncher: " + this.name + " = " + this.enabled;
    }
}

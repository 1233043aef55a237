/*
 * Wraps one value and a kind so a no-argument callback can either run a small action or build a
 * log message. Kind 0 asks the current fragment to refetch the profile and stops EB listening on
 * the MainActivity. Kind 2 sets a boolean state to true. Both return Unit. Kinds 1, 3 and 4, and
 * any other kind, return a message naming the value.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;

import com.jalletia.one.view.fragment.BaseFragment;
import com.jalletia.one.view.utils.SecurityGuardManager;

import java.util.Date;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import app.ui3.AlertDialogTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppLockFragmentAction implements Function0 {
    public final int kind;
    public final Object value;

    public AppLockFragmentAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object _value = value;
        int _kind = kind;
        switch (_kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) _value;
                int _requestCode = MainActivity.REQUEST_CODE_NONE;
                // When there is no fragment, or it is not a BaseFragment, the profile refetch is
                // skipped, but stopEbListening still runs.
                Fragment fragment = mainActivity.getCurrentFragment();
                BaseFragment baseFragment;
                if (fragment instanceof BaseFragment) {
                    baseFragment = (BaseFragment) fragment;
                } else {
                    baseFragment = null;
                }
                if (baseFragment != null) {
                    baseFragment.onFetchProfile();
                }
                mainActivity.stopEbListening();
                return Unit.INSTANCE;

            case 1:
                return "showAppLockPrompt: result = " + (SecurityGuardManager.LoginPromptResult) _value;

            case 2:
                MutableState<Boolean> mutableState2 = (MutableState<Boolean>) _value;
                mutableState2.setValue(true);
                return Unit.INSTANCE;

            case 3:
                return "openUrlExternally: url = " + (String) _value;

            case 4:
                return "AppTheme: alertDialogTypography = " + (AlertDialogTypography) _value;
        }
        // Any kind outside 0 to 4, negative ones included, falls through here and needs a Date or
        // null.
        return "adjustInitialTime: nextTime = " + (Date) _value;
    }
}

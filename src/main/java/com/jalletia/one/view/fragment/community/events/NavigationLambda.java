/*
 * Multipurpose lambda in which kind sets both the target's type and the work done. Kinds 0 and 3
 * navigate, to the privacy policy route and to a terms page in an internal browser. Kind 1 opens
 * and returns an in-memory SQLite connection. Kinds 2, 4 and the default build log strings for a
 * file, a selected location and a calendar end date.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.auth.model.PublicAppInfo;
import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;
import com.jalletia.one.view.fragment.InternalBrowserFragment;

import java.io.File;
import java.util.Calendar;

import res.StringResIds;
import auth.coroutines.ToStringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import login.LoginFragment;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteDriver;

public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((NavHostController) target).navigate(PrivacyPolicyScreenRoute.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The name ":memory:" opens a database that exists only for the life of the
                // returned connection.
                return ((SQLiteDriver) target).open(":memory:");
            case 2:
                return "imageCropper: image = " + (File) target;
            case 3:
                LoginFragment loginFragment = (LoginFragment) target;
                LoginActivity mainActivity = loginFragment.getMainActivity();
                // Without an activity nothing opens, and Unit is still returned.
                if (mainActivity != null) {
                    InternalBrowserFragment.Companion factory = InternalBrowserFragment.Companion;

                    // Reads the app info held in the fragment's state at the time of the call, not
                    // at construction.
                    String termsAndConditionsUrl = ((PublicAppInfo) ((MutableState) loginFragment.getAppInfoState()).getValue()).getTermsAndConditionsUrl();
                    // A missing terms URL becomes an empty string, so newInstance always receives
                    // a non-null URL.
                    if (termsAndConditionsUrl == null) {
                        termsAndConditionsUrl = "";
                    }
                    BaseActivity.openFragment(mainActivity, factory.newInstance(termsAndConditionsUrl, loginFragment.getString(StringResIds.title_terms), false), true, 6);
                }
                return Unit.INSTANCE;
            case 4:
                return "selectedLocation [set]: value = " + (OfficeCentreInfo) target;
            default:
                return ToStringHelpers.concatDate("showDateRangePicker: endConstraints = ", ((Calendar) target).getTime());
        }
    }
}

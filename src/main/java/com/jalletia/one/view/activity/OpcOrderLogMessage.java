/*
 * Either runs an action or builds a message from the stored value, depending on caseId. Case 0
 * re-initializes the MainActivity's current fragment and returns Unit. Case 1 serializes a
 * timeslot to JSON, case 2 formats a username, and any other id shows an order request entity;
 * each of these returns a String. Only case 0 changes any state.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;

import app.util.ParcelableJsonUtils;
import strings.StringLogFormatter;

import com.jalletia.one.community.model.entity.OpcOrderRequestEntity;
import com.jalletia.one.view.fragment.BaseFragment;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpcOrderLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public OpcOrderLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String strConcat;
        switch (this.caseId) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.value;
                int i2 = MainActivity.LOG_ID;
                Fragment currentFragment = mainActivity.getCurrentFragment();
                // If there is no current fragment, or it is not a BaseFragment, onInitialize is
                // skipped and Unit is still returned.
                BaseFragment baseFragment = currentFragment instanceof BaseFragment ? (BaseFragment) currentFragment : null;
                if (baseFragment != null) {
                    baseFragment.onInitialize();
                }
                return Unit.INSTANCE;
            case 1:
                // ParcelableJsonUtils converts the timeslot before the concat, so the message
                // carries its JSON form rather than its toString.
                strConcat = "TimeslotDetailsScreen:        selectedTimeslot = ".concat(ParcelableJsonUtils.parcelableToJson(((CommunityEventDetailsFragment) this.value).getTimeslotInfo()));
                break;
            case 2:
                strConcat = StringLogFormatter.format("setupLoginListener username = ", (String) this.value);
                break;
            default:
                strConcat = "addOpcOrderItemRequest: updated = " + ((OpcOrderRequestEntity) this.value);
                break;
        }
        return strConcat;
    }
}

/*
 * Produces a value on demand by kind: a message built from a paging LoadState, a new
 * EventInvitationDaoImpl wrapping the given database, a formatted styleRes from a TextInputField,
 * or a fragment's selected instances with their count. Kind 1 builds a new DAO on every invoke
 * instead of keeping one.
 */
package app.community2;

import androidx.paging.LoadState;

import app.invitation.db.EventInvitationDaoImpl;

import elrerel.ElreRelInstanceListFragment;

import com.jalletia.one.event.db.EventInvitationDetailsDatabase_Impl;
import com.jalletia.one.viewxt.TextInputField;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

/**
 * Kind 0 takes an LoadState, kind 1 a database, kind 2 a TextInputField, and any other kind a fragment.
 */
public final class DiagnosticsMessage implements Function0 {
    public final int kind;
    public final Object target;

    public DiagnosticsMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "PagedPostList: state = " + ((LoadState) this.target);
            case 1:
                return new EventInvitationDaoImpl((EventInvitationDetailsDatabase_Impl) this.target);
            case 2:
                return IntLogFormatter.concat(((TextInputField) this.target).styleRes, "initView: defStyleRes = ");
            default:
                // The cast expects getSelectedInstances to return an ArrayList; any other List
                // type throws ClassCastException. Example: two instances a and b give "onResume:
                // selectedInstances (2) = [a, b]".
                ArrayList arrayList = (ArrayList) ((ElreRelInstanceListFragment) this.target).getSelectedInstances();
                return "onResume: selectedInstances (" + arrayList.size() + ") = " + arrayList;
        }
    }
}

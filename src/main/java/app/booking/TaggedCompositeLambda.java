/*
 * Zero-argument function pairing one captured object with an int tag; invoke switches on the tag
 * to return a log message, a newly built DAO, or Unit after a side effect. Tags 0, 1, 3 and 4
 * produce text from the object, tag 2 constructs an EmergencyBroadcastDaoImpl over the given
 * database, and every other tag treats the object as a MainActivity. The expected type per tag is
 * enforced only by the casts, so a wrong pairing fails with ClassCastException at invoke time.
 */
package app.booking;

import android.net.Uri;

import androidx.paging.PagingSource;

import app.staffstatus.EmergencyBroadcastDaoImpl;

import app.account.MiscUtilsKt;

import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDb_Impl;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoRemotePageEntity;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import app.cache.disk.ListConcat;

public final class TaggedCompositeLambda implements Function0 {
    public final Object callback;
    public final int tag;

    public TaggedCompositeLambda(Object callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                PagingSource.LoadResult result = (PagingSource.LoadResult) this.callback;
                return "load: result = " + result;
            case 1:
                // Tag 1 needs a Uri array; ArraysKt.toList copies it into a list that ListConcat
                // appends to the label, so an empty array yields an empty list.
                Uri[] files = (Uri[]) this.callback;
                return ListConcat.concatWithList("fileChooserContract: selectedFiles = ", ArraysKt.toList(files));
            case 2:
                EmergencyBroadcastDb_Impl database = (EmergencyBroadcastDb_Impl) this.callback;
                // Each invoke builds a new DAO over the same database, so two calls return two
                // distinct instances.
                return new EmergencyBroadcastDaoImpl(database);
            case 3:
                BelbeToInfoRemotePageEntity page = (BelbeToInfoRemotePageEntity) this.callback;
                return "getCurrentPage: page = " + page;
            case 4:
                AccountInfo accountInfo = (AccountInfo) this.callback;
                return MiscUtilsKt.appendAccountInfo("getUpdatedUserProfileAndAccountList: fetchAccountList -> ", accountInfo);
            // Any tag outside 0 to 4 lands here and requires a MainActivity; a null callback fails
            // on the matchesFragment call.
            default:
                MainActivity activity = (MainActivity) this.callback;
                int i2 = BaseActivity.actionBarHeight;
                activity.matchesFragment(null);
                return Unit.INSTANCE;
        }
    }

}

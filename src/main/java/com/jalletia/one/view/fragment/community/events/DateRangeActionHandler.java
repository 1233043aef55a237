/*
 * One Function0 that runs one of three unrelated actions picked by kind, casting first and second
 * to what that branch needs. Kind 0 closes the details screen, kind 1 opens a query-only SQLite
 * connection, and any other kind builds a date range log line.
 */
package com.jalletia.one.view.fragment.community.events;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteDriver;

public final class DateRangeActionHandler implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DateRangeActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommunityEventDetailsFragment communityEventDetailsFragment = (CommunityEventDetailsFragment) this.first;
                NavHostController navController = (NavHostController) this.second;
                // dismissRequested becomes the inverse of pendingFlag before pendingFlag is reset.
                // For example, pendingFlag true gives dismissRequested false, and false gives
                // true. closeCurrentScreen runs only after both are set.
                communityEventDetailsFragment.dismissRequested = !communityEventDetailsFragment.pendingFlag;
                communityEventDetailsFragment.pendingFlag = false;
                communityEventDetailsFragment.closeCurrentScreen(navController);
                return Unit.INSTANCE;
            case 1:
                // Opens a read-only connection
                SQLiteConnection connection = ((SQLiteDriver) this.first).open((String) this.second);
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                // Any kind other than 0 or 1 lands here, so first and second must then be Dates. A
                // null date is printed as "null" by the string concatenation.
                Date date = (Date) this.first;
                Date date2 = (Date) this.second;
                return "showDateRangePicker:  initialDates = " + date + " - " + date2;
        }
    }
}

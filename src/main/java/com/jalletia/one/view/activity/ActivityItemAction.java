/*
 * Builds one of four diagnostic strings on demand, choosing by the kind code given at construction
 * and casting the stored value to the type that kind expects. Nothing is formatted until invoke
 * runs, so the instance can be handed over cheaply.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;

import strings.IntLogFormatter;
import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;
import app.ui3.PageCountPagerState;
import strings.StringLogFormatter;
import androidx.compose.runtime.MutableState;

public final class ActivityItemAction implements Function0 {
    public final int kind;
    public final Object value;

    public ActivityItemAction(Object value, int kind) {
    	this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        // Kind and value must match or the cast throws ClassCastException; kinds other than 0 to 2
        // take the default branch, which expects an OpcOrderItemRequestEntity.
        switch (i) {
            case 0:
                String str = (String) obj;
                int i2 = MainActivity.DEFAULT_STATE;
                return StringLogFormatter.format("goBack: Already displaying ", str);
            case 1:
                return "TimeslotDetailsScreen: waitlistQueue = " + ((CommunityEventDetailsFragment) obj).getWaitlistQueue();
            case 2:
                PageCountPagerState pageCountPagerState = (PageCountPagerState) obj;
                // Folds the page into one cycle: with 1000 pages the divisor is 1000 / 200 = 5, so
                // page 12 reports 12 % 5 = 2. Under 200 pages the integer divisor is zero and %
                // throws ArithmeticException.
                return IntLogFormatter.format(pageCountPagerState.getCurrentPage() % (pageCountPagerState.getPageCount() / 200), "InfinityHorizontalPager: realCurrentPage = ");
            default:
                return LongLogFormatter.format(((OpcOrderItemRequestEntity) obj).getOrderTimestamp(), "removeOpcOrderItemRequest:   itTs = ");
        }
    }
}

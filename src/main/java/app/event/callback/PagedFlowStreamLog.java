/*
 * Lazy log message that shows the flow returned for the paged event instance stream through the
 * flow's toString.
 */
package app.event.callback;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class PagedFlowStreamLog implements Function0 {

  public final Flow flow;

  public PagedFlowStreamLog(final Flow flow1) {
    flow = flow1;
  }

  @Override
  public Object invoke() {
    return "getPagedEventInstanceStream: flow = " + this.flow;
  }
}

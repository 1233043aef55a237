/*
 * Callback for a fetched scan result on the owning fragment. It first posts a tagged event with
 * the result onto the fragment's event queue. For a non-null result it then passes a lambda to
 * ScanResultKt.onContent that forwards content to a UriResultLambda bound to the same fragment.
 */
package app.accountsetup;

import app.booking.TaggedActivityLambda;
import app.feedback.callbacks.UriResultLambda;

import com.jalletia.one.viewxt.ScanResult2;
import com.jalletia.one.viewxt.ScanResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountListFetchedHandler implements Function1<ScanResult2, Unit> {

  public final ObtaVoFragment owner;

  public AccountListFetchedHandler(ObtaVoFragment obtaVoFragment) {
    this.owner = obtaVoFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Unit invoke(ScanResult2 scanResult2) {
    final ObtaVoFragment obtaVoFragment = this.owner;
    // The event is posted even when the result is null, so the queue sees every invocation.
    obtaVoFragment.getEventQueue().post(new TaggedActivityLambda(scanResult2, 5));
    // A null result stops here and never reaches onContent.
    if (scanResult2 != null) {
      final UriResultLambda action = new UriResultLambda(obtaVoFragment, 1);
      ScanResultKt.onContent(scanResult2, contents -> { action.invoke(contents); return Unit.INSTANCE; });
    }
    return Unit.INSTANCE;
  }
}

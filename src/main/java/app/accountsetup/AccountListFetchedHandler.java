package app.accountsetup;

import app.booking.TaggedActivityLambda;
import app.feedback.callbacks.UriResultLambda;

import com.jalletia.one.viewxt.ScanResult2;
import com.jalletia.one.viewxt.ScanResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountListFetchedHandler implements Function1 {

  public final ObtaVoFragment owner;

  public AccountListFetchedHandler(ObtaVoFragment obtaVoFragment) {
    this.owner = obtaVoFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    ScanResult2 scanResult2 = (ScanResult2) obj;
    final ObtaVoFragment obtaVoFragment = this.owner;
    obtaVoFragment.eventQueue.post(new TaggedActivityLambda(scanResult2, 5));
    if (scanResult2 != null) {
      ScanResultKt.onContent(scanResult2, new UriResultLambda(obtaVoFragment, 1));
    }
    return Unit.INSTANCE;
  }
}

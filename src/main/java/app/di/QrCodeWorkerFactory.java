/*
 * Lets WorkManager build QrCodeReplenishmentWorker, taking its dependencies from the AppComponent
 * held by the given SwitchProvider; any other worker name yields null.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.jalletia.one.worker.QrCodeReplenishmentWorker;
import auth.AuthRepository;

public final class QrCodeWorkerFactory extends WorkerFactory {
  public final AppComponent.SwitchProvider factory;

  public QrCodeWorkerFactory(AppComponent.SwitchProvider factory) {
    this.factory = factory;
  }

  @Override
  public final QrCodeReplenishmentWorker createWorker(Context context, String workerClassName, WorkerParameters params) {
    // Any other worker is left to WorkManager's default factory.
    if (!QrCodeReplenishmentWorker.class.getName().equals(workerClassName)) {
      return null;
    }
    // Only the provider's component is read; its index plays no part here. The dependencies are
    // fetched on each createWorker call. The delegateFactory result must be an AuthRepository, or
    // the cast throws ClassCastException.
    AppComponent appComponent = this.factory.component;
    return new QrCodeReplenishmentWorker(context, params, (AuthRepository) appComponent.delegateFactory.get(), appComponent.notificationManagerProvider.get(), appComponent.dispatchersProvider.get());
  }
}

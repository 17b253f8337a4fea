/*
 * Injects a ZWCardVerificationSuccessScreen using only the activity component. The constructor
 * builds one SyncServiceFactory over the component's zwSwitchingProvider. inject() sets the
 * screen's android injector, a document helper and a lazy view model factory over that factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreen;
import dagger.internal.DoubleCheck;

public final class ZWCardVerificationSuccessScreenInjector implements AndroidInjector<ZWCardVerificationSuccessScreen> {

  public final ActivityComponent component;
  public final SyncServiceFactory syncInteractor;

  public ZWCardVerificationSuccessScreenInjector(ActivityComponent component) {
    this.component = component;

    // This is built once per injector; the 12 is a fixed argument passed through unchanged.
    syncInteractor = new SyncServiceFactory(12, component.zwSwitchingProvider);
  }

  @Override public final void inject(ZWCardVerificationSuccessScreen screen) {
    screen.androidInjector = component.activityInjector();
    screen.documentHelper = component.documentHelperProvider.get();
    screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
  }
}

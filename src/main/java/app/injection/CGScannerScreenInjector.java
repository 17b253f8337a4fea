/*
 * Injects a CGScannerScreen. The constructor chains a SyncServiceFactory, built from the transfer
 * repository provider, into one BoxPiSwitchingProvider. inject() later gives each screen that
 * provider through a lazy wrapper, along with the activity configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CGScannerScreenInjector implements AndroidInjector<CGScannerScreen> {

  public final ActivityComponent component;
  public final BoxPiSwitchingProvider boxPiInteractor;

  public CGScannerScreenInjector(AppComponent appComponent, ActivityComponent component) {
    this.component = component;

    // This is kept local because it is only needed as an argument to the provider below.
    SyncServiceFactory syncServiceFactory = SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider);
    boxPiInteractor = new BoxPiSwitchingProvider(
        appComponent.transferUseCaseProvider,
        appComponent.transferDetailsUseCaseProvider,
        syncServiceFactory,
        appComponent.sessionManagerProvider,
        component.feedbackPlayerProvider,
        3
    );
  }

  @Override public final void inject(CGScannerScreen scannerScreen) {
    scannerScreen.androidInjector = component.activityInjector();
    scannerScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxPiInteractor));
    // The configuration is read with get() on every inject() call rather than once in the
    // constructor.
    scannerScreen.configuration = component.sessionProvider.get();
  }
}

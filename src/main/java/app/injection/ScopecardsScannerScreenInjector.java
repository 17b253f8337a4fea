/*
 * Injects a SYScopecardsDistributionScannerScreen. The constructor builds one
 * SynchronizationScopeProvider from eleven providers and a fixed 1. inject sets the activity
 * injector, session, configuration and document helper from their providers, then wraps the stored
 * object in a lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.SynchronizationScopeProvider;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ScopecardsScannerScreenInjector implements AndroidInjector {
  public final AppComponent mainComponent;

  public final ActivityComponent parent;

  public final SynchronizationScopeProvider synchronizer;

  public ScopecardsScannerScreenInjector(AppComponent mainComponent, ActivityComponent parent) {
    this.mainComponent = mainComponent;
    this.parent = parent;
    // Positional arguments must follow the SynchronizationScopeProvider constructor order; the
    // object is shared by every inject on this injector.
    synchronizer = new SynchronizationScopeProvider(
        parent.paymentInstrumentUseCaseProvider,
        parent.bfSwitchingProvider,
        parent.distributionUseCaseProvider,
        parent.bfSwitchingProvider3,
        parent.distributionSwitchingProvider,
        parent.dailyCountersUseCaseProvider3,
        mainComponent.sessionManagerProvider,
        parent.documentHelperProvider,
        parent.sessionProvider,
        parent.feedbackPlayerProvider,
        parent.stringProvider,
        1);
  }

  @Override
  public final void inject(Object screen) {
    SYScopecardsDistributionScannerScreen scannerScreen = (SYScopecardsDistributionScannerScreen) screen;
    scannerScreen.androidInjector = parent.activityInjector();

    // session comes from the app component and configuration from the activity component; both are
    // fetched anew on each inject.
    scannerScreen.session = mainComponent.sessionManagerProvider.get();

    scannerScreen.configuration = parent.sessionProvider.get();

    scannerScreen.documentHelper = parent.documentHelperProvider.get();

    scannerScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
  }
}

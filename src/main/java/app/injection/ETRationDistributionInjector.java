/*
 * Injects an ETRationDistributionScreen. The constructor builds one SyncViewModelFactory from
 * eleven arguments taken from both components. inject() sets the screen's Android injector and a
 * view model factory that reads the SyncViewModelFactory through a Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Keeps no AppComponent field, because the app component is read only in the constructor.
 */
public final class ETRationDistributionInjector implements AndroidInjector {
  public final ActivityComponent activityComponent;

  public final SyncViewModelFactory syncViewModelFactory;

  public ETRationDistributionInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;

    this.syncViewModelFactory =
        new SyncViewModelFactory(
            appComponent.distributionSiteRefreshProvider,
            activityComponent.distributionUseCaseProvider,
            activityComponent.bfSwitchingProvider,
            activityComponent.bfSwitchingProvider3,
            activityComponent.paymentInstrumentUseCaseProvider,
            appComponent.sessionManagerProvider,
            activityComponent.stringProvider,
            activityComponent.feedbackPlayerProvider,
            activityComponent.distributionSwitchingProvider,
            activityComponent.sessionProvider,
            2);
  }

  @Override
  public final void inject(Object arg0) {
    ETRationDistributionScreen instance = (ETRationDistributionScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    // Each inject() call makes a new Lazy, which caches its own syncViewModelFactory.get() result.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncViewModelFactory));
  }
}

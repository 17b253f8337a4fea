/*
 * Injects the ZW cards-distribution confirmation screen with the activity injector, the document
 * helper, and a view-model factory. The factory's dependency is a SyncServiceFactory, built once
 * per injector around the app's session manager provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ZWCardsDistributionConfirmationScreenInjector
    implements AndroidInjector<ZWCardsDistributionConfirmationScreen> {

  public final ActivityComponent subcomponent;

  public final SyncServiceFactory confirmationDependency;

  public ZWCardsDistributionConfirmationScreenInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    this.confirmationDependency = new SyncServiceFactory(13, appComponent.sessionManagerProvider);
  }

  @Override
  public final void inject(ZWCardsDistributionConfirmationScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

          instance.documentHelper = subcomponent.documentHelperProvider.get();

    // DoubleCheck.lazy delays the dependency's get until the factory first needs it, then reuses
    // that result.
    instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(confirmationDependency));
  }
}

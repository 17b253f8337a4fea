/*
 * Injects the PS food distribution-by-personal-ID screen. The constructor builds one
 * PSFoodTeldaTixProvider from app-level counters, disbursement, details, items, session and mesh
 * providers, plus activity-level counters, distribution, feedback, sync and session providers.
 * Inject gives each screen the activity injector, a lazy view-model factory over that provider,
 * and the configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSFoodDistributionByPersonalIdScreenInjector
    implements AndroidInjector<PSFoodDistributionByPersonalIdScreen> {

  public final ActivityComponent subcomponent;

  public final PSFoodTeldaTixProvider foodDistributionDependency;

  public PSFoodDistributionByPersonalIdScreenInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    this.foodDistributionDependency = new PSFoodTeldaTixProvider(appComponent.psCountersListProvider, appComponent.psDisbursementInteractorProvider, activityComponent.dailyCountersUseCaseProvider2, appComponent.distributionSiteRefreshProvider, appComponent.psDetailsProvider, appComponent.disbursementItemsUseCaseProvider, activityComponent.distributionUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory, appComponent.meshProcessorProvider, activityComponent.sessionProvider);
  }

  @Override
  public final void inject(PSFoodDistributionByPersonalIdScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

    // Both the factory and the configuration below are assigned inside inject, so the screen has
    // both once inject returns; the factory's dependency is still resolved only on first use.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(foodDistributionDependency));

          instance.configuration = subcomponent.sessionProvider.get();

  }
}

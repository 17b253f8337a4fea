/*
 * Injects a PSFoodDistributionConfirmationScreen. The constructor builds one
 * PSFoodTeldaTixProvider from app-level inputs and activity-level ones. The app-level inputs are
 * the counters list, disbursement interactor, distribution-site refresh, details, disbursement
 * items, session manager and mesh processor. The activity-level inputs are daily counters,
 * distribution use case, feedback player, sync service factory and session. inject() wraps the
 * provider lazily and sets configuration and the session reader.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSFoodDistributionConfirmationMembersInjector implements AndroidInjector {
  public final PSFoodTeldaTixProvider confirmationUseCase;

  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public PSFoodDistributionConfirmationMembersInjector(AppComponent componentImpl,
      ActivityComponent activityComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = activityComponent;
    this.confirmationUseCase = new PSFoodTeldaTixProvider(componentImpl.psCountersListProvider, componentImpl.psDisbursementInteractorProvider, activityComponent.dailyCountersUseCaseProvider2, componentImpl.distributionSiteRefreshProvider, componentImpl.psDetailsProvider, componentImpl.disbursementItemsUseCaseProvider, activityComponent.distributionUseCaseProvider3, componentImpl.sessionManagerProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory, componentImpl.meshProcessorProvider, activityComponent.sessionProvider);
  }

  @Override
  public void inject(Object seedInstance) {
    PSFoodDistributionConfirmationScreen instance = (PSFoodDistributionConfirmationScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // The Lazy defers the provider's get() to first use and then keeps returning that value.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(confirmationUseCase));
    instance.configuration = parentComponent.sessionProvider.get();
    // sessionReader is fetched from the app component, while configuration comes from the activity
    // component.
    instance.sessionReader = componentImpl.sessionManagerProvider.get();
  }
}

/*
 * Injects a TDFoodDistributionScreen with the activity's injector and a view-model factory backed
 * by a CardsTeldaTixProvider, which the constructor assembles once from app and activity
 * providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDFoodDistributionScreenInjector
  implements AndroidInjector {
  public final ActivityComponent screenComponent;
  
  public final CardsTeldaTixProvider presenter;
  
  public TDFoodDistributionScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
    // Eleven providers plus a trailing integer are passed. The disbursement, items list, refresh,
    // details, session manager and mesh providers come from the app component; the rest come from
    // the activity component. The app component is not stored, since inject does not need it.
    presenter = new CardsTeldaTixProvider(paramAppComponent.disbursementInteractorProvider, paramAppComponent.psItemsListProvider, paramAppComponent.distributionSiteRefreshProvider, paramAppComponent.psDetailsProvider, paramActivityComponent.dailyCountersUseCaseProvider2, paramAppComponent.sessionManagerProvider, paramActivityComponent.stringProvider, paramActivityComponent.feedbackPlayerProvider, paramActivityComponent.syncServiceFactory, paramActivityComponent.sessionProvider, paramAppComponent.meshProcessorProvider, 1);
  }
  
  @Override
  public void inject(Object paramObject) {
    TDFoodDistributionScreen paramObjectCasted = (TDFoodDistributionScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
  }
}

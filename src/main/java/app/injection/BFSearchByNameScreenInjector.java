/*
 * Injects a BFSearchByNameScreen. The constructor assembles one ReturnItemsViewModelFactory from
 * application-wide providers, activity-wide providers and two singleton holders. inject() then
 * hands that provider to the screen through a fresh lazy wrapper.
 */
package app.injection;

import app.mapping.MapperFactory;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.bf.usecase.BfUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsViewModelFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname.BFSearchByNameScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class BFSearchByNameScreenInjector implements AndroidInjector<BFSearchByNameScreen> {

  public final ActivityComponent component;
  public final ReturnItemsViewModelFactory returnItemsInteractor;

  public BFSearchByNameScreenInjector(AppComponent main, ActivityComponent component) {
    this.component = component;

    // This is built once per injector, so every inject() call on this instance reuses the same
    // provider. The trailing 1 is a fixed argument passed through unchanged.
    returnItemsInteractor = new ReturnItemsViewModelFactory(
        main.countryDistributionDetailsProvider,
        main.countryBeneficiariesUseCaseProvider,
        BfUseCaseProvider.InstanceHolder.INSTANCE,
        component.syncServiceFactory2,
        MapperFactory.InstanceHolder.INSTANCE,
        component.feedbackPlayerProvider,
        1
    );
  }

  @Override public final void inject(BFSearchByNameScreen screen) {
    screen.androidInjector = component.activityInjector();
    // DoubleCheck.lazy calls get() at most once and caches the result, so the dependency is
    // created on first use, not here.
    screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(returnItemsInteractor));
  }
}

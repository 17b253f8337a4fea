/*
 * Builds the view-model dependency for the BF select-household screen once per injector. Each
 * injected screen then gets the activity's injector and a view-model factory over that dependency.
 * The dependency mixes app-level providers with activity-level ones, so the injector has to be
 * created from the ActivityComponent whose activity hosts the screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsViewModelFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold.BFSelectHouseholdScreen;
import app.mapping.MapperFactory;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class BFSelectHouseholdScreenInjector implements AndroidInjector<BFSelectHouseholdScreen> {

  public final ActivityComponent subcomponent;

  public final ReturnItemsViewModelFactory selectHouseholdInteractor;

  public BFSelectHouseholdScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    // MapperFactory.InstanceHolder.INSTANCE is read once, here, so every screen from this injector gets
    // the value held at construction.
    this.selectHouseholdInteractor = new ReturnItemsViewModelFactory(appComponent.countryDistributionItemsProvider, appComponent.countryBeneficiariesUseCaseProvider, activityComponent.syncServiceFactory2, MapperFactory.InstanceHolder.INSTANCE, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 2);
  }

  @Override
  public final void inject(BFSelectHouseholdScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

    // Each inject call wraps the shared selectHouseholdInteractor with DoubleCheck.lazy, so the
    // provider's get runs only when the factory first needs it.
    instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(selectHouseholdInteractor));
  }
}

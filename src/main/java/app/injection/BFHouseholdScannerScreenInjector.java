/*
 * Builds the household scanner screen's view-model factory and activity-scoped values, then writes
 * them into the screen. The constructor assembles one SyncUseCaseFactory from application and
 * activity providers. Each inject call reads the activity injector and session from the
 * subcomponent and wraps that same factory in a new lazy holder.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner.BFHouseholdScannerScreen;
import app.mapping.MapperFactory;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class BFHouseholdScannerScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  /**
   * Created once per injector, so every inject call on this injector reuses this same object.
   */
  public final SyncUseCaseFactory syncInteractor;

  public BFHouseholdScannerScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
    // MapperFactory.InstanceHolder.INSTANCE is a single static instance, shared with every other
    // user of it.
    this.syncInteractor = new SyncUseCaseFactory(component.countryDistributionsUseCaseProvider, component.countryDistributionsListProvider, component.countryBeneficiariesUseCaseProvider, subcomponent.syncServiceFactory2, MapperFactory.InstanceHolder.INSTANCE, subcomponent.feedbackPlayerProvider, 4);
  }

  @Override
  public final void inject(Object instance) {
    BFHouseholdScannerScreen target = (BFHouseholdScannerScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.configuration = subcomponent.sessionProvider.get();
    target.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
  }
}

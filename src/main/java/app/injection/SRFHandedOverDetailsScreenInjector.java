/*
 * Injects the handed-over details screen with a view-model factory and configuration. The
 * constructor builds one CardsDistributionInteractorFactory from application providers, activity
 * providers and a UseCaseProvider made by create. inject wraps that same factory in a new
 * DoubleCheck lazy on each call, so the factory is shared across injections while the lazy holder
 * is not.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFHandedOverDetailsScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  /**
   * Only the constructor assigns this; inject reads it but never replaces it.
   */
  public final CardsDistributionInteractorFactory handedOverInteractor;

  public SRFHandedOverDetailsScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
    // Built once per injector. The UseCaseProvider made by create belongs to this interactor
    // alone.
    this.handedOverInteractor = new CardsDistributionInteractorFactory(
        component.sessionManagerProvider, 
        component.boxUseCaseProvider, 
        subcomponent.syncUseCaseFactory2c, 
        subcomponent.bfSwitchingProvider3, 
        UseCaseProvider.create(component.paymentInstrumentsRepositoryProvider), 
        subcomponent.boxPiSwitchingProvider, 
        subcomponent.syncUseCaseFactory2d, 
        subcomponent.sessionProvider, 
        component.srfRefreshHelperProvider, 
        2);
  }

  @Override
  public final void inject(Object instance) {
    // Any other instance type makes this cast throw ClassCastException.
    SRFHandedOverDetailsScreen target = (SRFHandedOverDetailsScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(handedOverInteractor));
    target.configuration = subcomponent.sessionProvider.get();
  }
}

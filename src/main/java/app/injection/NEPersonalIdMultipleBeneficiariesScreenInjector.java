/*
 * Injects an NEPersonalIdMultipleBeneficiariesScreen with the activity's injector and a view-model
 * factory backed by a DistributionSwitchingProvider. The AddReturnNFCScanner injector builds the
 * same type from mixed app and activity providers. This one takes all nine providers from the
 * activity component alone, so it needs no AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen;
import dagger.internal.DoubleCheck;

public final class NEPersonalIdMultipleBeneficiariesScreenInjector
  implements AndroidInjector {
  public final ActivityComponent screenComponent;
  
  public final DistributionSwitchingProvider interactor;
  
  public NEPersonalIdMultipleBeneficiariesScreenInjector(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
    // The provider is built once here and reused across inject calls. The trailing integer is
    // passed as given.
    interactor = new DistributionSwitchingProvider(paramActivityComponent.dailyCountersUseCaseProvider3, paramActivityComponent.distributionUseCaseProvider, paramActivityComponent.bfSwitchingProvider, paramActivityComponent.distributionSwitchingProvider, paramActivityComponent.paymentInstrumentUseCaseProvider, paramActivityComponent.documentHelperProvider, paramActivityComponent.feedbackPlayerProvider, paramActivityComponent.stringProvider, paramActivityComponent.sessionProvider, 2);
  }
  
  @Override
  public void inject(Object paramObject) {
    NEPersonalIdMultipleBeneficiariesScreen paramObjectCasted = (NEPersonalIdMultipleBeneficiariesScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
  }
}

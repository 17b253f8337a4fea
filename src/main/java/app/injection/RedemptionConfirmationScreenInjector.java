/*
 * Injects the redemption confirmation screen with a view-model factory, configuration and session
 * reader. The constructor builds one DistributionSwitchingProvider in a single expression. Its
 * inputs are a refresh provider, six nested arguments (one of which wraps its own UseCaseProvider)
 * and the two session providers. inject wraps that provider in a new DoubleCheck lazy on each
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.ui.redemption.RedemptionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class RedemptionConfirmationScreenInjector implements AndroidInjector {
  /**
   * Built once in the constructor; all inject calls on this injector share it.
   */
  public final DistributionSwitchingProvider distributionInteractor;
  public final AppComponent component;
  public final ActivityComponent subcomponent;

  /**
   * Two distinct SwitchingProvider classes are used: the imported analytics one and
   * pl.velvenix.data.countries.bf.SwitchingProvider, which is named in full because the simple
   * names clash. nestedPaymentInstrumentsRepositoryProvider feeds four of the nested objects and
   * paymentInstrumentsRepositoryProvider feeds three. BoxInteractorFactory and BoxUseCaseFactory
   * both receive dailyCountersUseCaseProvider2.
   */
  public RedemptionConfirmationScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
    // Every nested provider is created here for this injector alone, so none is shared with other
    // screens. The inner UseCaseProvider is separate from subcomponent.dailyCountersUseCaseProvider.
    this.distributionInteractor = new DistributionSwitchingProvider(component.distributionSiteRefreshProvider, new DistributionUseCaseProvider(component.nestedPaymentInstrumentsRepositoryProvider, 26), new SwitchingProvider(new UseCaseProvider(component.nestedPaymentInstrumentsRepositoryProvider, 27), component.nestedPaymentInstrumentsRepositoryProvider, 18), new BoxInteractorFactory(component.nestedPaymentInstrumentsRepositoryProvider, component.beneficiariesRepositoryProvider, component.sessionManagerProvider, subcomponent.dailyCountersUseCaseProvider2, 4), new DomainProvider(component.paymentInstrumentsRepositoryProvider, component.boxPiRepositoryProvider, subcomponent.bfSwitchingProvider3, 2), new pl.velvenix.data.countries.bf.SwitchingProvider(subcomponent.boxPiSwitchingProvider, component.paymentInstrumentsRepositoryProvider, 18), new BoxUseCaseFactory(component.paymentInstrumentsRepositoryProvider, component.distributionRecordsProvider, component.sessionManagerProvider, subcomponent.dailyCountersUseCaseProvider2, 2), component.sessionManagerProvider, subcomponent.sessionProvider, 4);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for any other type.
    RedemptionConfirmationScreen target = (RedemptionConfirmationScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionInteractor));
    target.configuration = subcomponent.sessionProvider.get();
    target.sessionReader = component.sessionManagerProvider.get();
  }
}

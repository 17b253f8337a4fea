/*
 * Injects the redemption screen. The constructor builds the whole dependency tree for its view
 * model in one expression: a DistributionSwitchingProvider whose arguments are nested use-case,
 * analytics, box and domain providers. These draw on payment-instrument, box, beneficiary and
 * distribution-record repositories. Inject then sets the activity injector, a lazy view-model
 * factory over that tree, and the configuration.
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
import pl.velvenix.wfppit.ui.redemption.RedemptionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class RedemptionScreenInjector implements AndroidInjector<RedemptionScreen> {

  public final ActivityComponent subcomponent;

  public final DistributionSwitchingProvider redemptionDependency;

  public RedemptionScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    // The tree is built once per injector and shared by every screen it injects. The fully
    // qualified pl.velvenix.data.countries.bf.SwitchingProvider is a different class from the
    // imported analytics SwitchingProvider two arguments earlier. The session manager provider
    // reaches the outer provider directly and also BoxInteractorFactory and BoxUseCaseFactory.
    this.redemptionDependency = new DistributionSwitchingProvider(appComponent.distributionSiteRefreshProvider, new DistributionUseCaseProvider(appComponent.nestedPaymentInstrumentsRepositoryProvider, 26), new SwitchingProvider(new UseCaseProvider(appComponent.nestedPaymentInstrumentsRepositoryProvider, 27), appComponent.nestedPaymentInstrumentsRepositoryProvider, 18), new BoxInteractorFactory(appComponent.nestedPaymentInstrumentsRepositoryProvider, appComponent.beneficiariesRepositoryProvider, appComponent.sessionManagerProvider, activityComponent.dailyCountersUseCaseProvider2, 4), new DomainProvider(appComponent.paymentInstrumentsRepositoryProvider, appComponent.boxPiRepositoryProvider, activityComponent.bfSwitchingProvider3, 2), new pl.velvenix.data.countries.bf.SwitchingProvider(activityComponent.boxPiSwitchingProvider, appComponent.paymentInstrumentsRepositoryProvider, 18), new BoxUseCaseFactory(appComponent.paymentInstrumentsRepositoryProvider, appComponent.distributionRecordsProvider, appComponent.sessionManagerProvider, activityComponent.dailyCountersUseCaseProvider2, 2), appComponent.sessionManagerProvider, activityComponent.sessionProvider, 4);
  }

  @Override
  public final void inject(RedemptionScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(redemptionDependency));

          // configuration is fetched from sessionProvider during inject, after the view-model
          // factory is set.
          instance.configuration = subcomponent.sessionProvider.get();

  }
}

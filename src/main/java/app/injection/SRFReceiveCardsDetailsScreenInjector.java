/*
 * Injects the SRF receive-cards details screen. The constructor builds two providers in order: an
 * analytics SwitchingProvider over the box repository, then the ZW cards-distribution interactor
 * SwitchingProvider that takes the first as an argument. Inject gives the screen the activity
 * injector, a lazy view-model factory over the interactor, the session reader and the
 * configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFReceiveCardsDetailsScreenInjector
    implements AndroidInjector<SRFReceiveCardsDetailsScreen> {

  public final AppComponent appComponent;

  public final ActivityComponent subcomponent;

  public final SwitchingProvider receiveCardsAnalytics;

  public final pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider receiveCardsInteractor;

  public SRFReceiveCardsDetailsScreenInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.subcomponent = activityComponent;

    // This must be assigned before the next statement, which reads this.receiveCardsAnalytics; in
    // the reverse order that read would see null.
    this.receiveCardsAnalytics = new SwitchingProvider(appComponent.boxRepositoryProvider, activityComponent.bfSwitchingProvider3, 14);

    this.receiveCardsInteractor = new pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider(appComponent.sessionManagerProvider, this.receiveCardsAnalytics, activityComponent.syncUseCaseFactory2c, activityComponent.sessionProvider, UseCaseProvider.create(appComponent.paymentInstrumentsRepositoryProvider), activityComponent.boxPiSwitchingProvider, appComponent.officeNameResolver, appComponent.srfRefreshHelperProvider, 2);
  }

  @Override
  public final void inject(SRFReceiveCardsDetailsScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

    // Only receiveCardsInteractor is wrapped; receiveCardsAnalytics reaches the screen only
    // through it.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(receiveCardsInteractor));

          instance.sessionReader = appComponent.sessionManagerProvider.get();

          instance.configuration = subcomponent.sessionProvider.get();

  }
}
